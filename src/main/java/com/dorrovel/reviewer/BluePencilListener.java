/*
 * Forwards each event to the static PageViewer.pickBluePencil with the viewer, the active array,
 * this button and the border captured at creation. Unlike the note variant it also passes the
 * owning viewer. Because active is held by reference, a value stored in it during one event is
 * what the next event sees.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The blue button of the pencil menu.
 */
final class BluePencilListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2[] active;
    private final f_2 button;
    private final com.codename1.w.g.a selectedBorder;

    private BluePencilListener(PageViewer owner, f_2[] active, f_2 button, com.codename1.w.g.a selectedBorder) {
        this.owner = owner;
        this.active = active;
        this.button = button;
        this.selectedBorder = selectedBorder;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2[] active, f_2 button, com.codename1.w.g.a selectedBorder) {
        return new BluePencilListener(owner, active, button, selectedBorder);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.pickBluePencil(owner, active, button, selectedBorder, event);
    }
}
