// Stand-in for the circular progress library's CircleProgress: a Slider with direction and start angle.
package com.codename1.r;

public class a extends com.codename1.w.at {
    private boolean clockwise;
    private int startAngle;

    public a() {
    }

    public void c(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public void d(int startAngle) {
        this.startAngle = startAngle;
    }
}
