// Stand-in for the framework's Border: a line border of a thickness and colour.
package com.codename1.w.g;

public class a {
    private final int thickness;
    private final int color;

    private a(int thickness, int color) {
        this.thickness = thickness;
        this.color = color;
    }

    public static a a(int thickness, int color) {
        return new a(thickness, color);
    }
}
