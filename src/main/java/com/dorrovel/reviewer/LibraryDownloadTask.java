package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;

/**
 * Lets onLibraryDownload run as a Runnable. It shares the flags and sources arrays with the
 * listeners, so changes made there reach them.
 */
final class LibraryDownloadTask implements Runnable {
    private final ServerSelectionForm owner;
    private final boolean[] flags;
    private final p panel;
    private final f_2 button;
    private final ae label;
    private final p footer;
    private final g[] sources;

    private LibraryDownloadTask(ServerSelectionForm owner, boolean[] flags, p panel, f_2 button, ae label, p footer, g[] sources) {
        this.owner = owner;
        this.flags = flags;
        this.panel = panel;
        this.button = button;
        this.label = label;
        this.footer = footer;
        this.sources = sources;
    }

    /**
     * Label comes before footer here, unlike DownloadActionListener; keep create and the
     * constructor in the same order.
     */
    public static Runnable create(ServerSelectionForm owner, boolean[] flags, p panel, f_2 button, ae label, p footer,
                              g[] sources) {
        return new LibraryDownloadTask(owner, flags, panel, button, label, footer, sources);
    }

    @Override
    public void run() {
        ServerSelectionForm.onLibraryDownload(this.owner, this.flags, this.panel, this.button, this.label, this.footer, this.sources);
    }
}
