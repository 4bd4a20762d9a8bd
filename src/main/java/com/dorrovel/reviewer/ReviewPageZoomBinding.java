package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Formless binding: the static zoom handler gets the view array, the target view and its style
 * with each event.
 */
final class ReviewPageZoomBinding implements com.codename1.w.b.b {
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageZoomBinding(f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageZoomBinding(views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$12200(views, view, style, event);
    }
}
