// Stand-in for the framework's RE: a regular expression whose match searches anywhere (only ^ and $ anchor).
package com.codename1.x.a;

import java.util.regex.Pattern;

public class b {
    private final Pattern pattern;

    public b(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean b(String s) {
        return pattern.matcher(s).find();
    }
}
