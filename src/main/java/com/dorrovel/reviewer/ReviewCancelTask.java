package com.dorrovel.reviewer;

final class ReviewCancelTask implements Runnable {
    /**
     * Stateless, so a single shared instance is reused for every cancel.
     */
    private static final ReviewCancelTask instance = new ReviewCancelTask();

    private ReviewCancelTask() {
    }

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        PageViewer.access$11400();
    }
}
