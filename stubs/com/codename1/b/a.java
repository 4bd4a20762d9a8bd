// Stand-in for the framework's Capture: the photo is the file named by cn1.camera (unset: cancelled, null).
package com.codename1.b;

public class a {
    /**
     * Width and height are ignored here; Codename One's Capture scales the photo to them.
     */
    public static String a(int width, int height) {
        return System.getProperty("cn1.camera");
    }
}
