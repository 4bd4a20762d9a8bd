/*
 * Swaps a browser inside its holder container for a new d_2 that is given the same address. run
 * acts only when page.w(browser) is true. It reads the old browser's address from l(), gives the
 * old one a different address, calls p() on it and passes it to page.b(). It then passes the new
 * browser to page.r(), calls M() on the owner form, hands the new browser the saved address, and
 * stores it in the shared map under the same page key.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

import java.util.Hashtable;

final class BrowserReplaceRunnable implements Runnable
{
    private final PublicationForm owner;
    private final com.codename1.w.p page;
    private final d_2 browser;
    private final Hashtable browsers;
    private final Integer index;
    
    private BrowserReplaceRunnable(PublicationForm owner, com.codename1.w.p page, d_2 browser, Hashtable browsers, Integer index)
    {
        this.owner = owner;
        this.page = page;
        this.browser = browser;
        this.browsers = browsers;
        this.index = index;
    }
    
    public static Runnable create(PublicationForm owner, com.codename1.w.p page, d_2 browser, Hashtable browsers, Integer index)
    {
        return new BrowserReplaceRunnable(owner, page, browser, browsers, index);
    }

    @Override
    public void run()
    {
        if(page.w(browser))
            {
                //Sustituye el navegador por uno nuevo que carga la misma dirección
                final String lastUrl = browser.l();

                browser.b("http://www.google.es");
                browser.p();
                page.b(browser);

                final d_2 cloneBrowser = new d_2()
                    {
                        @Override
                        protected com.codename1.w.c.a f()
                          {
                            // The new browser's f() builds its value from the old browser's d_()
                            // and al(), so it carries those settings over from the browser it
                            // replaces.
                            return new com.codename1.w.c.a(browser.d_(), browser.al());
                          }
                    };

                page.r(cloneBrowser);
                owner.M();
                cloneBrowser.b(lastUrl);
                // Overwriting the entry keeps the page key pointing at the browser that now sits
                // in the holder; without it, the next page change would queue work for the
                // replaced one.
                browsers.put(index, cloneBrowser);
            }
    }
    
}
