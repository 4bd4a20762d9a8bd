/*
 * Binds a column, a spinner and a browser, all captured at creation, to load events. Each call of
 * a forwards them, with the event, to the static PageViewer.onWebPageLoaded. WebSpinnerHideTask
 * carries the same three values but no event.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * The browser's onLoad listener: has the loading spinner taken away.
 */
final class WebPageLoadListener implements com.codename1.w.b.b {
    private final com.codename1.w.p closeColumn;
    private final com.codename1.f.d spinner;
    private final d_2 browser;

    private WebPageLoadListener(com.codename1.w.p closeColumn, com.codename1.f.d spinner, d_2 browser) {
        this.closeColumn = closeColumn;
        this.spinner = spinner;
        this.browser = browser;
    }

    public static com.codename1.w.b.b of(com.codename1.w.p closeColumn, com.codename1.f.d spinner, d_2 browser) {
        return new WebPageLoadListener(closeColumn, spinner, browser);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.onWebPageLoaded(closeColumn, spinner, browser, event);
    }
}
