package com.dorrovel.reviewer;

/**
 * Defers PreviewReturnMotion.startWorker for the captured worker. StopWorkerRunnable calls
 * stopWorker instead.
 */
final class StartWorkerRunnable implements Runnable {
    private final PreviewReturnMotion worker;

    private StartWorkerRunnable(PreviewReturnMotion worker) {
        this.worker = worker;
    }

    public static Runnable create(PreviewReturnMotion worker) {
        return new StartWorkerRunnable(worker);
    }

    @Override
    public void run() {
        PreviewReturnMotion.startWorker(this.worker);
    }
}
