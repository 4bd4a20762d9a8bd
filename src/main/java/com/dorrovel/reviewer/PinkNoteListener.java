/*
 * Forwards the press to the static PageViewer.pickPinkNote with the active array, this button and
 * the selected border. Unlike PinkPencilListener it holds no viewer instance.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The pink button of the note menu.
 */
final class PinkNoteListener implements com.codename1.w.b.b {
    /**
     * An array, so pickPinkNote can replace its entries in place and every listener sharing it
     * sees the change.
     */
    private final f_2[] active;
    private final f_2 button;
    private final com.codename1.w.g.a selectedBorder;

    private PinkNoteListener(f_2[] active, f_2 button, com.codename1.w.g.a selectedBorder) {
        this.active = active;
        this.button = button;
        this.selectedBorder = selectedBorder;
    }

    public static com.codename1.w.b.b of(f_2[] active, f_2 button, com.codename1.w.g.a selectedBorder) {
        return new PinkNoteListener(active, button, selectedBorder);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.pickPinkNote(active, button, selectedBorder, event);
    }
}
