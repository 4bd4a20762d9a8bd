package com.dorrovel.reviewer;

/**
 * Restores the saved scroll after a reload and clears reloadPending.
 */
final class StateResetRunnable implements Runnable {
    private final PageViewer owner;

    private StateResetRunnable(PageViewer owner) {
        this.owner = owner;
    }

    public static Runnable create(PageViewer owner) {
        return new StateResetRunnable(owner);
    }

    @Override
    public void run() {
        PageViewer.resetState(owner);
    }
}
