package com.dorrovel.reviewer;

/**
 * Runs the form's handler later for one index fixed when the runnable was made.
 */
final class ReviewIndexTaskRunner implements Runnable {
    private final ReviewPagesForm owner;
    private final int index;

    private ReviewIndexTaskRunner(ReviewPagesForm owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public static Runnable of(ReviewPagesForm owner, int index) {
        return new ReviewIndexTaskRunner(owner, index);
    }

    @Override
    public void run() {
        ReviewPagesForm.access$12500(owner, index);
    }
}
