package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Runnable that forwards to LibraryForm.checkDownloadStalled. indexes and indexes2 are both int
 * arrays, and panel, container and footer share one type, so a swapped argument compiles silently.
 */
final class SaveTask implements Runnable {

    private final LibraryForm screen;
    private final boolean[] flags;
    private final int[] indexes;
    private final int[] indexes2;
    private final com.codename1.w.b.b callback;
    private final com.codename1.w.p panel;
    private final com.codename1.w.p container;
    private final f_2 label;
    private final com.codename1.w.p footer;
    private final com.codename1.f.d dialog;
    private final f_2 title;

    private SaveTask(LibraryForm screen, boolean[] flags, int[] indexes, int[] indexes2,
                     com.codename1.w.b.b callback, com.codename1.w.p panel, com.codename1.w.p container,
                     f_2 label, com.codename1.w.p footer, com.codename1.f.d dialog, f_2 title) {

        this.screen = screen;
        this.flags = flags;
        this.indexes = indexes;
        this.indexes2 = indexes2;
        this.callback = callback;
        this.panel = panel;
        this.container = container;
        this.label = label;
        this.footer = footer;
        this.dialog = dialog;
        this.title = title;
    }

    public static Runnable create(LibraryForm screen, boolean[] flags, int[] indexes, int[] indexes2,
                                          com.codename1.w.b.b callback, com.codename1.w.p panel,
                                          com.codename1.w.p container, f_2 label, com.codename1.w.p footer,
                                          com.codename1.f.d dialog, f_2 title) {
        return new SaveTask(screen, flags, indexes, indexes2, callback, panel, container, label, footer, dialog, title);
    }

    @Override
    public void run() {
        // No thread handling here; checkDownloadStalled runs on the caller's thread. flags, indexes and
        // indexes2 are read as they stand at run time.
        this.screen.checkDownloadStalled(this.flags, this.indexes, this.indexes2,
                this.callback, this.panel, this.container, this.label, this.footer, this.dialog, this.title);
    }
}
