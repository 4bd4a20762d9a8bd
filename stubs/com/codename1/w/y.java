// Stand-in for the framework's Graphics: draws on a mutable image through java.awt Graphics2D, or records what a component's paint method draws, in screen pixels.
package com.codename1.w;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.PathIterator;
import java.util.List;

public class y {
    private final Graphics2D g2;
    /** Recording: one line for each thing drawn, with the screen point of the drawing's origin. */
    private final List<String> drawn;
    private final int originX;
    private final int originY;
    private int color;
    private int alpha = 255;

    y(Graphics2D g2) {
        this.g2 = g2;
        this.drawn = null;
        this.originX = 0;
        this.originY = 0;
    }

    /** A Graphics that records into drawn what is drawn on it; its 0,0 is the screen point originX,originY. */
    public y(int originX, int originY, List<String> drawn) {
        this.g2 = null;
        this.drawn = drawn;
        this.originX = originX;
        this.originY = originY;
    }

    private String at(int x, int y) {
        return " @" + (originX + x) + ',' + (originY + y);
    }

    private String paint() {
        return String.format(" #%06x", color) + (alpha == 255 ? "" : " alpha " + alpha);
    }

    public void a(aa img, int x, int y) {
        a(img, x, y, img.j(), img.k());
    }

    public void a(aa img, int x, int y, int w, int h) {
        if (drawn != null) {
            drawn.add("image" + (img.d() == null ? "" : " " + com.codename1.k.l.name(img.d())) + at(x, y) + ' ' + w + 'x' + h);
            return;
        }
        g2.drawImage(img.getBuffered(), x, y, w, h, null);
    }

    public void a(int rgb) {
        color = rgb & 0xffffff;
        if (g2 != null) {
            g2.setColor(new Color(color));
        }
    }

    public void d(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        if (g2 != null) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha / 255f));
        }
    }

    public void b(int x, int y, int w, int h) {
        // The clip is set only on a real Graphics2D. In recording mode it is dropped, so drawings
        // outside it are still recorded, while the framework's Graphics leaves out whatever falls
        // outside the clip.
        if (g2 != null) {
            g2.setClip(x, y, w, h);
        }
    }

    public void a(int x, int y, int w, int h, int thickness) {
        if (drawn != null) {
            drawn.add("rect" + at(x, y) + ' ' + w + 'x' + h + paint() + ' ' + thickness + "px");
            return;
        }
        for (int i = 0; i < thickness; i++) {
            g2.drawRect(x + i, y + i, w - 2 * i - 1, h - 2 * i - 1);
        }
    }

    public void a(com.codename1.w.c.c shape, au stroke) {
        if (drawn != null) {
            StringBuilder line = new StringBuilder("line");
            float[] point = new float[6];
            for (PathIterator it = shape.getPath().getPathIterator(null); !it.isDone(); it.next()) {
                it.currentSegment(point);
                line.append(at(Math.round(point[0]), Math.round(point[1])));
            }
            drawn.add(line + paint() + ' ' + Math.round(stroke.getLineWidth()) + "px");
            return;
        }
        g2.setStroke(new BasicStroke(stroke.getLineWidth()));
        g2.draw(shape.getPath());
    }
}
