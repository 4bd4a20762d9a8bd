/*
 * Holds the seven references given to create and, when run, passes them unchanged to
 * ServerSelectionForm.onLibraryDownload, so the call can be handed anywhere a Runnable is
 * expected.
 */
package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;

final class LibraryDownloadTask implements Runnable {
    private final ServerSelectionForm owner;
    private final boolean[] flags;
    private final p panel;
    private final f_2 button;
    private final ae label;
    private final p centerPanel;
    private final g[] sources;

    /**
     * The constructor is private, so create is the only way to build one; each field is set once
     * here and never reassigned.
     */
    private LibraryDownloadTask(ServerSelectionForm owner, boolean[] flags, p panel, f_2 button, ae label, p centerPanel, g[] sources) {
        this.owner = owner;
        this.flags = flags;
        this.panel = panel;
        this.button = button;
        this.label = label;
        this.centerPanel = centerPanel;
        this.sources = sources;
    }

    public static Runnable create(ServerSelectionForm owner, boolean[] flags, p panel, f_2 button, ae label, p centerPanel,
                              g[] sources) {
        return new LibraryDownloadTask(owner, flags, panel, button, label, centerPanel, sources);
    }

    @Override
    public void run() {
        ServerSelectionForm.onLibraryDownload(this.owner, this.flags, this.panel, this.button, this.label, this.centerPanel, this.sources);
    }
}
