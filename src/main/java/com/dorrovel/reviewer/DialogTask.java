package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Runnable that forwards to ReviewForm2$5.showDialog, not to ReviewForm2, and takes a
 * ReviewForm2$5 instance. panel, container and footer share one type, so their order at create is
 * not checked by the compiler.
 */
final class DialogTask implements Runnable {

    private final ReviewForm2$5 screen;
    private final com.codename1.w.b.b callback;
    private final com.codename1.r.a data;
    private final com.codename1.w.p panel;
    private final com.codename1.w.p container;
    private final f_2 label;
    private final com.codename1.w.p footer;
    private final com.codename1.f.d dialog;
    private final f_2 title;

    private DialogTask(ReviewForm2$5 screen, com.codename1.w.b.b callback, com.codename1.r.a data,
                       com.codename1.w.p panel, com.codename1.w.p container, f_2 label,
                       com.codename1.w.p footer, com.codename1.f.d dialog, f_2 title) {

        this.screen = screen;
        this.callback = callback;
        this.data = data;
        this.panel = panel;
        this.container = container;
        this.label = label;
        this.footer = footer;
        this.dialog = dialog;
        this.title = title;
    }

    public static Runnable create(ReviewForm2$5 screen, com.codename1.w.b.b callback, com.codename1.r.a data,
                                          com.codename1.w.p panel, com.codename1.w.p container, f_2 label,
                                          com.codename1.w.p footer, com.codename1.f.d dialog, f_2 title) {
        return new DialogTask(screen, callback, data, panel, container, label, footer, dialog, title);
    }

    @Override
    public void run() {
        // No thread handling here; showDialog runs on whichever thread calls run().
        ReviewForm2$5.showDialog(this.screen, this.callback, this.data, this.panel,
                this.container, this.label, this.footer, this.dialog, this.title);
    }
}
