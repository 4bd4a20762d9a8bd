package com.dorrovel.reviewer;

/**
 * Runs the form's handler later for one index fixed when the runnable was made.
 */
final class ReviewIndexTaskRunner implements Runnable {
    private final PageViewer owner;
    private final int index;

    private ReviewIndexTaskRunner(PageViewer owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public static Runnable of(PageViewer owner, int index) {
        return new ReviewIndexTaskRunner(owner, index);
    }

    @Override
    public void run() {
        PageViewer.access$12500(owner, index);
    }
}
