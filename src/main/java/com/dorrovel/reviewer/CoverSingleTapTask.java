/*
 * A Runnable bound to one pane; run calls the static ImagePreviewPane.handleSingleTap with it. The
 * outcome therefore depends on the pane's state when the task runs, not when it was created.
 */
package com.dorrovel.reviewer;

/**
 * Runs after the cover's double-tap window: a single tap opens or hides the detail menu.
 */
final class CoverSingleTapTask implements Runnable {
    private final ImagePreviewPane pane;

    private CoverSingleTapTask(ImagePreviewPane pane) {
        this.pane = pane;
    }

    public static Runnable create(ImagePreviewPane pane) {
        return new CoverSingleTapTask(pane);
    }

    @Override
    public void run() {
        ImagePreviewPane.handleSingleTap(this.pane);
    }
}
