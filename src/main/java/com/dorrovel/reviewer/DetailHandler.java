package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Holds ten values for LibraryForm.cancelSampleDownload. panel, secondPanel, container and footer
 * share one type, so swapping two of them at create compiles without error.
 */
final class DetailHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.k.g[] items;
    private final com.codename1.w.b.b callback;
    private final com.codename1.r.a data;
    private final com.codename1.w.p panel;
    private final com.codename1.w.p secondPanel;
    private final f_2 button;
    private final com.codename1.w.p container;
    private final com.codename1.w.p footer;
    private final f_2 title;

    private DetailHandler(LibraryForm screen, com.codename1.k.g[] items, com.codename1.w.b.b callback,
                          com.codename1.r.a data, com.codename1.w.p panel, com.codename1.w.p secondPanel,
                          f_2 button, com.codename1.w.p container, com.codename1.w.p footer, f_2 title) {

        this.screen = screen;
        this.items = items;
        this.callback = callback;
        this.data = data;
        this.panel = panel;
        this.secondPanel = secondPanel;
        this.button = button;
        this.container = container;
        this.footer = footer;
        this.title = title;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.k.g[] items,
                                   com.codename1.w.b.b callback, com.codename1.r.a data,
                                   com.codename1.w.p panel, com.codename1.w.p secondPanel, f_2 button,
                                   com.codename1.w.p container, com.codename1.w.p footer, f_2 title) {
        return new DetailHandler(screen, items, callback, data, panel, secondPanel, button, container, footer, title);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The nine captured values after the screen go in the order cancelSampleDownload
        // declares them; the event is not passed.
        this.screen.cancelSampleDownload(this.items, this.callback, this.data,
                this.panel, this.secondPanel, this.button, this.container, this.footer, this.title);
    }
}
