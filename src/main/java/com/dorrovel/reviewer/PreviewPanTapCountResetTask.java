/*
 * Deferred task that, when run, calls PreviewPanMotion.resetTapCount on the one motion fixed at
 * creation; the private constructor makes create the only way to build it.
 */
package com.dorrovel.reviewer;

/**
 * Ends the double-tap window of the cover's double-tap zoom.
 */
final class PreviewPanTapCountResetTask implements Runnable {
    private final PreviewPanMotion motion;

    private PreviewPanTapCountResetTask(PreviewPanMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewPanMotion motion) {
        return new PreviewPanTapCountResetTask(motion);
    }

    @Override
    public void run() {
        PreviewPanMotion.resetTapCount(this.motion);
    }
}
