package com.dorrovel.reviewer;

/**
 * Forwards each event to ReviewForm2.startSelection for one screen.
 */
final class ReloadHandler implements com.codename1.w.b.b {

    private final ReviewForm2 screen;

    private ReloadHandler(ReviewForm2 screen) {
        this.screen = screen;
    }

    public static com.codename1.w.b.b create(ReviewForm2 screen) {
        return new ReloadHandler(screen);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.startSelection();
    }
}
