/*
 * Lets PageViewer.waitForThumbnailLayout be handed to a thread or queue as a Runnable. get always
 * returns the same object.
 */
package com.dorrovel.reviewer;

/**
 * Stateless, so a single shared instance is reused for every wait.
 */
final class ThumbnailLayoutWaitTask implements Runnable {
    private static final ThumbnailLayoutWaitTask instance = new ThumbnailLayoutWaitTask();

    private ThumbnailLayoutWaitTask() {
    }

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        PageViewer.waitForThumbnailLayout();
    }
}
