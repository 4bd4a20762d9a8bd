// Stand-in for the framework's Graphics: draws on a mutable image through java.awt Graphics2D.
package com.codename1.w;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class y {
    private final Graphics2D g2;

    y(Graphics2D g2) {
        this.g2 = g2;
    }

    public void a(aa img, int x, int y) {
        g2.drawImage(img.getBuffered(), x, y, null);
    }

    public void a(aa img, int x, int y, int w, int h) {
        g2.drawImage(img.getBuffered(), x, y, w, h, null);
    }

    public void a(int rgb) {
        g2.setColor(new Color(rgb & 0xffffff));
    }

    public void d(int alpha) {
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(255, alpha)) / 255f));
    }

    public void b(int x, int y, int w, int h) {
        g2.setClip(x, y, w, h);
    }

    public void a(int x, int y, int w, int h, int thickness) {
        for (int i = 0; i < thickness; i++) {
            g2.drawRect(x + i, y + i, w - 2 * i - 1, h - 2 * i - 1);
        }
    }

    public void a(com.codename1.w.c.c shape, au stroke) {
        g2.setStroke(new BasicStroke(stroke.getLineWidth()));
        g2.draw(shape.getPath());
    }
}
