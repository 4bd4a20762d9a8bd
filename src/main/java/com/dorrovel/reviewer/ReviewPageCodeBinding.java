package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Same fields and argument order as ReviewPageImageBinding, but routed to a separate handler. Keep
 * both orders in step when changing either one.
 */
final class ReviewPageCodeBinding implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2 view;
    private final com.codename1.w.aa image;
    private final com.codename1.w.p first;
    private final com.codename1.w.p second;

    private ReviewPageCodeBinding(PageViewer owner, f_2 view, com.codename1.w.aa image, com.codename1.w.p first, com.codename1.w.p second) {
        this.owner = owner;
        this.view = view;
        this.image = image;
        this.first = first;
        this.second = second;
    }

    public static com.codename1.w.b.b of(PageViewer owner, f_2 view, com.codename1.w.aa image, com.codename1.w.p first, com.codename1.w.p second) {
        return new ReviewPageCodeBinding(owner, view, image, first, second);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$11000(owner, view, image, first, second, event);
    }
}
