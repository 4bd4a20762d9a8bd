// Stand-in for the framework's MediaManager: creates media that keep their source and play/pause state; end() makes the playing ones finish.
package com.codename1.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class e {
    private static final Set<Player> PLAYING = Collections.synchronizedSet(new LinkedHashSet<>());

    public static d a(InputStream in, String mime) throws IOException {
        // The stream is closed unread and nothing plays, unlike MediaManager, which plays the
        // stream's content.
        in.close();
        return new Player("stream:" + mime, null);
    }

    public static d createMedia(String uri, boolean isVideo, Runnable onCompletion) {
        return new Player(uri, onCompletion);
    }

    /** The touch screen's word that the playing media reached their end: each stops and its completion is posted to the event thread. */
    public static void end() {
        for (Player player : new ArrayList<>(PLAYING)) {
            if (PLAYING.remove(player) && player.onCompletion != null) {
                com.codename1.w.h_2.a(player.onCompletion);
            }
        }
    }

    /** A media that plays nothing. Play starts it; it plays until it is paused or cleaned up, or until end(). */
    public static class Player implements d {
        private final String source;
        private final Runnable onCompletion;
        private boolean fullScreen;
        private com.codename1.w.n component;

        Player(String source, Runnable onCompletion) {
            this.source = source;
            this.onCompletion = onCompletion;
        }

        public String getSource() {
            return source;
        }

        public boolean isPlaying() {
            return PLAYING.contains(this);
        }

        @Override
        public void w() {
            PLAYING.add(this);
            System.out.println("[media] play " + source);
        }

        @Override
        public void x() {
            PLAYING.remove(this);
        }

        @Override
        public void y() {
            PLAYING.remove(this);
        }

        @Override
        public void n() {
        }

        @Override
        public void f(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        @Override
        public com.codename1.w.n C() {
            if (component == null) {
                component = new com.codename1.w.n() {
                };
            }
            return component;
        }
    }
}
