/*
 * Packages a viewer, a local file path, a web view, its frame and a placeholder, so that
 * PageViewer.waitForWebFile can run on whichever thread executes this Runnable. WebViewSwapTask
 * takes the same five values in a different order for the swap step.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Waits for a web page's file to be extracted, then has the web view swapped in.
 */
final class WebFileWaitTask implements Runnable {
    private final PageViewer owner;
    private final String localPath;
    private final d_2 webView;
    private final com.codename1.w.p webFrame;
    private final com.codename1.w.ae placeholder;

    private WebFileWaitTask(PageViewer owner, String localPath, d_2 webView, com.codename1.w.p webFrame, com.codename1.w.ae placeholder) {
        this.owner = owner;
        this.localPath = localPath;
        this.webView = webView;
        this.webFrame = webFrame;
        this.placeholder = placeholder;
    }

    public static Runnable create(PageViewer owner, String localPath, d_2 webView, com.codename1.w.p webFrame, com.codename1.w.ae placeholder) {
        return new WebFileWaitTask(owner, localPath, webView, webFrame, placeholder);
    }

    @Override
    public void run() {
        // The order here is owner, localPath, webView, webFrame, placeholder. The swap task puts
        // localPath last instead.
        PageViewer.waitForWebFile(owner, localPath, webView, webFrame, placeholder);
    }
}
