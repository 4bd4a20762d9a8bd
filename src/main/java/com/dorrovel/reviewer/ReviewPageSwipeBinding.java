package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Same captured set as the tap binding: the full view array, one view and its style, plus the
 * form. Routed to the swipe handler.
 */
final class ReviewPageSwipeBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageSwipeBinding(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.owner = owner;
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageSwipeBinding(owner, views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$11600(owner, views, view, style, event);
    }
}
