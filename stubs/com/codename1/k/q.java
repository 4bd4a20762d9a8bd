// Stand-in for the framework's Log: prints.
package com.codename1.k;

public class q {
    /**
     * The body is empty, so no crash handler is installed, unlike Log.
     */
    public static void b(boolean crashProtection) {
    }

    public static void a(String msg, int level) {
        System.out.println("[log] " + msg);
    }
}
