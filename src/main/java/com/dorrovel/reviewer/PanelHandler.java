package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Forwards each event to LibraryForm.deleteSample with one panel and label fixed at creation.
 */
final class PanelHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.w.p panel;
    private final f_2 label;

    private PanelHandler(LibraryForm screen, com.codename1.w.p panel, f_2 label) {
        this.screen = screen;
        this.panel = panel;
        this.label = label;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.w.p panel, f_2 label) {
        return new PanelHandler(screen, panel, label);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.deleteSample(this.panel, this.label);
    }
}
