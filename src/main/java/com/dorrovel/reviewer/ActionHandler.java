package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Holds nine values for LibraryForm.openSample. flags and counts are arrays, so changes made
 * through them are shared with every other holder of the same arrays.
 */
final class ActionHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.r.a data;
    private final com.codename1.w.p panel;
    private final f_2 button;
    private final com.codename1.w.p secondPanel;
    private final boolean[] flags;
    private final int[] counts;
    private final com.codename1.w.b.b next;
    private final com.codename1.w.x form;

    private ActionHandler(LibraryForm screen, com.codename1.r.a data, com.codename1.w.p panel, f_2 button,
                          com.codename1.w.p secondPanel, boolean[] flags, int[] counts,
                          com.codename1.w.b.b next, com.codename1.w.x form) {

        this.screen = screen;
        this.data = data;
        this.panel = panel;
        this.button = button;
        this.secondPanel = secondPanel;
        this.flags = flags;
        this.counts = counts;
        this.next = next;
        this.form = form;
    }

    /**
     * The constructor is private, so this is the only way to build one; nothing is checked for
     * null here.
     */
    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.r.a data, com.codename1.w.p panel,
                                   f_2 button, com.codename1.w.p secondPanel,
                                   boolean[] flags, int[] counts, com.codename1.w.b.b next, com.codename1.w.x form) {
        return new ActionHandler(screen, data, panel, button, secondPanel, flags, counts, next, form);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The argument order must match openSample's parameters; the event is not passed.
        this.screen.openSample(this.data, this.panel, this.button,
                this.secondPanel, this.flags, this.counts, this.next, this.form);
    }
}
