package com.dorrovel.reviewer;

/**
 * Deferred call with two containers fixed at construction. They reach the handler in the order
 * they were given to of().
 */
final class ReviewPairTaskRunner implements Runnable {
    private final PageViewer owner;
    private final com.codename1.w.p first;
    private final com.codename1.w.p second;

    private ReviewPairTaskRunner(PageViewer owner, com.codename1.w.p first, com.codename1.w.p second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public static Runnable of(PageViewer owner, com.codename1.w.p first, com.codename1.w.p second) {
        return new ReviewPairTaskRunner(owner, first, second);
    }

    @Override
    public void run() {
        PageViewer.access$11100(owner, first, second);
    }
}
