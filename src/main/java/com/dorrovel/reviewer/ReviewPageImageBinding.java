package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Captures a view, an image and two containers at creation and passes them unchanged with every
 * event. ReviewPageCodeBinding holds the same five values but calls a different handler.
 */
final class ReviewPageImageBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2 view;
    private final com.codename1.w.aa image;
    private final com.codename1.w.p first;
    private final com.codename1.w.p second;

    private ReviewPageImageBinding(PageViewer owner, f_2 view, com.codename1.w.aa image, com.codename1.w.p first, com.codename1.w.p second) {
        this.owner = owner;
        this.view = view;
        this.image = image;
        this.first = first;
        this.second = second;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2 view, com.codename1.w.aa image, com.codename1.w.p first, com.codename1.w.p second) {
        return new ReviewPageImageBinding(owner, view, image, first, second);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$10900(owner, view, image, first, second, event);
    }
}
