/*
 * Forwards a scan press to PairingScreen.scanCode. It passes the button and centre panel, the
 * flags, progress and lastProgress arrays, the label and panel, and a listener for progress
 * events, followed by the event. All of these are fixed at creation, so every press reaches
 * scanCode with the same objects.
 */
package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Besides the shared arrays, this carries the progress listener, passed to scanCode with every
 * event.
 */
final class PairingScanListener implements b {
    private final PairingScreen screen;
    private final f_2 button;
    private final p centerPanel;
    private final boolean[] flags;
    private final int[] progress;
    private final int[] lastProgress;
    private final ae label;
    private final p panel;
    /**
     * Stored, not invoked; scanCode receives it unchanged, so every scan started from this button
     * gets the same listener object.
     */
    private final b progressListener;

    private PairingScanListener(PairingScreen screen, f_2 button, p centerPanel, boolean[] flags, int[] progress, int[] lastProgress, ae label, p panel, b progressListener) {
        this.screen = screen;
        this.button = button;
        this.centerPanel = centerPanel;
        this.flags = flags;
        this.progress = progress;
        this.lastProgress = lastProgress;
        this.label = label;
        this.panel = panel;
        this.progressListener = progressListener;
    }

    /**
     * progress and lastProgress are both int[] and sit next to each other, so swapping them still
     * compiles; the order here must match the constructor's.
     */
    public static b create(PairingScreen screen, f_2 button, p centerPanel, boolean[] flags, int[] progress, int[] lastProgress, ae label, p panel, b progressListener) {
        return new PairingScanListener(screen, button, centerPanel, flags, progress, lastProgress, label, panel, progressListener);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PairingScreen.scanCode(this.screen, this.button, this.centerPanel, this.flags, this.progress, this.lastProgress, this.label, this.panel, this.progressListener, evt);
    }
}
