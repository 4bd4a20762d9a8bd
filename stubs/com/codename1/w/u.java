// Stand-in for the framework's EncodedImage: an Image decoded from PNG/JPEG bytes; one read from a file keeps the file's name.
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
        // The whole stream is decoded here and size is ignored, whereas Codename One's
        // EncodedImage reads exactly size bytes.
        u img = new u(decode(in));
        if (in instanceof com.codename1.k.l.FileStream) {
            img.c(((com.codename1.k.l.FileStream) in).name); // read from a file: it keeps the file's name
        }
        return img;
    }
}
