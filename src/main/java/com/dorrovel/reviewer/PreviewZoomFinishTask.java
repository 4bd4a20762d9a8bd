/*
 * Deferred task that, when run, calls PreviewZoomMotion.finish on the motion fixed at creation;
 * the private constructor makes create the only way to build one.
 */
package com.dorrovel.reviewer;

/**
 * Removes the cover's pinch zoom after it has zoomed back out.
 */
final class PreviewZoomFinishTask implements Runnable {
    private final PreviewZoomMotion motion;

    private PreviewZoomFinishTask(PreviewZoomMotion motion) {
        this.motion = motion;
    }

    public static Runnable create(PreviewZoomMotion motion) {
        return new PreviewZoomFinishTask(motion);
    }

    @Override
    public void run() {
        PreviewZoomMotion.finish(this.motion);
    }
}
