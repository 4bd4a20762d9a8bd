// Stand-in for the framework's URLImage: shows the image in its storage file (a local path here), else its placeholder.
package com.codename1.w;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class bb extends u {
    /** Scales the loaded image to fill the placeholder's size. */
    public static final ImageAdapter c = new ImageAdapter();

    public static class ImageAdapter {
        public aa adaptImage(aa loaded, aa placeholder) {
            if (placeholder == null) {
                return loaded;
            }
            return new aa(scale(loaded.getBuffered(), placeholder.j(), placeholder.k()));
        }
    }

    public bb(BufferedImage image) {
        super(image);
    }

    /**
     * The url is ignored and the file is read at once, whereas the framework's URLImage downloads
     * the url into the storage file in the background.
     */
    public static bb b(u placeholder, String storageFile, String url, ImageAdapter adapter) {
        aa shown = placeholder;
        if (storageFile != null && new File(storageFile).isFile()) {
            try {
                aa loaded = new aa(decode(new FileInputStream(storageFile)));
                shown = adapter == null ? loaded : adapter.adaptImage(loaded, placeholder);
            } catch (IOException e) {
                // not an image: the placeholder stays
            }
        }
        bb img = new bb(shown.getBuffered());
        img.c(shown == placeholder ? placeholder.d() : com.codename1.k.l.name(new File(storageFile).getAbsolutePath()));
        return img;
    }
}
