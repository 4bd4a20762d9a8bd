/*
 * Deferred task that, when run, calls PreviewReturnMotion.resetTapCount on the motion fixed at
 * creation; the private constructor makes create the only way to build one.
 */
package com.dorrovel.reviewer;

/**
 * Ends the double-tap window of a popup's zoom.
 */
final class PreviewReturnTapCountResetTask implements Runnable {
    private final PreviewReturnMotion motion;

    private PreviewReturnTapCountResetTask(PreviewReturnMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewReturnMotion motion) {
        return new PreviewReturnTapCountResetTask(motion);
    }

    @Override
    public void run() {
        PreviewReturnMotion.resetTapCount(this.motion);
    }
}
