// Stand-in for the framework's ImageIO: saves an Image as PNG or JPEG through javax.imageio.
package com.codename1.w.l;

import com.codename1.w.aa;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        // This always gives the one instance, whereas Codename One's ImageIO gives null on a
        // platform that has no ImageIO support.
        return INSTANCE;
    }

    public void b(aa image, OutputStream out, String format, float quality) throws IOException {
        BufferedImage img = image.getBuffered();
        if (!format.equalsIgnoreCase("jpeg") && !format.equalsIgnoreCase("jpg")) {
            ImageIO.write(img, "png", out);
            return;
        }
        // JPEG has no alpha: draw onto an RGB image first
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(img, 0, 0, java.awt.Color.WHITE, null);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality);
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(rgb, null, null), param);
        } finally {
            writer.dispose();
        }
    }
}
