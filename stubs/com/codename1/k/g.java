// Stand-in for the framework's ConnectionRequest: a GET/POST over java.net run on the network thread, callbacks on the event thread.
package com.codename1.k;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class g {
    private String url;
    /**
     * The request method defaults to GET here, since post stays false until b(true) or the
     * two-argument constructor sets it, while the framework's ConnectionRequest defaults to POST.
     */
    private boolean post;
    boolean duplicates;
    volatile boolean killed;
    private volatile boolean running;
    private volatile URLConnection connection;
    private final Object done = new Object();

    public g() {
    }

    public g(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public void b(boolean post) {
        this.post = post;
    }

    public void k(String url) {
        this.url = url;
    }

    public void e(boolean duplicates) {
        this.duplicates = duplicates;
    }

    /** The URL the app set (cn1.url.map is applied only when connecting). */
    public String G() {
        return url;
    }

    protected void a(InputStream in) throws IOException {
        in.readAllBytes();
    }

    protected void n() {
    }

    /**
     * This only logs the failing code to standard error, and so does the IOException handler
     * below, while the framework's default handling can show an error dialog that offers a retry.
     */
    protected void a(int code, String message) {
        System.err.println("[net] " + code + " " + message + " for " + url);
    }

    protected void a(IOException err) {
        System.err.println("[net] " + err + " for " + url);
    }

    /** Posts a callback to the event thread; it is dropped if the request was killed meanwhile. */
    private void post(Runnable r) {
        com.codename1.w.h_2.a(() -> {
            if (!killed) {
                r.run();
            }
        });
    }

    void perform() {
        if (killed) {
            return;
        }
        running = true;
        try {
            if (t.AUTO_DETECT_URL.equals(url)) {
                if ("DISCONNECTED".equals(String.valueOf(org.a.a.a.a()))) {
                    IOException e = new IOException("No connection (cn1.connectivity=DISCONNECTED)");
                    post(() -> a(e));
                } else {
                    post(this::n);
                }
                return;
            }
            URLConnection c = new URL(t.map(url)).openConnection();
            connection = c;
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).setRequestMethod(post ? "POST" : "GET");
            }
            int code = c instanceof HttpURLConnection ? ((HttpURLConnection) c).getResponseCode() : 200;
            if (code >= 400) {
                HttpURLConnection h = (HttpURLConnection) c;
                String msg = h.getResponseMessage();
                if ((msg == null || msg.isEmpty()) && h.getErrorStream() != null) {
                    msg = new String(h.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
                }
                String message = msg;
                post(() -> a(code, message));
                return;
            }
            long length = c.getContentLengthLong();
            try (InputStream in = new Progress(c.getInputStream(), length)) {
                a(in);
            }
            post(this::n);
        } catch (IOException e) {
            post(() -> a(e));
        } finally {
            URLConnection c = connection;
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).disconnect();
            }
            synchronized (done) {
                running = false;
                done.notifyAll();
            }
        }
    }

    /** Kill and wait: stops the request (no callback runs after it), cuts a body being read and waits (up to 5 s) for the network thread. */
    void kill() {
        killed = true;
        URLConnection c = connection;
        if (c instanceof HttpURLConnection) {
            // disconnect waits for a read in progress, so it runs on its own thread
            Thread cut = new Thread(((HttpURLConnection) c)::disconnect, "kill");
            cut.setDaemon(true);
            cut.start();
        }
        if (Thread.currentThread().getName().equals("network")) {
            return;
        }
        synchronized (done) {
            long end = System.currentTimeMillis() + 5000;
            while (running && System.currentTimeMillis() < end) {
                try {
                    done.wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Counts the body bytes and reports the percentage of Content-Length to the progress listeners. */
    private class Progress extends FilterInputStream {
        private final long length;
        private long count;
        private int last = -1;

        Progress(InputStream in, long length) {
            super(in);
            this.length = length;
        }

        private void count(long n) {
            if (n > 0 && length > 0 && !killed) {
                count += n;
                int pct = (int) Math.min(100, count * 100 / length);
                if (pct != last) {
                    last = pct;
                    t.g().progress(g.this, pct);
                }
            }
        }

        @Override
        public int read() throws IOException {
            if (killed) {
                throw new IOException("request killed");
            }
            int b = super.read();
            count(b < 0 ? 0 : 1);
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (killed) {
                throw new IOException("request killed");
            }
            int n = super.read(b, off, len);
            count(n);
            return n;
        }
    }
}
