/*
 * VideoTouchSurface creates one of these on release and hands it to h_2.b. run then does the 200
 * ms sleep in waitAndClearFlag and passes a TouchFlagClearTask on.
 */
package com.dorrovel.reviewer;

/**
 * The Boolean array is kept by reference, so VideoTouchSurface.waitAndClearFlag acts on the
 * caller's own array.
 */
final class TouchFlagWaitTask implements Runnable {
    private final Boolean[] videoTouched;

    private TouchFlagWaitTask(Boolean[] videoTouched) {
        this.videoTouched = videoTouched;
    }

    public static Runnable create(Boolean[] videoTouched) {
        return new TouchFlagWaitTask(videoTouched);
    }

    @Override
    public void run() {
        VideoTouchSurface.waitAndClearFlag(this.videoTouched);
    }
}
