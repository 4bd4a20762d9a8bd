/*
 * Implements b. It ignores the event and calls the screen's instance method deleteAllPublications
 * with no arguments, so nothing about which items to delete is captured here.
 */
package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.deleteAllPublications for one screen.
 */
final class DeleteAllHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;

    private DeleteAllHandler(LibraryForm screen) {
        this.screen = screen;
    }

    public static com.codename1.w.b.b create(LibraryForm screen) {
        return new DeleteAllHandler(screen);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.deleteAllPublications();
    }
}
