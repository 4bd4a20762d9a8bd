/*
 * Binds one library entry to its button. Each instance keeps one form and one number, so a list of
 * entries needs one handler per entry.
 */
package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.openPublication with a book number fixed at creation.
 */
final class OpenPublicationHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    /**
     * Final, so the number can't change after creation; the event is not handed on.
     */
    private final int number;

    private OpenPublicationHandler(LibraryForm screen, int number) {
        this.screen = screen;
        this.number = number;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, int number) {
        return new OpenPublicationHandler(screen, number);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.openPublication(this.number);
    }
}
