package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Forwards each result to PageViewer.filterSource with the viewport, source, title, view and
 * target fixed at creation.
 */
final class FilterCallback implements com.codename1.w.b.b {
    private final PageViewer controller;
    private final com.codename1.w.aw viewport;
    private final f_2 source;
    private final String title;
    private final com.codename1.w.p view;
    private final f_2 target;

    private FilterCallback(PageViewer controller, com.codename1.w.aw viewport, f_2 source, String title, com.codename1.w.p view, f_2 target) {
        this.controller = controller;
        this.viewport = viewport;
        this.source = source;
        this.title = title;
        this.view = view;
        this.target = target;
    }

    public static com.codename1.w.b.b create(PageViewer controller, com.codename1.w.aw viewport, f_2 source, String title, com.codename1.w.p view, f_2 target) {
        return new FilterCallback(controller, viewport, source, title, view, target);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // source and target share a type, so a swap compiles silently. Keep them in this order.
        PageViewer.filterSource(this.controller, this.viewport, this.source, this.title, this.view, this.target, result);
    }
}
