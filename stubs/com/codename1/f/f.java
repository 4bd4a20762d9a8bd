// Stand-in for the framework's MediaPlayer: a container around a Media; autoplay starts it.
package com.codename1.f;

public class f extends com.codename1.w.p {
    private final com.codename1.media.d media;
    private boolean loop;
    private boolean onTop;

    public f(com.codename1.media.d media) {
        this.media = media;
    }

    /** Autoplay: plays the media at once when set. */
    public void b(boolean autoplay) {
        if (autoplay && media != null) {
            media.w();
        }
    }

    public void c(boolean loop) {
        this.loop = loop;
    }

    public void d(boolean onTop) {
        this.onTop = onTop;
    }

    public void j_() {
    }

    public com.codename1.media.d getMedia() {
        return media;
    }
}
