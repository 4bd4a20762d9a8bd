/*
 * Adapts a button press to PageViewer.openPencilMenu. The factory captures the viewer, the library
 * button, the pencil image and the two menu containers, and every event is forwarded with those
 * same five references. None of them is replaced after creation, so repeated presses reach
 * openPencilMenu with identical arguments plus the new event.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The detail menu's pencil button: swaps the menu bar for the pencil colours.
 */
final class PencilMenuListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2 libraryButton;
    private final com.codename1.w.aa pencilImage;
    private final com.codename1.w.p menuPanel;
    private final com.codename1.w.p menuBar;

    private PencilMenuListener(PageViewer owner, f_2 libraryButton, com.codename1.w.aa pencilImage, com.codename1.w.p menuPanel, com.codename1.w.p menuBar) {
        this.owner = owner;
        this.libraryButton = libraryButton;
        this.pencilImage = pencilImage;
        this.menuPanel = menuPanel;
        this.menuBar = menuBar;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static com.codename1.w.b.b of(PageViewer owner, f_2 libraryButton, com.codename1.w.aa pencilImage, com.codename1.w.p menuPanel, com.codename1.w.p menuBar) {
        return new PencilMenuListener(owner, libraryButton, pencilImage, menuPanel, menuBar);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.openPencilMenu(owner, libraryButton, pencilImage, menuPanel, menuBar, event);
    }
}
