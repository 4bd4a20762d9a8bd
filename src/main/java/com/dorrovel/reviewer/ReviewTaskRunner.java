package com.dorrovel.reviewer;

/**
 * Deferred call on the form, replaying the container and model captured when this runnable was
 * made.
 */
final class ReviewTaskRunner implements Runnable {
    private final PageViewer owner;
    private final com.codename1.w.p container;
    private final com.codename1.f.d model;

    private ReviewTaskRunner(PageViewer owner, com.codename1.w.p container, com.codename1.f.d model) {
        this.owner = owner;
        this.container = container;
        this.model = model;
    }

    public static Runnable of(PageViewer owner, com.codename1.w.p container, com.codename1.f.d model) {
        return new ReviewTaskRunner(owner, container, model);
    }

    @Override
    public void run() {
        PageViewer.access$10600(owner, container, model);
    }
}
