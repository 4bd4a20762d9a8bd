/*
 * Wraps PageViewer.thumbnailSlideOutDone in a Runnable so it can be passed as a completion
 * callback. get always returns the same object.
 */
package com.dorrovel.reviewer;

/**
 * One shared stateless instance.
 */
final class ThumbnailSlideOutDoneTask implements Runnable {
    private static final ThumbnailSlideOutDoneTask instance = new ThumbnailSlideOutDoneTask();

    private ThumbnailSlideOutDoneTask() {
    }

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        PageViewer.thumbnailSlideOutDone();
    }
}
