// Stand-in for the framework's EncodedImage: an Image decoded from PNG/JPEG bytes.
package com.codename1.w;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class u extends aa {

    public u(BufferedImage image) {
        super(image);
    }

    public static u a(InputStream in, int size) throws IOException {
        if (in == null) {
            throw new IOException("No image stream");
        }
        return new u(decode(in));
    }
}
