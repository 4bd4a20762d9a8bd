/*
 * Forwards each a(...) event to PageViewer.pickGreenPencil with the viewer, the shared active
 * array, the button and the border captured at creation.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The green button of the pencil menu.
 */
final class GreenPencilListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    /**
     * The array is held by reference, not copied, so it is shared with the code that passed it in
     * and with pickGreenPencil.
     */
    private final f_2[] active;
    private final f_2 button;
    private final com.codename1.w.g.a selectedBorder;

    private GreenPencilListener(PageViewer owner, f_2[] active, f_2 button, com.codename1.w.g.a selectedBorder) {
        this.owner = owner;
        this.active = active;
        this.button = button;
        this.selectedBorder = selectedBorder;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2[] active, f_2 button, com.codename1.w.g.a selectedBorder) {
        return new GreenPencilListener(owner, active, button, selectedBorder);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.pickGreenPencil(owner, active, button, selectedBorder, event);
    }
}
