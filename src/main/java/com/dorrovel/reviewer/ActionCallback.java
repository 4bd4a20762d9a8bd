package com.dorrovel.reviewer;

/**
 * Passes each result to PageViewer.runAction with the viewport and two views captured at creation.
 */
final class ActionCallback implements com.codename1.w.b.b {
    private final com.codename1.w.aw viewport;
    private final com.codename1.w.p view;
    private final com.codename1.w.p target;

    private ActionCallback(com.codename1.w.aw viewport, com.codename1.w.p view, com.codename1.w.p target) {
        this.viewport = viewport;
        this.view = view;
        this.target = target;
    }

    public static com.codename1.w.b.b create(com.codename1.w.aw viewport, com.codename1.w.p view, com.codename1.w.p target) {
        return new ActionCallback(viewport, view, target);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // view and target share a type, so swapping them still compiles. Keep them in this order.
        PageViewer.runAction(this.viewport, this.view, this.target, result);
    }
}
