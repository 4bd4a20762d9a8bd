package com.dorrovel.reviewer;

/**
 * Counterpart of StartSyncRunnable. run calls ReviewSyncer.autoAdvancePage on the captured syncer.
 */
final class StopSyncRunnable implements Runnable {
    private final ReviewSyncer syncer;

    private StopSyncRunnable(ReviewSyncer syncer) {
        this.syncer = syncer;
    }

    public static Runnable create(ReviewSyncer syncer) {
        return new StopSyncRunnable(syncer);
    }

    @Override
    public void run() {
        ReviewSyncer.autoAdvancePage(this.syncer);
    }
}
