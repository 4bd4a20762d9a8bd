package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Forwards each result to PageViewer.submitSource with the key, source, view and target fixed at
 * creation.
 */
final class SubmitCallback implements com.codename1.w.b.b {
    private final PageViewer controller;
    private final String key;
    private final f_2 source;
    private final com.codename1.w.p view;
    private final f_2 target;

    private SubmitCallback(PageViewer controller, String key, f_2 source, com.codename1.w.p view, f_2 target) {
        this.controller = controller;
        this.key = key;
        this.source = source;
        this.view = view;
        this.target = target;
    }

    public static com.codename1.w.b.b create(PageViewer controller, String key, f_2 source, com.codename1.w.p view, f_2 target) {
        return new SubmitCallback(controller, key, source, view, target);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // source and target share a type, so their order must match submitSource.
        PageViewer.submitSource(this.controller, this.key, this.source, this.view, this.target, result);
    }
}
