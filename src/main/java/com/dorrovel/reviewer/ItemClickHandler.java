package com.dorrovel.reviewer;

/**
 * Forwards each event to ReviewForm2.cancelDownload with the one item fixed at creation.
 */
final class ItemClickHandler implements com.codename1.w.b.b {

    private final ReviewForm2 screen;
    private final com.codename1.k.g item;

    private ItemClickHandler(ReviewForm2 screen, com.codename1.k.g item) {
        this.screen = screen;
        this.item = item;
    }

    public static com.codename1.w.b.b create(ReviewForm2 screen, com.codename1.k.g item) {
        return new ItemClickHandler(screen, item);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.cancelDownload(this.item);
    }
}
