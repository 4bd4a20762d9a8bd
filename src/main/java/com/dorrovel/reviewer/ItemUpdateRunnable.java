package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Defers PageViewer.updateItemAdapter with the five values captured at creation.
 * ItemRemoveRunnable takes the same arguments but calls removeItem.
 */
final class ItemUpdateRunnable implements Runnable {
    private final PageViewer controller;
    private final f_2 source;
    private final com.codename1.w.aa adapter;
    private final com.codename1.w.p view;
    private final f_2 target;

    private ItemUpdateRunnable(PageViewer controller, f_2 source, com.codename1.w.aa adapter, com.codename1.w.p view, f_2 target) {
        this.controller = controller;
        this.source = source;
        this.adapter = adapter;
        this.view = view;
        this.target = target;
    }

    public static Runnable create(PageViewer controller, f_2 source, com.codename1.w.aa adapter, com.codename1.w.p view, f_2 target) {
        return new ItemUpdateRunnable(controller, source, adapter, view, target);
    }

    @Override
    public void run() {
        // source and target share a type, so their order must match updateItemAdapter.
        PageViewer.updateItemAdapter(this.controller, this.source, this.adapter, this.view, this.target);
    }
}
