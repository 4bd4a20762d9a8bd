// Stand-in for the framework's Storage: one java-serialized file per key, in a folder beside the app home.
package com.codename1.k;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class x {
    private static final x INSTANCE = new x();

    public static x a() {
        return INSTANCE;
    }

    /** The storage folder: a sibling of cn1.home named "<home>-storage". */
    private static File folder() {
        String home = l.home();
        File dir = new File(home.substring(0, home.length() - 1) + "-storage");
        dir.mkdirs();
        return dir;
    }

    private static File file(String key) {
        return new File(folder(), URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    public synchronized boolean d(String key) {
        return file(key).exists();
    }

    public synchronized Object f(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            System.err.println("Storage: cannot read " + key + ": " + e);
            return null;
        }
    }

    public synchronized boolean a(String key, Object value) {
        // This uses Java serialization, so any Serializable value is stored, while the framework's
        // Storage accepts only the types its Util.writeObject supports.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
            return true;
        } catch (Exception e) {
            System.err.println("Storage: cannot write " + key + ": " + e);
            return false;
        }
    }

    public synchronized void a(String key) {
        file(key).delete();
    }

    public synchronized String[] b() {
        List<String> keys = new ArrayList<>();
        String[] names = folder().list();
        if (names != null) {
            for (String name : names) {
                keys.add(URLDecoder.decode(name, StandardCharsets.UTF_8));
            }
        }
        return keys.toArray(new String[0]);
    }
}
