/*
 * Holds one d_2 and, when run, only calls m() on it, with no log line. PageChangeListener queues
 * it for every browser whose page fails the neighbourhood test against the page now shown.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

final class BrowserReloadRunnable implements Runnable
{
    private final d_2 browser;
    
    private BrowserReloadRunnable(d_2 browser)
    {
        this.browser = browser;
    }
    
    public static Runnable create(d_2 browser)
    {
        return new BrowserReloadRunnable(browser);
    }

    @Override
    public void run()
    {
        browser.m();
    }
    
}
