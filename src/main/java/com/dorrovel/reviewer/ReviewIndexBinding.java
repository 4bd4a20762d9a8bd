package com.dorrovel.reviewer;

/**
 * Bound to one fixed index, so each instance answers for exactly one position.
 */
final class ReviewIndexBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final int index;

    private ReviewIndexBinding(PageViewer owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public static com.codename1.w.b.b of(PageViewer owner, int index) {
        return new ReviewIndexBinding(owner, index);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$11200(owner, index, event);
    }
}
