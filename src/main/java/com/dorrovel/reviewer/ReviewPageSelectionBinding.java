package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Carries a container, a model and a handler and forwards them with each event to a static
 * handler. No form reference is kept.
 */
final class ReviewPageSelectionBinding implements com.codename1.w.b.b {
    private final com.codename1.w.p container;
    private final com.codename1.f.d model;
    private final d_2 handler;

    private ReviewPageSelectionBinding(com.codename1.w.p container, com.codename1.f.d model, d_2 handler) {
        this.container = container;
        this.model = model;
        this.handler = handler;
    }

    public static com.codename1.w.b.b of(com.codename1.w.p container, com.codename1.f.d model, d_2 handler) {
        return new ReviewPageSelectionBinding(container, model, handler);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.access$10700(container, model, handler, event);
    }
}
