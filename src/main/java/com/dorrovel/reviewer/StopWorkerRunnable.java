package com.dorrovel.reviewer;

/**
 * Counterpart of StartWorkerRunnable. run calls PreviewReturnMotion.stopWorker on the captured
 * worker.
 */
final class StopWorkerRunnable implements Runnable {
    private final PreviewReturnMotion worker;

    private StopWorkerRunnable(PreviewReturnMotion worker) {
        this.worker = worker;
    }

    public static Runnable create(PreviewReturnMotion worker) {
        return new StopWorkerRunnable(worker);
    }

    @Override
    public void run() {
        PreviewReturnMotion.stopWorker(this.worker);
    }
}
