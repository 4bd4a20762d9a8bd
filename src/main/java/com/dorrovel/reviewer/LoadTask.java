package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Runnable that forwards its captured values to LibraryForm.checkSampleDownload. flags and items
 * are arrays, so checkSampleDownload sees their contents at run time, not at creation.
 */
final class LoadTask implements Runnable {

    private final LibraryForm screen;
    private final boolean[] flags;
    private final com.codename1.r.a data;
    private final com.codename1.w.p panel;
    private final f_2 label;
    private final f_2 title;
    private final com.codename1.w.p container;
    private final com.codename1.k.g[] items;
    private final com.codename1.w.b.b callback;

    private LoadTask(LibraryForm screen, boolean[] flags, com.codename1.r.a data, com.codename1.w.p panel,
                     f_2 label, f_2 title, com.codename1.w.p container, com.codename1.k.g[] items,
                     com.codename1.w.b.b callback) {

        this.screen = screen;
        this.flags = flags;
        this.data = data;
        this.panel = panel;
        this.label = label;
        this.title = title;
        this.container = container;
        this.items = items;
        this.callback = callback;
    }

    public static Runnable create(LibraryForm screen, boolean[] flags, com.codename1.r.a data,
                                          com.codename1.w.p panel, f_2 label, f_2 title,
                                          com.codename1.w.p container, com.codename1.k.g[] items,
                                          com.codename1.w.b.b callback) {
        return new LoadTask(screen, flags, data, panel, label, title, container, items, callback);
    }

    @Override
    public void run() {
        // No thread handling here; checkSampleDownload runs on whichever thread calls run().
        this.screen.checkSampleDownload(this.flags, this.data, this.panel,
                this.label, this.title, this.container, this.items, this.callback);
    }
}
