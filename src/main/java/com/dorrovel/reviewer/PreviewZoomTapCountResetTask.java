/*
 * Deferred task that, when run, calls PreviewZoomMotion.resetTapCount on the motion fixed at
 * creation; the private constructor makes create the only way to build one.
 */
package com.dorrovel.reviewer;

/**
 * Ends the double-tap window of the cover's pinch zoom.
 */
final class PreviewZoomTapCountResetTask implements Runnable {
    private final PreviewZoomMotion motion;

    private PreviewZoomTapCountResetTask(PreviewZoomMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewZoomMotion motion) {
        return new PreviewZoomTapCountResetTask(motion);
    }

    @Override
    public void run() {
        PreviewZoomMotion.resetTapCount(this.motion);
    }
}
