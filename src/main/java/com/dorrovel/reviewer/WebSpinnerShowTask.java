/*
 * Defers PageViewer.showWebLoadingSpinner for one viewer, column and spinner into a Runnable.
 * Unlike the hide side, it carries the viewer and no browser.
 */
package com.dorrovel.reviewer;

/**
 * Adds the loading spinner under the web panel's close button.
 */
final class WebSpinnerShowTask implements Runnable {
    private final PageViewer owner;
    private final com.codename1.w.p closeColumn;
    private final com.codename1.f.d spinner;

    private WebSpinnerShowTask(PageViewer owner, com.codename1.w.p closeColumn, com.codename1.f.d spinner) {
        this.owner = owner;
        this.closeColumn = closeColumn;
        this.spinner = spinner;
    }

    public static Runnable of(PageViewer owner, com.codename1.w.p closeColumn, com.codename1.f.d spinner) {
        return new WebSpinnerShowTask(owner, closeColumn, spinner);
    }

    @Override
    public void run() {
        PageViewer.showWebLoadingSpinner(owner, closeColumn, spinner);
    }
}
