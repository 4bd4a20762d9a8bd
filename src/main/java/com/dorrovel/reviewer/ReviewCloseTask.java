package com.dorrovel.reviewer;

final class ReviewCloseTask implements Runnable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final ReviewCloseTask instance = new ReviewCloseTask();

    private ReviewCloseTask() {
    }

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        PageViewer.access$12600();
    }
}
