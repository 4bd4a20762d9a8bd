/*
 * Bridges the general listener interface to PairingScreen.updateDownloadProgress, which takes an s
 * rather than the general event type. The event is cast to s before the call, so an event of any
 * other type throws ClassCastException here.
 */
package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.k.s;
import com.codename1.w.ae;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Forwards progress events to updateDownloadProgress with the shared progress, sources and flags holders.
 */
final class PairingProgressListener implements b {
    private final PairingScreen screen;
    /**
     * The array itself is passed on, not its value, so updateDownloadProgress can write into it
     * and other holders of the same array see the result.
     */
    private final int[] progress;
    private final g[] sources;
    private final boolean[] flags;
    private final ae label;
    private final p panel;

    private PairingProgressListener(PairingScreen screen, int[] progress, g[] sources, boolean[] flags, ae label, p panel) {
        this.screen = screen;
        this.progress = progress;
        this.sources = sources;
        this.flags = flags;
        this.label = label;
        this.panel = panel;
    }

    public static b create(PairingScreen screen, int[] progress, g[] sources, boolean[] flags, ae label, p panel) {
        return new PairingProgressListener(screen, progress, sources, flags, label, panel);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PairingScreen.updateDownloadProgress(this.screen, this.progress, this.sources, this.flags, this.label, this.panel, (s) evt);
    }
}
