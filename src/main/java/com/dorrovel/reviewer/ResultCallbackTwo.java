package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Result callback for PageViewer.arrangeResultTriple. All nine captured values are final, so every
 * result sent to this instance sees the same views and title.
 */
final class ResultCallbackTwo implements com.codename1.w.b.b {
    private final PageViewer controller;
    private final f_2 first;
    private final f_2 second;
    private final com.codename1.w.p firstView;
    private final com.codename1.w.p secondView;
    private final f_2 third;
    private final String title;
    private final com.codename1.w.p titleView;
    private final f_2 fourth;

    private ResultCallbackTwo(PageViewer controller, f_2 first, f_2 second, com.codename1.w.p firstView, com.codename1.w.p secondView, f_2 third, String title, com.codename1.w.p titleView, f_2 fourth) {
        this.controller = controller;
        this.first = first;
        this.second = second;
        this.firstView = firstView;
        this.secondView = secondView;
        this.third = third;
        this.title = title;
        this.titleView = titleView;
        this.fourth = fourth;
    }

    public static com.codename1.w.b.b create(PageViewer controller, f_2 first, f_2 second, com.codename1.w.p firstView, com.codename1.w.p secondView, f_2 third, String title, com.codename1.w.p titleView, f_2 fourth) {
        return new ResultCallbackTwo(controller, first, second, firstView, secondView, third, title, titleView, fourth);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // first to fourth share a type, as do the three views, so the compiler cannot catch a
        // reordering. Keep this list in step with arrangeResultTriple.
        PageViewer.arrangeResultTriple(this.controller, this.first, this.second, this.firstView, this.secondView, this.third, this.title, this.titleView, this.fourth, result);
    }
}
