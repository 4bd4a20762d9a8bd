// Stand-in for the framework's FileSystemStorage: real files under the app home folder (system property cn1.home); a file's stream keeps the name its images show.
package com.codename1.k;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class l {
    private static final l INSTANCE = new l();

    public static l a() {
        return INSTANCE;
    }

    /** The app home: cn1.home (default appdata/ under the working folder), absolute, created, ending in '/'. */
    static String home() {
        String h = new File(System.getProperty("cn1.home", "appdata/")).getAbsolutePath();
        new File(h).mkdirs();
        return h.endsWith("/") ? h : h + "/";
    }

    public String c() {
        return home();
    }

    public boolean d(String path) {
        return new File(path).exists();
    }

    public long e(String path) {
        return new File(path).length();
    }

    /** A file's stream that keeps the name of the file it reads, for the images decoded from it. */
    public static class FileStream extends FileInputStream {
        public final String name;

        FileStream(String path) throws IOException {
            super(path);
            name = name(new File(path).getAbsolutePath());
        }
    }

    /** The name an image read from path keeps, and the one an image named by an absolute path shows: its path relative to the app home, else its file name. */
    public static String name(String path) {
        if (path == null || !new File(path).isAbsolute()) {
            return path;
        }
        return path.startsWith(home()) ? path.substring(home().length()) : new File(path).getName();
    }

    public InputStream h(String path) throws IOException {
        return new FileStream(path);
    }

    public OutputStream g(String path) throws IOException {
        return new FileOutputStream(path);
    }

    public String[] a(String dir) throws IOException {
        String[] names = new File(dir).list();
        if (names == null) {
            throw new IOException("Not a folder: " + dir);
        }
        return names;
    }

    public boolean f(String path) {
        return new File(path).isDirectory();
    }

    public void b(String path) {
        new File(path).mkdir();
    }

    public void c(String path) {
        new File(path).delete();
    }
}
