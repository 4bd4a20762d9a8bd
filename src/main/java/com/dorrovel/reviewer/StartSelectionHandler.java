/*
 * Gives one LibraryForm a b implementation whose a method ignores the event and starts selection
 * on that screen; create is the only way to build one.
 */
package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.startSelection for one screen.
 */
final class StartSelectionHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;

    private StartSelectionHandler(LibraryForm screen) {
        this.screen = screen;
    }

    public static com.codename1.w.b.b create(LibraryForm screen) {
        return new StartSelectionHandler(screen);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.startSelection();
    }
}
