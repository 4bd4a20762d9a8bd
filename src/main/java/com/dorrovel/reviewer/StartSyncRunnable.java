package com.dorrovel.reviewer;

/**
 * Defers ReviewSyncer.startSync for the captured syncer. StopSyncRunnable calls stopSync instead.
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
        ReviewSyncer.startSync(this.syncer);
    }
}
