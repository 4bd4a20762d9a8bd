package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Same as ResultCallbackTwo plus a viewport. The viewport goes sixth, between secondView and
 * third, when the result reaches PageViewer.arrangeResultViewport.
 */
final class ResultCallbackThree implements com.codename1.w.b.b {
    private final PageViewer controller;
    private final f_2 first;
    private final f_2 second;
    private final com.codename1.w.p firstView;
    private final com.codename1.w.p secondView;
    private final com.codename1.w.aw viewport;
    private final f_2 third;
    private final String title;
    private final com.codename1.w.p titleView;
    private final f_2 fourth;

    private ResultCallbackThree(PageViewer controller, f_2 first, f_2 second, com.codename1.w.p firstView, com.codename1.w.p secondView, com.codename1.w.aw viewport, f_2 third, String title, com.codename1.w.p titleView, f_2 fourth) {
        this.controller = controller;
        this.first = first;
        this.second = second;
        this.firstView = firstView;
        this.secondView = secondView;
        this.viewport = viewport;
        this.third = third;
        this.title = title;
        this.titleView = titleView;
        this.fourth = fourth;
    }

    public static com.codename1.w.b.b create(PageViewer controller, f_2 first, f_2 second, com.codename1.w.p firstView, com.codename1.w.p secondView, com.codename1.w.aw viewport, f_2 third, String title, com.codename1.w.p titleView, f_2 fourth) {
        return new ResultCallbackThree(controller, first, second, firstView, secondView, viewport, third, title, titleView, fourth);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // Four f_2 values and three views share types, so a swapped argument still compiles. This
        // order must track arrangeResultViewport's parameters.
        PageViewer.arrangeResultViewport(this.controller, this.first, this.second, this.firstView, this.secondView, this.viewport, this.third, this.title, this.titleView, this.fourth, result);
    }
}
