/*
 * Forwards a cancel press to the static PairingScreen.cancelDownload. It supplies the screen, the
 * sources and flags arrays, and the panels, button and label of the pairing view, followed by the
 * event. When a caller gives the same arrays to the progress and scan listeners, whatever
 * cancelDownload writes into them is seen there too.
 */
package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Hands the screen's shared state to its static cancel handler.
 */
final class PairingCancelListener implements b {
    private final PairingScreen screen;
    /**
     * Held by reference and never written by this class; only cancelDownload receives it.
     */
    private final g[] sources;
    private final boolean[] flags;
    private final p panel;
    private final f_2 button;
    private final p centerPanel;
    private final p cancelContainer;
    private final ae label;

    private PairingCancelListener(PairingScreen screen, g[] sources, boolean[] flags, p panel, f_2 button, p centerPanel, p cancelContainer, ae label) {
        this.screen = screen;
        this.sources = sources;
        this.flags = flags;
        this.panel = panel;
        this.button = button;
        this.centerPanel = centerPanel;
        this.cancelContainer = cancelContainer;
        this.label = label;
    }

    public static b create(PairingScreen screen, g[] sources, boolean[] flags, p panel, f_2 button, p centerPanel, p cancelContainer, ae label) {
        return new PairingCancelListener(screen, sources, flags, panel, button, centerPanel, cancelContainer, label);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PairingScreen.cancelDownload(this.screen, this.sources, this.flags, this.panel, this.button, this.centerPanel, this.cancelContainer, this.label, evt);
    }
}
