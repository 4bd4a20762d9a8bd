package com.dorrovel.reviewer;

final class ReviewRefreshTask implements Runnable {
    /**
     * One shared stateless instance. Running it only calls noOp().
     */
    private static final ReviewRefreshTask instance = new ReviewRefreshTask();

    private ReviewRefreshTask() {
    }

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        PageViewer.noOp();
    }
}
