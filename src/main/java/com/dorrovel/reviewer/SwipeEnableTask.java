/*
 * Wraps PageViewer.enableSwipe for one viewer in a Runnable so the call can be queued for later,
 * while enableSwipe decides whether the swipe really comes back.
 */
package com.dorrovel.reviewer;

/**
 * Turns the page swipe back on unless the detail menu is open.
 */
final class SwipeEnableTask implements Runnable {
    private final PageViewer owner;

    private SwipeEnableTask(PageViewer owner) {
        this.owner = owner;
    }

    public static Runnable create(PageViewer owner) {
        return new SwipeEnableTask(owner);
    }

    @Override
    public void run() {
        PageViewer.enableSwipe(owner);
    }
}
