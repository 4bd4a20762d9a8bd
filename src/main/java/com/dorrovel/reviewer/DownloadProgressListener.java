/*
 * Implements b. Method a casts the event to s and calls the static
 * ServerSelectionForm.updateDownloadProgress with six captured values. progress, sources and flags
 * are arrays held by reference, so values written there on one event are what the method reads on
 * the next, and any other holder of the same arrays sees them too.
 */
package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.k.s;
import com.codename1.w.ae;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Forwards progress events to updateDownloadProgress with the shared progress, sources and flags
 * holders.
 */
final class DownloadProgressListener implements b {
    private final ServerSelectionForm owner;
    private final int[] progress;
    private final g[] sources;
    private final boolean[] flags;
    private final ae label;
    private final p panel;

    private DownloadProgressListener(ServerSelectionForm owner, int[] progress, g[] sources, boolean[] flags, ae label, p panel) {
        this.owner = owner;
        this.progress = progress;
        this.sources = sources;
        this.flags = flags;
        this.label = label;
        this.panel = panel;
    }

    public static b create(ServerSelectionForm owner, int[] progress, g[] sources, boolean[] flags, ae label, p panel) {
        return new DownloadProgressListener(owner, progress, sources, flags, label, panel);
    }

    /**
     * The cast to s throws ClassCastException if this is registered for events of another type.
     */
    @Override
    public void a(com.codename1.w.b.a evt) {
        // A null event passes the cast and reaches updateDownloadProgress as null.
        ServerSelectionForm.updateDownloadProgress(this.owner, this.progress, this.sources, this.flags, this.label, this.panel, (s) evt);
    }
}
