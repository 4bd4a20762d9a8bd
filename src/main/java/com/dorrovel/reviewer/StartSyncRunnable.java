package com.dorrovel.reviewer;

/**
 * Defers ReviewSyncer.resetFlipCount for the captured syncer. StopSyncRunnable calls
 * autoAdvancePage instead.
 */
final class StartSyncRunnable implements Runnable {
    private final ReviewSyncer syncer;

    private StartSyncRunnable(ReviewSyncer syncer) {
        this.syncer = syncer;
    }

    public static Runnable create(ReviewSyncer syncer) {
        return new StartSyncRunnable(syncer);
    }

    @Override
    public void run() {
        ReviewSyncer.resetFlipCount(this.syncer);
    }
}
