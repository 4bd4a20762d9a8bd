/*
 * Binds a viewer, a parent container, a dialog shell and a web view to close events. Each call of
 * a forwards all four, plus the event, to PageViewer.closeWebView, where the removal and the
 * webViews bookkeeping happen.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * A web view's close button: removes it and drops it from webViews.
 */
final class WebViewCloseListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.w.p parent;
    private final com.codename1.w.p dialogShell;
    /**
     * Captured once, so each close button stays tied to the view it was made for.
     */
    private final d_2 webView;

    private WebViewCloseListener(PageViewer owner, com.codename1.w.p parent, com.codename1.w.p dialogShell, d_2 webView) {
        this.owner = owner;
        this.parent = parent;
        this.dialogShell = dialogShell;
        this.webView = webView;
    }

    public static com.codename1.w.b.b create(PageViewer owner, com.codename1.w.p parent, com.codename1.w.p dialogShell, d_2 webView) {
        return new WebViewCloseListener(owner, parent, dialogShell, webView);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.closeWebView(owner, parent, dialogShell, webView, evt);
    }
}
