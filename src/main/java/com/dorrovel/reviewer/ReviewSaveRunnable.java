package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Holds the controller, listener, form, container and key fixed at creation. Each run passes them
 * to PageViewer.updateContainer.
 */
final class ReviewSaveRunnable implements Runnable {
    private final PageViewer controller;
    private final d_2 listener;
    private final com.codename1.w.p form;
    private final com.codename1.w.ae container;
    private final String key;

    private ReviewSaveRunnable(PageViewer controller, d_2 listener, com.codename1.w.p form, com.codename1.w.ae container, String key) {
        this.controller = controller;
        this.listener = listener;
        this.form = form;
        this.container = container;
        this.key = key;
    }

    public static Runnable create(PageViewer controller, d_2 listener, com.codename1.w.p form, com.codename1.w.ae container, String key) {
        return new ReviewSaveRunnable(controller, listener, form, container, key);
    }

    @Override
    public void run() {
        // This argument order must match updateContainer's parameter list exactly.
        PageViewer.updateContainer(this.controller, this.listener, this.form, this.container, this.key);
    }
}
