// Stand-in for the framework's Media: a playable sound or video.
package com.codename1.media;

public interface d {
    void w();

    void x();

    void y();

    void n();

    void f(boolean fullScreen);

    com.codename1.w.n C();
}
