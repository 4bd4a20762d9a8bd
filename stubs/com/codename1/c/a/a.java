// Stand-in for the charts library's ColorUtil: ARGB colour constants.
package com.codename1.c.a;

public class a {
    public static final int b = 0xFF0000FF;
    public static final int c = 0xFF000000;
    public static final int d = 0xFFFFFFFF;
    public static final int f = 0xFF00FF00;
    public static final int g = 0xFFFFFF00;
}
