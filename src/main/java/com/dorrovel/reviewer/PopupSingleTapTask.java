/*
 * PopupView arms this on a 200 ms timer at the first outside touch, before the 500 ms reset; it
 * keeps nothing but the popup.
 */
package com.dorrovel.reviewer;

/**
 * Counterpart of PopupTapCountResetTask. run calls PopupView.handleSingleTap on the captured
 * popup.
 */
final class PopupSingleTapTask implements Runnable {
    private final PopupView popup;

    private PopupSingleTapTask(PopupView popup) {
        this.popup = popup;
    }

    public static Runnable create(PopupView popup) {
        return new PopupSingleTapTask(popup);
    }

    @Override
    public void run() {
        PopupView.handleSingleTap(this.popup);
    }
}
