package com.dorrovel.reviewer;

/**
 * Defers PageViewer.updateText with a key and container fixed at creation. TextClearRunnable
 * captures the same pair for clearText.
 */
final class TextUpdateRunnable implements Runnable {
    private final PageViewer controller;
    private final String key;
    private final com.codename1.w.ae container;

    private TextUpdateRunnable(PageViewer controller, String key, com.codename1.w.ae container) {
        this.controller = controller;
        this.key = key;
        this.container = container;
    }

    public static Runnable create(PageViewer controller, String key, com.codename1.w.ae container) {
        return new TextUpdateRunnable(controller, key, container);
    }

    @Override
    public void run() {
        PageViewer.updateText(this.controller, this.key, this.container);
    }
}
