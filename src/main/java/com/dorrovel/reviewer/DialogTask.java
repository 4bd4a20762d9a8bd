package com.dorrovel.reviewer;

/**
 * Runnable that forwards to ReviewDownloadRequest.onDownloaded, so the finished download's UI work
 * runs where h_2.a posts it.
 */
final class DialogTask implements Runnable {

    private final ReviewDownloadRequest screen;

    private DialogTask(ReviewDownloadRequest screen) {
        this.screen = screen;
    }

    public static Runnable create(ReviewDownloadRequest screen) {
        return new DialogTask(screen);
    }

    @Override
    public void run() {
        // No thread handling here; onDownloaded runs on whichever thread calls run().
        this.screen.onDownloaded();
    }
}
