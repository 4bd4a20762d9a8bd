package com.dorrovel.reviewer;

/**
 * Defers PreviewZoomMotion.startPageWorker for the captured page worker. StopPageWorkerRunnable
 * calls stopPageWorker instead.
 */
final class StartPageWorkerRunnable implements Runnable {
    private final PreviewZoomMotion pageWorker;

    private StartPageWorkerRunnable(PreviewZoomMotion pageWorker) {
        this.pageWorker = pageWorker;
    }

    public static Runnable create(PreviewZoomMotion pageWorker) {
        return new StartPageWorkerRunnable(pageWorker);
    }

    @Override
    public void run() {
        PreviewZoomMotion.startPageWorker(this.pageWorker);
    }
}
