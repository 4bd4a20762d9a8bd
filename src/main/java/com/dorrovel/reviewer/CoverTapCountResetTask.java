/*
 * A Runnable bound to one pane; run calls the static ImagePreviewPane.resetTapCount on it. It
 * keeps no state of its own, so it can be queued more than once.
 */
package com.dorrovel.reviewer;

/**
 * Ends the cover's double-tap window: the next tap counts as a first tap again.
 */
final class CoverTapCountResetTask implements Runnable {
    private final ImagePreviewPane pane;

    private CoverTapCountResetTask(ImagePreviewPane pane) {
        this.pane = pane;
    }

    public static Runnable create(ImagePreviewPane pane) {
        return new CoverTapCountResetTask(pane);
    }

    @Override
    public void run() {
        ImagePreviewPane.resetTapCount(this.pane);
    }
}
