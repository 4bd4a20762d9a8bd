package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Same captured values as ItemUpdateRunnable, but run calls PageViewer.removeItem. Using the wrong
 * one of the two still compiles.
 */
final class ItemRemoveRunnable implements Runnable {
    private final PageViewer controller;
    private final f_2 source;
    private final com.codename1.w.aa adapter;
    private final com.codename1.w.p view;
    private final f_2 target;

    private ItemRemoveRunnable(PageViewer controller, f_2 source, com.codename1.w.aa adapter, com.codename1.w.p view, f_2 target) {
        this.controller = controller;
        this.source = source;
        this.adapter = adapter;
        this.view = view;
        this.target = target;
    }

    public static Runnable create(PageViewer controller, f_2 source, com.codename1.w.aa adapter, com.codename1.w.p view, f_2 target) {
        return new ItemRemoveRunnable(controller, source, adapter, view, target);
    }

    @Override
    public void run() {
        // source and target share a type, so keep their order matched to removeItem.
        PageViewer.removeItem(this.controller, this.source, this.adapter, this.view, this.target);
    }
}
