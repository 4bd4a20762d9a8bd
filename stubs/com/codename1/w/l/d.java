// Stand-in for the framework's Resources; theme.res is a plain zip: each image is an entry "<name>" of PNG bytes, the L10N bundle B for locale LOC is the entry "B_LOC.properties" (UTF-8).
package com.codename1.w.l;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class d {
    private final Map<String, byte[]> entries = new HashMap<>();

    public static d d(String path) throws IOException {
        InputStream in = d.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Resource not found: " + path);
        }
        d res = new d();
        // The resource is read here as a zip archive, whereas a Codename One resource file uses
        // the framework's own binary format.
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (!entry.isDirectory()) {
                    res.entries.put(entry.getName(), zip.readAllBytes());
                }
            }
        }
        return res;
    }

    public com.codename1.w.aa e(String name) {
        byte[] data = entries.get(name);
        if (data == null) {
            return null;
        }
        try {
            com.codename1.w.aa img = com.codename1.w.u.a(new ByteArrayInputStream(data), data.length);
            img.c(name);
            return img;
        } catch (IOException err) {
            return null;
        }
    }

    public Hashtable<String, String> a(String bundle, String locale) {
        byte[] data = entries.get(bundle + "_" + locale + ".properties");
        if (data == null) {
            return null;
        }
        Properties props = new Properties();
        try {
            props.load(new InputStreamReader(new ByteArrayInputStream(data), StandardCharsets.UTF_8));
        } catch (IOException err) {
            return null;
        }
        Hashtable<String, String> table = new Hashtable<>();
        for (String key : props.stringPropertyNames()) {
            table.put(key, props.getProperty(key));
        }
        return table;
    }
}
