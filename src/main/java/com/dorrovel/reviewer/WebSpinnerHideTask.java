/*
 * Carries the same column, spinner and browser as WebPageLoadListener into
 * PageViewer.hideWebLoadingSpinner, but without an event, so the removal can run as a queued
 * Runnable instead of from inside the callback.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Takes the loading spinner away once the web page has loaded.
 */
final class WebSpinnerHideTask implements Runnable {
    private final com.codename1.w.p closeColumn;
    private final com.codename1.f.d spinner;
    private final d_2 browser;

    private WebSpinnerHideTask(com.codename1.w.p closeColumn, com.codename1.f.d spinner, d_2 browser) {
        this.closeColumn = closeColumn;
        this.spinner = spinner;
        this.browser = browser;
    }

    public static Runnable create(com.codename1.w.p closeColumn, com.codename1.f.d spinner, d_2 browser) {
        return new WebSpinnerHideTask(closeColumn, spinner, browser);
    }

    @Override
    public void run() {
        PageViewer.hideWebLoadingSpinner(closeColumn, spinner, browser);
    }
}
