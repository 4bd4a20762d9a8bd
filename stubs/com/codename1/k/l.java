// Stand-in for the framework's FileSystemStorage: real files under the app home folder (system property cn1.home).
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

    public InputStream h(String path) throws IOException {
        return new FileInputStream(path);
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
