package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Carries the form, the view array, the dragged view and its style. Every drag event forwards them
 * unchanged to the drag handler.
 */
final class ReviewPageDragBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageDragBinding(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.owner = owner;
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageDragBinding(owner, views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$11900(owner, views, view, style, event);
    }
}
