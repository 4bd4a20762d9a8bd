package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * No form reference here. The handler is static and gets only the view array, one view and its
 * style.
 */
final class ReviewPageStripBinding implements com.codename1.w.b.b {
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageStripBinding(f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageStripBinding(views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$12000(views, view, style, event);
    }
}
