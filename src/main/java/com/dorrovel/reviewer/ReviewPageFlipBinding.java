package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Like the strip binding, this keeps no form. The flip handler receives the views, the chosen view
 * and its style.
 */
final class ReviewPageFlipBinding implements com.codename1.w.b.b {
    private final f_2[] views;
    private final f_2 view;
    private final com.codename1.w.g.a style;

    private ReviewPageFlipBinding(f_2[] views, f_2 view, com.codename1.w.g.a style) {
        this.views = views;
        this.view = view;
        this.style = style;
    }

    public static com.codename1.w.b.b of(f_2[] views, f_2 view, com.codename1.w.g.a style) {
        return new ReviewPageFlipBinding(views, view, style);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$12100(views, view, style, event);
    }
}
