package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Keeps the form, all views, the pressed view and its style. Long press events go to their own
 * handler with these four values.
 */
final class ReviewPageLongPressBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageLongPressBinding(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.owner = owner;
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageLongPressBinding(owner, views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$11700(owner, views, view, style, event);
    }
}
