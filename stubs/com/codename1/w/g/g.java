// Stand-in for the framework's Style: keeps the background, border, padding and margin values set on it.
package com.codename1.w.g;

import com.codename1.w.aa;

public class g {
    private byte backgroundType;
    private aa bgImage;
    private a border;
    private byte[] paddingUnit = {0, 0, 0, 0};
    private byte[] marginUnit = {0, 0, 0, 0};
    // top, bottom, left, right
    private final float[] padding = new float[4];
    private final float[] margin = new float[4];

    public g() {
    }

    public void a(byte backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void a(aa bgImage) {
        this.bgImage = bgImage;
    }

    public aa d() {
        return bgImage;
    }

    public void a(a border) {
        this.border = border;
    }

    public void a(byte[] unit) {
        paddingUnit = unit;
    }

    public void a(int top, int bottom, int left, int right) {
        padding[0] = top;
        padding[1] = bottom;
        padding[2] = left;
        padding[3] = right;
    }

    public void b(byte[] unit) {
        marginUnit = unit;
    }

    /**
     * Nothing is notified in this stub, whereas the framework's Style fires a style change so its
     * component repaints.
     */
    public void b(int top, int bottom, int left, int right) {
        margin[0] = top;
        margin[1] = bottom;
        margin[2] = left;
        margin[3] = right;
    }

    /** Margin top. */
    public void m(int top) {
        margin[0] = top;
    }

    /** Margin bottom. */
    public void n(int bottom) {
        margin[1] = bottom;
    }

    /** Margin left. */
    public void o(int left) {
        margin[2] = left;
    }

    /** Margin right, in the margin unit. */
    public void h(float right) {
        margin[3] = right;
    }

    /** Margin left. */
    public int B() {
        return Math.round(margin[2]);
    }

    /** Margin right. */
    public int z() {
        return Math.round(margin[3]);
    }

    /** The margin of a side (0 top, 1 bottom, 2 left, 3 right) in pixels; unit 1 is a percentage of the display's height or width. */
    public int pixelMargin(int side) {
        float extent = side < 2 ? com.codename1.w.h_2.e() : com.codename1.w.h_2.d();
        return Math.round(marginUnit[Math.min(side, marginUnit.length - 1)] == 1 ? margin[side] * extent / 100f : margin[side]);
    }
}
