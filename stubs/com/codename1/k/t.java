// Stand-in for the framework's NetworkManager: runs queued requests on one network thread and posts progress events.
package com.codename1.k;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    /** The connectivity probe: answered without network, failing only when cn1.connectivity is DISCONNECTED. */
    static final String AUTO_DETECT_URL = "http://connectivity.probe.invalid/";

    private static final t INSTANCE = new t();

    private final List<com.codename1.w.b.b> listeners = new CopyOnWriteArrayList<>();
    private final Set<g> pending = ConcurrentHashMap.newKeySet();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread th = new Thread(r, "network");
        th.setDaemon(true);
        return th;
    });

    public static t g() {
        return INSTANCE;
    }

    public static String a() {
        return AUTO_DETECT_URL;
    }

    /** Queues the request; one with the same URL as a pending request is dropped unless e(true) was set. */
    public void addToQueue(g req) {
        for (g p : pending) {
            if (!req.duplicates && p.G().equals(req.G())) {
                return;
            }
        }
        pending.add(req);
        thread.execute(() -> {
            try {
                req.perform();
            } finally {
                pending.remove(req);
            }
        });
    }

    public void c(com.codename1.w.b.b l) {
        listeners.add(l);
    }

    public void d(com.codename1.w.b.b l) {
        listeners.remove(l);
    }

    public void c(g req) {
        req.kill();
    }

    /** Applies cn1.url.map ("prefix=replacement[,prefix=replacement]"): the first matching prefix is replaced. */
    static String map(String url) {
        String spec = System.getProperty("cn1.url.map", "");
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && url.startsWith(pair.substring(0, eq))) {
                return pair.substring(eq + 1) + url.substring(eq);
            }
        }
        return url;
    }

    @SuppressWarnings("unchecked")
    void progress(g req, int percentage) {
        s evt = new s(req, percentage);
        com.codename1.w.h_2.a(() -> {
            if (!req.killed) {
                for (com.codename1.w.b.b l : listeners) {
                    l.a(evt);
                }
            }
        });
    }
}
