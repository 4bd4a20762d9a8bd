package com.dorrovel.reviewer;

/**
 * Defers PageViewer.attachViewport for the viewport fixed at creation.
 */
final class ViewAttachRunnable implements Runnable {
    private final com.codename1.w.aw viewport;

    private ViewAttachRunnable(com.codename1.w.aw viewport) {
        this.viewport = viewport;
    }

    public static Runnable create(com.codename1.w.aw viewport) {
        return new ViewAttachRunnable(viewport);
    }

    @Override
    public void run() {
        PageViewer.attachViewport(this.viewport);
    }
}
