// Stand-in for the framework's GeneralPath: a path of lines that Graphics draws with java.awt.
package com.codename1.w.c;

import java.awt.geom.Path2D;

public class c {
    private final Path2D.Float path = new Path2D.Float();

    public void a(float x, float y) {
        path.moveTo(x, y);
    }

    public void b(float x, float y) {
        path.lineTo(x, y);
    }

    public Path2D getPath() {
        return path;
    }
}
