// Stand-in for the framework's ActionEvent: the source of an action and its pointer position.
package com.codename1.w.b;

public class a {
    private final Object source;
    private final int x;
    private final int y;

    public a(Object source) {
        this(source, 0, 0);
    }

    public a(Object source, int x, int y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }

    public Object i() {
        return source;
    }

    public int n() {
        return x;
    }

    public int o() {
        return y;
    }
}
