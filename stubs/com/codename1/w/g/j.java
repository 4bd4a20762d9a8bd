// Stand-in for the framework's UIManager: styles by UIID (the theme has none, so each gets a default style) and the L10N bundle.
package com.codename1.w.g;

import java.io.IOException;
import java.util.Map;

public class j {
    private static final j INSTANCE = new j();
    private Map<?, ?> bundle;

    public static j a() {
        return INSTANCE;
    }

    public static j b() {
        return INSTANCE;
    }

    public g a(String uiid) {
        return new g();
    }

    public void a(Map<?, ?> bundle) {
        this.bundle = bundle;
    }

    public Map<?, ?> getBundle() {
        return bundle;
    }

    public static com.codename1.w.l.d f(String themeName) {
        try {
            return com.codename1.w.l.d.d(themeName + ".res");
        } catch (IOException err) {
            System.err.println("Theme " + themeName + " not loaded: " + err);
            return null;
        }
    }
}
