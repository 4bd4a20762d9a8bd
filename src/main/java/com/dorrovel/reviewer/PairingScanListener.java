package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Besides the shared arrays, this carries statusListener, the progress listener passed to scanCode
 * with every event.
 */
final class PairingScanListener implements b {
    private final PairingScreen screen;
    private final f_2 button;
    private final p footer;
    private final boolean[] flags;
    private final int[] counters;
    private final int[] statusId;
    private final ae label;
    private final p panel;
    private final b statusListener;

    private PairingScanListener(PairingScreen screen, f_2 button, p footer, boolean[] flags, int[] counters, int[] statusId, ae label, p panel, b statusListener) {
        this.screen = screen;
        this.button = button;
        this.footer = footer;
        this.flags = flags;
        this.counters = counters;
        this.statusId = statusId;
        this.label = label;
        this.panel = panel;
        this.statusListener = statusListener;
    }

    public static b create(PairingScreen screen, f_2 button, p footer, boolean[] flags, int[] counters, int[] statusId, ae label, p panel, b statusListener) {
        return new PairingScanListener(screen, button, footer, flags, counters, statusId, label, panel, statusListener);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PairingScreen.scanCode(this.screen, this.button, this.footer, this.flags, this.counters, this.statusId, this.label, this.panel, this.statusListener, evt);
    }
}
