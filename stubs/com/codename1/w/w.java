// Stand-in for the framework's FontImage: a blank image of the icon's size that keeps its Material glyph.
package com.codename1.w;

import java.awt.image.BufferedImage;

public class w extends aa {
    private static final float DEFAULT_SIZE_MM = 3.5f;
    private final char glyph;

    private w(char glyph, int sizePx) {
        super(new BufferedImage(sizePx, sizePx, BufferedImage.TYPE_INT_ARGB));
        this.glyph = glyph;
    }

    public char getGlyph() {
        return glyph;
    }

    public static w a(char icon, com.codename1.w.g.g style) {
        return a(icon, style, DEFAULT_SIZE_MM);
    }

    public static w a(char icon, com.codename1.w.g.g style, float sizeMm) {
        // Millimetres become pixels here as the shorter screen side over 63, not from the device's
        // density; the style's colour and size are also ignored.
        int pixelsPerMm = Math.max(1, Math.min(h_2.d(), h_2.e()) / 63);
        return new w(icon, Math.max(1, Math.round(sizeMm * pixelsPerMm)));
    }

    public static void a(ae label, char icon) {
        label.a(a(icon, label.bj()));
    }

    public static void a(ae label, char icon, float sizeMm) {
        label.a(a(icon, label.bj(), sizeMm));
    }
}
