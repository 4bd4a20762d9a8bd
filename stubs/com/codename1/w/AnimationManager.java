// Stand-in for the framework's AnimationManager: every animation and queued mutation runs at once.
package com.codename1.w;

public class AnimationManager {

    public void a(com.codename1.w.a.e anim) {
        anim.run();
    }

    public void b(com.codename1.w.a.e anim) {
        anim.run();
    }

    public void a(Runnable r) {
        r.run();
    }
}
