// Stand-in for the framework's MediaManager: creates media that keep their source and play/pause state.
package com.codename1.media;

import java.io.IOException;
import java.io.InputStream;

public class e {
    public static d a(InputStream in, String mime) throws IOException {
        in.close();
        return new Player("stream:" + mime, null);
    }

    public static d createMedia(String uri, boolean isVideo, Runnable onCompletion) {
        return new Player(uri, onCompletion);
    }

    /**
     * A media that plays nothing. Play starts it; one created with a completion Runnable "finishes" at once:
     * the Runnable is posted to the event thread right after play starts.
     */
    public static class Player implements d {
        private final String source;
        private final Runnable onCompletion;
        private boolean playing;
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
            return playing;
        }

        @Override
        public void w() {
            playing = true;
            System.out.println("[media] play " + source);
            if (onCompletion != null) {
                com.codename1.w.h_2.a(() -> {
                    if (playing) {
                        playing = false;
                        onCompletion.run();
                    }
                });
            }
        }

        @Override
        public void x() {
            playing = false;
        }

        @Override
        public void y() {
            playing = false;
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
