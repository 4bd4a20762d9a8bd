// Stand-in for the framework's ComponentAnimation: runs its action at once, the first time it is run.
package com.codename1.w.a;

public class e {
    private Runnable action;

    public e(Runnable action) {
        this.action = action;
    }

    public void run() {
        Runnable r = action;
        action = null;
        if (r != null) {
            r.run();
        }
    }

    public static e a(e... anims) {
        return new e(() -> {
            for (e anim : anims) {
                if (anim != null) {
                    anim.run();
                }
            }
        });
    }
}
