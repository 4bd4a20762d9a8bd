// Stand-in for the framework's UITimer: after its delay, once or repeating until cancelled, posts its Runnable onto the event thread.
package com.codename1.w.l;

import java.util.Timer;
import java.util.TimerTask;

public class e {
    private static final Timer TIMER = new Timer("UITimer", true);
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
                    if (task == this) {
                        if (!repeat) {
                            task = null;
                        }
                        action.run();
                    }
                });
            }
        };
        task = scheduled;
        if (repeat) {
            TIMER.schedule(scheduled, Math.max(0, timeMillis), Math.max(1, timeMillis));
        } else {
            TIMER.schedule(scheduled, Math.max(0, timeMillis));
        }
    }

    public synchronized void a() {
        TimerTask current = task;
        task = null;
        if (current != null) {
            current.cancel();
        }
    }
}
