/*
 * Replaces the tutorial's content with a retry panel once ConnectionCheckRunnable has seen a
 * disconnected status. run calls b_() on the tutorial and gives it a new layout. It then builds a
 * panel holding the message text, an icon set through com.codename1.w.w.a, and an f_2 with the
 * retry caption, and places that panel at Center. A RetryListener is passed to the f_2 through
 * g(), and M() is called on the tutorial last.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

final class NoInternetRunnable implements Runnable
{
    private final TutorialForm tutorial;
    
    private NoInternetRunnable(TutorialForm tutorial)
    {
        this.tutorial = tutorial;
    }
    
    public static Runnable create(TutorialForm tutorial)
    {
        return new NoInternetRunnable(tutorial);
    }

    @Override
    public void run()
    {
        tutorial.b_();
        
        tutorial.a(new com.codename1.w.e.a(2));

            com.codename1.w.ae text = new com.codename1.w.ae("Esta sección necesita Internet");
            text.a_("TextoBlanco");
            com.codename1.w.ae icon = new com.codename1.w.ae();
            icon.a_("TextoBlanco");
            com.codename1.w.w.a(icon, (char)0xe1da, 8f);
            f_2 retry = new f_2("Intenta de nuevo");
            retry.a_("Link");
        com.codename1.w.p retryPanel = new com.codename1.w.p(new com.codename1.w.e.b(2));
        retryPanel.d(text, com.codename1.w.e.c.b(new com.codename1.w.n[]{icon}), retry);
        tutorial.b("Center", retryPanel);
        retry.g(RetryListener.create(tutorial));
        tutorial.M();
    }
    
}
