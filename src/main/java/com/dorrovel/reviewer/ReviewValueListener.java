package com.dorrovel.reviewer;

/**
 * Casts the value to Boolean. Any other type throws ClassCastException, while null passes through.
 */
final class ReviewValueListener implements com.codename1.x.n {
    private final ReviewPagesForm owner;

    private ReviewValueListener(ReviewPagesForm owner) {
        this.owner = owner;
    }

    public static com.codename1.x.n of(ReviewPagesForm owner) {
        return new ReviewValueListener(owner);
    }

    @Override
    public void a(Object value) {
        ReviewPagesForm.access$12700(owner, (Boolean) value);
    }
}
