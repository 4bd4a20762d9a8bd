// Stand-in for the framework's File: a path on the real file system.
package com.codename1.k;

import java.io.File;

public class k {
    private final File file;

    public k(String path) {
        file = new File(path);
    }

    public boolean d() {
        return file.exists();
    }

    public boolean f() {
        return file.delete();
    }

    public boolean h() {
        return file.mkdirs();
    }

    public String b() {
        return file.getParent();
    }

    public boolean a(k dest) {
        return file.renameTo(dest.file);
    }
}
