package com.dorrovel.reviewer;

/**
 * Forwards each event to ReviewForm2.openPublication with an index fixed at creation.
 */
final class IndexHandler implements com.codename1.w.b.b {

    private final ReviewForm2 screen;
    private final int index;

    private IndexHandler(ReviewForm2 screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public static com.codename1.w.b.b create(ReviewForm2 screen, int index) {
        return new IndexHandler(screen, index);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.openPublication(this.index);
    }
}
