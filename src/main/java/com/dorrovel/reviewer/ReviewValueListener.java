package com.dorrovel.reviewer;

/**
 * Casts the value to Boolean. Any other type throws ClassCastException, while null passes through.
 */
final class ReviewValueListener implements com.codename1.x.n {
    private final PageViewer owner;

    private ReviewValueListener(PageViewer owner) {
        this.owner = owner;
    }

    public static com.codename1.x.n of(PageViewer owner) {
        return new ReviewValueListener(owner);
    }

    @Override
    public void a(Object value) {
        PageViewer.access$12700(owner, (Boolean) value);
    }
}
