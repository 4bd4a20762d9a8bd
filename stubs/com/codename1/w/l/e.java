// Stand-in for the framework's UITimer: after its delay, once or repeating until cancelled, posts its Runnable onto the event thread while its form is shown.
package com.codename1.w.l;

import java.util.Timer;
import java.util.TimerTask;

public class e {
    /**
     * All timers here run on one daemon java.util.Timer thread, whereas Codename One drives its
     * UITimer from the form's animation cycle.
     */
    private static final Timer TIMER = new Timer("UITimer", true);
    private static final int RECHECK_MILLIS = 50;
    private final Runnable action;
    private volatile TimerTask task;

    public e(Runnable action) {
        this.action = action;
    }

    public synchronized void a(int timeMillis, boolean repeat, com.codename1.w.x bound) {
        a();
        TimerTask scheduled = new TimerTask() {
            @Override
            public void run() {
                com.codename1.w.h_2.a(() -> {
                    // it fires only while its form is the shown one (not under a dialog); with no form, always
                    if (task == this && (bound == null || com.codename1.w.h_2.c() == bound)) {
                        if (!repeat) {
                            task = null;
                            cancel();
                        }
                        action.run();
                    }
                });
            }
        };
        task = scheduled;
        // a one-shot that comes due while its form is not shown looks again until it is
        TIMER.schedule(scheduled, Math.max(0, timeMillis), repeat ? Math.max(1, timeMillis) : RECHECK_MILLIS);
    }

    public synchronized void a() {
        TimerTask current = task;
        task = null;
        if (current != null) {
            current.cancel();
        }
    }
}
