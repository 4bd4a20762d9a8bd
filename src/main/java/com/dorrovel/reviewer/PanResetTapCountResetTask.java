/*
 * A Runnable that, when run, calls PreviewPanResetMotion.resetTapCount on the motion captured at
 * creation. It holds nothing else, so running it again just repeats the same call.
 */
package com.dorrovel.reviewer;

/**
 * Ends the double-tap window of a page's double-tap zoom.
 */
final class PanResetTapCountResetTask implements Runnable {
    private final PreviewPanResetMotion motion;

    private PanResetTapCountResetTask(PreviewPanResetMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewPanResetMotion motion) {
        return new PanResetTapCountResetTask(motion);
    }

    @Override
    public void run() {
        PreviewPanResetMotion.resetTapCount(this.motion);
    }
}
