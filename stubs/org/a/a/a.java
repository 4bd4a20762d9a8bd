// Stand-in for the connectivity library's Connectivity: the state is the system property cn1.connectivity (default WIFI).
package org.a.a;

public class a {
    /** The connection state; its toString() is the name (WIFI, MOBILE, DISCONNECTED ...). */
    public static Object a() {
        // The state is a String here, not the library's enum of connection states.
        return System.getProperty("cn1.connectivity", "WIFI");
    }
}
