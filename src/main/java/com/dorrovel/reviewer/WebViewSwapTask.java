/*
 * Defers PageViewer.swapInWebView for one web view, its frame, its placeholder and its local path
 * into a Runnable. localPath comes last here but second in WebFileWaitTask; the differing types
 * keep a mixed-up order from compiling.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Swaps the placeholder for the web view once its file exists.
 */
final class WebViewSwapTask implements Runnable {
    private final PageViewer owner;
    private final d_2 webView;
    private final com.codename1.w.p webFrame;
    private final com.codename1.w.ae placeholder;
    private final String localPath;

    private WebViewSwapTask(PageViewer owner, d_2 webView, com.codename1.w.p webFrame, com.codename1.w.ae placeholder, String localPath) {
        this.owner = owner;
        this.webView = webView;
        this.webFrame = webFrame;
        this.placeholder = placeholder;
        this.localPath = localPath;
    }

    public static Runnable create(PageViewer owner, d_2 webView, com.codename1.w.p webFrame, com.codename1.w.ae placeholder, String localPath) {
        return new WebViewSwapTask(owner, webView, webFrame, placeholder, localPath);
    }

    @Override
    public void run() {
        // All five values go on exactly as captured; nothing here checks that the file exists.
        PageViewer.swapInWebView(owner, webView, webFrame, placeholder, localPath);
    }
}
