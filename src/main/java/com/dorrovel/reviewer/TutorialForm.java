/*
 * A container that gives a new d_2 the tutorial address, places it at Center and starts a
 * background connection check each time loadTutorial runs. The constructor runs it once, and
 * RetryListener runs it again after NoInternetRunnable has shown the retry panel.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;

public class TutorialForm extends com.codename1.w.p
{
    
    public TutorialForm()
    {
        super();
        
        loadTutorial();
        
    }
    
    final void loadTutorial()
    {
        a(new com.codename1.w.e.a());
    
            d_2 webView = new d_2();
            webView.b("https://www.publisher.example/tutorial/");
        b("Center", webView);
        new Thread(ConnectionCheckRunnable.create(this)).start();
    }
    
}
