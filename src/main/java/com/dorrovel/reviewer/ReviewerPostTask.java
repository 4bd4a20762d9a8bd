package com.dorrovel.reviewer;

/**
 * Defers runReviewerPost on the captured panel until this Runnable is run.
 */
final class ReviewerPostTask implements Runnable {
    private final PageViewer owner;
    private final com.codename1.w.p panel;

        private ReviewerPostTask(PageViewer owner, com.codename1.w.p panel) {
            this.owner = owner;
            this.panel = panel;
        }

        public static Runnable create(PageViewer owner, com.codename1.w.p panel) {
            return new ReviewerPostTask(owner, panel);
        }

    @Override
    public void run() {
            PageViewer.runReviewerPost(owner, panel);
    }
}
