// Stand-in for the framework's Dimension: a width and a height.
package com.codename1.w.c;

public class a {
    private final int width;
    private final int height;

    public a(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public a(a other) {
        this(other.width, other.height);
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }
}
