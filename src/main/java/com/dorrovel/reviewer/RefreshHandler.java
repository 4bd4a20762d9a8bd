package com.dorrovel.reviewer;

/**
 * Forwards each event to ReviewForm2.deleteAllPublications for one screen.
 */
final class RefreshHandler implements com.codename1.w.b.b {

    private final ReviewForm2 screen;

    private RefreshHandler(ReviewForm2 screen) {
        this.screen = screen;
    }

    public static com.codename1.w.b.b create(ReviewForm2 screen) {
        return new RefreshHandler(screen);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.deleteAllPublications();
    }
}
