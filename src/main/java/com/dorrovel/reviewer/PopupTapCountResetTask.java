/*
 * PopupView arms this on a 500 ms timer at the first outside touch, so a second outside touch is
 * treated as the second tap only inside that window.
 */
package com.dorrovel.reviewer;

/**
 * Defers PopupView.resetTapCount for the captured popup. PopupSingleTapTask calls
 * handleSingleTap instead.
 */
final class PopupTapCountResetTask implements Runnable {
    private final PopupView popup;

    private PopupTapCountResetTask(PopupView popup) {
        this.popup = popup;
    }

    public static Runnable create(PopupView popup) {
        return new PopupTapCountResetTask(popup);
    }

    @Override
    public void run() {
        PopupView.resetTapCount(this.popup);
    }
}
