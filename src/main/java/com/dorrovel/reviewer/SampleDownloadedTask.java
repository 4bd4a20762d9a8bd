/*
 * Deferred task that calls onDownloaded on the request fixed at creation. It carries no other
 * state, so running it twice calls onDownloaded twice.
 */
package com.dorrovel.reviewer;

/**
 * Runnable that forwards to ReviewDownloadRequest.onDownloaded, so the finished download's UI work
 * runs where h_2.a posts it.
 */
final class SampleDownloadedTask implements Runnable {

    private final ReviewDownloadRequest request;

    private SampleDownloadedTask(ReviewDownloadRequest request) {
        this.request = request;
    }

    public static Runnable create(ReviewDownloadRequest request) {
        return new SampleDownloadedTask(request);
    }

    @Override
    public void run() {
        // No thread handling here; onDownloaded runs on whichever thread calls run().
        this.request.onDownloaded();
    }
}
