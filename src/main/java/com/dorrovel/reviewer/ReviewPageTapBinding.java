package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Holds the whole view array plus this one view and its style, so the handler can treat this view
 * apart from the others. Tap variant.
 */
final class ReviewPageTapBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageTapBinding(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.owner = owner;
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageTapBinding(owner, views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$11500(owner, views, view, style, event);
    }
}
