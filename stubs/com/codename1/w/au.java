// Stand-in for the framework's Stroke: a line width for Graphics.drawShape.
package com.codename1.w;

public class au {
    private float lineWidth = 1f;

    public au() {
    }

    public void a(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
