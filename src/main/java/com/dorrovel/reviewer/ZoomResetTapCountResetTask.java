/*
 * Wraps one PreviewZoomResetMotion in a Runnable so resetTapCount can run later. It mirrors
 * TapCountResetTask, which does the same for PreviewMotion.resetPress.
 */
package com.dorrovel.reviewer;

/**
 * Ends the double-tap window of a page's pinch zoom.
 */
final class ZoomResetTapCountResetTask implements Runnable {
    private final PreviewZoomResetMotion motion;

    private ZoomResetTapCountResetTask(PreviewZoomResetMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewZoomResetMotion motion) {
        return new ZoomResetTapCountResetTask(motion);
    }

    @Override
    public void run() {
        PreviewZoomResetMotion.resetTapCount(this.motion);
    }
}
