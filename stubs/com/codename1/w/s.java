// Stand-in for the framework's Display: the same event thread and device as CN, plus resources, media, messages and editing.
package com.codename1.w;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class s {
    private static final s INSTANCE = new s();
    private final Map<String, String> properties = new HashMap<>();
    private final List<com.codename1.w.b.b> keyboardListeners = new ArrayList<>();

    public static s c() {
        return INSTANCE;
    }

    public void a(Runnable r) {
        h_2.a(r);
    }

    public int C() {
        return h_2.d();
    }

    public int D() {
        return h_2.e();
    }

    public x A() {
        return h_2.c();
    }

    public void a(com.codename1.w.b.b listener) {
        keyboardListeners.add(listener);
    }

    public void b(com.codename1.w.b.b listener) {
        keyboardListeners.remove(listener);
    }

    public com.codename1.media.d a(String uri, boolean isVideo, Runnable onCompletion) throws IOException {
        return com.codename1.media.e.createMedia(uri, isVideo, onCompletion);
    }

    public void b(String key, String value) {
        properties.put(key, value);
    }

    public void a(n cmp, int maxSize, int constraint, String text) {
        // The component only becomes the focused one here; no native text editor opens as it would
        // in Codename One.
        n.focused = cmp;
    }

    public InputStream a(Class cls, String resource) {
        return cls.getResourceAsStream(resource);
    }

    public void a(String[] recipients, String subject, com.codename1.m.a message) {
        // The message is only printed here; no mail client opens as it would in Codename One.
        System.out.println("sendMessage: " + String.join(",", recipients) + " subject: " + subject);
    }

    public void f(boolean flag) {
    }

    public void c(int duration) {
    }
}
