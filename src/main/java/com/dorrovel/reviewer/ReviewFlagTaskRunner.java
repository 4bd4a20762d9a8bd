package com.dorrovel.reviewer;

/**
 * Defers a call with a container, a node and a Boolean array. The array is stored, not copied, so
 * the handler sees later writes to it.
 */
final class ReviewFlagTaskRunner implements Runnable {
    private final com.codename1.w.p container;
    private final com.codename1.w.n node;
    private final Boolean[] flags;

    private ReviewFlagTaskRunner(com.codename1.w.p container, com.codename1.w.n node, Boolean[] flags) {
        this.container = container;
        this.node = node;
        this.flags = flags;
    }

    public static Runnable of(com.codename1.w.p container, com.codename1.w.n node, Boolean[] flags) {
        return new ReviewFlagTaskRunner(container, node, flags);
    }

    @Override
    public void run() {
        PageViewer.access$11300(container, node, flags);
    }
}
