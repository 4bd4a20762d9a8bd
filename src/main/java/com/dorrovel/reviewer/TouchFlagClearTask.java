/*
 * VideoTouchSurface.waitAndClearFlag passes one of these to h_2.a after its 200 ms sleep. run then
 * sets element 0 of the shared array to false through clearFlag.
 */
package com.dorrovel.reviewer;

/**
 * The Boolean array is kept by reference, so VideoTouchSurface.clearFlag acts on the caller's own
 * array.
 */
final class TouchFlagClearTask implements Runnable {
    private final Boolean[] videoTouched;

    private TouchFlagClearTask(Boolean[] videoTouched) {
        this.videoTouched = videoTouched;
    }

    public static Runnable create(Boolean[] videoTouched) {
        return new TouchFlagClearTask(videoTouched);
    }

    @Override
    public void run() {
        VideoTouchSurface.clearFlag(this.videoTouched);
    }
}
