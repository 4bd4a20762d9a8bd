package com.dorrovel.reviewer;

/**
 * Counterpart of StartPageWorkerRunnable. run calls PreviewZoomMotion.stopPageWorker on the
 * captured page worker.
 */
final class StopPageWorkerRunnable implements Runnable {
    private final PreviewZoomMotion pageWorker;

    private StopPageWorkerRunnable(PreviewZoomMotion pageWorker) {
        this.pageWorker = pageWorker;
    }

    public static Runnable create(PreviewZoomMotion pageWorker) {
        return new StopPageWorkerRunnable(pageWorker);
    }

    @Override
    public void run() {
        PreviewZoomMotion.stopPageWorker(this.pageWorker);
    }
}
