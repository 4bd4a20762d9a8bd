/*
 * Implements b and is built only through create. Method a calls the static
 * ServerSelectionForm.cancelDownload with eight captured values and the event. sources is an array
 * of g and flags an array of boolean, both read at event time, so cancelDownload sees the element
 * values present when the event fires, not those at creation.
 */
package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Hands the form's shared state to its static cancel handler. The arrays are one-element
 * holders, so a write the handler makes is seen by every other object holding the same array.
 */
final class DownloadCancelListener implements b {
    private final ServerSelectionForm owner;
    private final g[] sources;
    private final boolean[] flags;
    private final p panel;
    private final f_2 button;
    private final p centerPanel;
    private final p cancelPanel;
    private final ae label;

    /**
     * The panels, button and label are fixed references. panel, centerPanel and cancelPanel are
     * all p, so their order must match cancelDownload's parameters exactly.
     */
    private DownloadCancelListener(ServerSelectionForm owner, g[] sources, boolean[] flags, p panel, f_2 button, p centerPanel, p cancelPanel, ae label) {
        this.owner = owner;
        this.sources = sources;
        this.flags = flags;
        this.panel = panel;
        this.button = button;
        this.centerPanel = centerPanel;
        this.cancelPanel = cancelPanel;
        this.label = label;
    }

    public static b create(ServerSelectionForm owner, g[] sources, boolean[] flags, p panel, f_2 button, p centerPanel, p cancelPanel, ae label) {
        return new DownloadCancelListener(owner, sources, flags, panel, button, centerPanel, cancelPanel, label);
    }

    /**
     * Passes the event on unchanged, along with everything captured at creation.
     */
    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.cancelDownload(this.owner, sources, flags, panel, button, centerPanel, cancelPanel, label, evt);
    }
}
