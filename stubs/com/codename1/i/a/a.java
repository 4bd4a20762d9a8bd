// Stand-in for the code scanner library's CodeScanner: scanning is supported.
package com.codename1.i.a;

public class a {
    public static boolean a() {
        // This is always true here, unlike the scanner library, where support depends on the
        // device.
        return true;
    }
}
