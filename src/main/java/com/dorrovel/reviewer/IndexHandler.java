package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.openPublication with an index fixed at creation.
 */
final class IndexHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final int index;

    private IndexHandler(LibraryForm screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, int index) {
        return new IndexHandler(screen, index);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.openPublication(this.index);
    }
}
