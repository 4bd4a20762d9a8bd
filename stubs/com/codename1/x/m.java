// Stand-in for the framework's StringUtil: literal replace and tokenize.
package com.codename1.x;

import java.util.ArrayList;
import java.util.List;

public class m {
    public static String a(String src, String find, String repl) {
        return src.replace(find, repl);
    }

    /** Splits on the literal separator and drops empty tokens. */
    public static List<String> b(String src, String sep) {
        List<String> out = new ArrayList<>();
        for (String s : com.codename1.k.y.b(src, sep)) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }
}
