package com.dorrovel.reviewer;

/**
 * Defers PageViewer.resetState for the controller captured at creation.
 */
final class StateResetRunnable implements Runnable {
    private final PageViewer controller;

    private StateResetRunnable(PageViewer controller) {
        this.controller = controller;
    }

    public static Runnable create(PageViewer controller) {
        return new StateResetRunnable(controller);
    }

    @Override
    public void run() {
        PageViewer.resetState(this.controller);
    }
}
