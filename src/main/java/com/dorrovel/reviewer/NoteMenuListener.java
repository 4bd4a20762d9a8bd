/*
 * Adapts a button press to PageViewer.openNoteMenu. The factory captures the viewer, the library
 * button, the note image and the two menu containers, and every event is forwarded with those same
 * five references. Nothing here replaces them, so repeated presses reach openNoteMenu with
 * identical arguments plus the new event.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The detail menu's note button: swaps the menu bar for the note colours.
 */
final class NoteMenuListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2 libraryButton;
    private final com.codename1.w.aa noteImage;
    private final com.codename1.w.p menuPanel;
    private final com.codename1.w.p menuBar;

    private NoteMenuListener(PageViewer owner, f_2 libraryButton, com.codename1.w.aa noteImage, com.codename1.w.p menuPanel, com.codename1.w.p menuBar) {
        this.owner = owner;
        this.libraryButton = libraryButton;
        this.noteImage = noteImage;
        this.menuPanel = menuPanel;
        this.menuBar = menuBar;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static com.codename1.w.b.b of(PageViewer owner, f_2 libraryButton, com.codename1.w.aa noteImage, com.codename1.w.p menuPanel, com.codename1.w.p menuBar) {
        return new NoteMenuListener(owner, libraryButton, noteImage, menuPanel, menuBar);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.openNoteMenu(owner, libraryButton, noteImage, menuPanel, menuBar, event);
    }
}
