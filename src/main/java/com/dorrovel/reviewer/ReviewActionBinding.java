package com.dorrovel.reviewer;

/**
 * Forwards each event to the owning form's handler and holds nothing but that form.
 */
final class ReviewActionBinding implements com.codename1.w.b.b {
    private final ReviewPagesForm owner;

    private ReviewActionBinding(ReviewPagesForm owner) {
        this.owner = owner;
    }

    public static com.codename1.w.b.b of(ReviewPagesForm owner) {
        return new ReviewActionBinding(owner);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        ReviewPagesForm.access$10500(owner, event);
    }
}
