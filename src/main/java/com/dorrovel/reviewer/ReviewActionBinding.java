package com.dorrovel.reviewer;

/**
 * Forwards each event to the owning form's handler and holds nothing but that form.
 */
final class ReviewActionBinding implements com.codename1.w.b.b {
    private final PageViewer owner;

    private ReviewActionBinding(PageViewer owner) {
        this.owner = owner;
    }

    public static com.codename1.w.b.b of(PageViewer owner) {
        return new ReviewActionBinding(owner);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$10500(owner, event);
    }
}
