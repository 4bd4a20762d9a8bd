// Stand-in for the framework's BrowserComponent: keeps its URL and reports "onLoad" on the event thread after each load.
package com.codename1.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 extends p {
    private final Map<String, List<com.codename1.w.b.b>> listeners = new HashMap<>();
    private String url;

    public d_2() {
        super(new com.codename1.w.e.a());
    }

    public void b(String url) {
        this.url = url;
        load();
    }

    public String l() {
        return url;
    }

    public void m() {
        load();
    }

    /**
     * Nothing is fetched in this stub: onLoad fires for any URL, whereas the framework's browser
     * fires it once a page has loaded.
     */
    private void load() {
        String loaded = url;
        h_2.a(() -> {
            com.codename1.w.b.a evt = new com.codename1.w.b.a(loaded);
            for (com.codename1.w.b.b listener : new ArrayList<>(listeners.getOrDefault("onLoad", List.of()))) {
                listener.a(evt);
            }
        });
    }

    public void p() {
    }

    public void a(String type, com.codename1.w.b.b listener) {
        listeners.computeIfAbsent(type, k -> new ArrayList<>()).add(listener);
    }
}
