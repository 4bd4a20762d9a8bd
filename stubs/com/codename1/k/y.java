// Stand-in for the framework's Util: literal split, read a stream to a string, sleep.
package com.codename1.k;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class y {
    /** Splits on the literal separator; empty pieces are kept, so "" gives [""]. */
    public static String[] b(String s, String sep) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i;
        while ((i = s.indexOf(sep, start)) >= 0) {
            parts.add(s.substring(start, i));
            start = i + sep.length();
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    public static void a(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String a(InputStream in, String enc) throws IOException {
        try (InputStream s = in) {
            return new String(s.readAllBytes(), enc);
        }
    }
}
