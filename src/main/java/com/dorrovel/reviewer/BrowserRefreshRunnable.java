/*
 * Wraps one d_2 so that, when run, it prints the "Recargando" log line and then calls m() on it.
 * PageChangeListener queues it for browsers whose page is one away from the page now shown.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

final class BrowserRefreshRunnable implements Runnable
{
    private final d_2 browser;
    
    private BrowserRefreshRunnable(d_2 browser)
    {
        this.browser = browser;
    }
    
    public static Runnable create(d_2 browser)
    {
        return new BrowserRefreshRunnable(browser);
    }

    @Override
    public void run()
    {
        System.out.println("Recargando");
        browser.m();
    }
    
}
