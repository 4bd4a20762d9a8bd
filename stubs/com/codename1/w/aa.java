// Stand-in for the framework's Image: a java.awt BufferedImage that is decoded, scaled, cut and drawn on for real; one read from a file, and its scaled copy, keep the file's name.
package com.codename1.w;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class aa {
    private final BufferedImage image;
    private String name;

    public aa(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getBuffered() {
        return image;
    }

    static BufferedImage decode(InputStream in) throws IOException {
        try (InputStream stream = in) {
            BufferedImage img = ImageIO.read(stream);
            if (img == null) {
                throw new IOException("Not a PNG or JPEG image");
            }
            return img;
        }
    }

    public static aa b(String path) throws IOException {
        // An existing file is tried first, while Codename One's Image loads this path only as a
        // classpath resource.
        File file = new File(path);
        if (file.isFile()) {
            aa img = new aa(decode(new java.io.FileInputStream(file)));
            img.c(com.codename1.k.l.name(file.getAbsolutePath()));
            return img;
        }
        InputStream resource = aa.class.getResourceAsStream(path);
        if (resource == null) {
            throw new IOException("Image not found: " + path);
        }
        return new aa(decode(resource));
    }

    public static aa b(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("No image stream");
        }
        return new aa(decode(in));
    }

    public static aa d(int width, int height) {
        return new aa(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    public y i() {
        return new y(image.createGraphics());
    }

    public int j() {
        return image.getWidth();
    }

    public int k() {
        return image.getHeight();
    }

    public String d() {
        return name;
    }

    public void c(String name) {
        this.name = name;
    }

    static BufferedImage scale(BufferedImage src, int width, int height) {
        BufferedImage out = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = out.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(src, 0, 0, out.getWidth(), out.getHeight(), null);
        g2.dispose();
        return out;
    }

    /** Scaled to the height; the copy keeps the name. */
    public aa c(int height) {
        int width = (int) Math.round((double) j() * height / k());
        aa scaled = new aa(scale(image, width, height));
        scaled.c(name);
        return scaled;
    }

    public aa a(int x, int y, int width, int height, boolean processAlpha) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = out.createGraphics();
        g2.drawImage(image.getSubimage(x, y, width, height), 0, 0, null);
        g2.dispose();
        return new aa(out);
    }
}
