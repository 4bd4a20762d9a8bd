/*
 * Deferred task that, when run, calls PreviewReturnMotion.finish on the motion fixed at creation;
 * the private constructor makes create the only way to build one.
 */
package com.dorrovel.reviewer;

/**
 * Removes a popup's zoom after it has zoomed back out.
 */
final class PreviewReturnFinishTask implements Runnable {
    private final PreviewReturnMotion motion;

    private PreviewReturnFinishTask(PreviewReturnMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewReturnMotion motion) {
        return new PreviewReturnFinishTask(motion);
    }

    @Override
    public void run() {
        PreviewReturnMotion.finish(this.motion);
    }
}
