package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.cancelDownload with the one item fixed at creation.
 */
final class ItemClickHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.k.g item;

    private ItemClickHandler(LibraryForm screen, com.codename1.k.g item) {
        this.screen = screen;
        this.item = item;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.k.g item) {
        return new ItemClickHandler(screen, item);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.cancelDownload(this.item);
    }
}
