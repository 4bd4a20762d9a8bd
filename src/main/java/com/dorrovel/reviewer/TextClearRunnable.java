package com.dorrovel.reviewer;

/**
 * Counterpart of TextUpdateRunnable with the same fields. run calls PageViewer.clearText instead
 * of updateText.
 */
final class TextClearRunnable implements Runnable {
    private final PageViewer controller;
    private final String key;
    private final com.codename1.w.ae container;

    private TextClearRunnable(PageViewer controller, String key, com.codename1.w.ae container) {
        this.controller = controller;
        this.key = key;
        this.container = container;
    }

    public static Runnable create(PageViewer controller, String key, com.codename1.w.ae container) {
        return new TextClearRunnable(controller, key, container);
    }

    @Override
    public void run() {
        PageViewer.clearText(this.controller, this.key, this.container);
    }
}
