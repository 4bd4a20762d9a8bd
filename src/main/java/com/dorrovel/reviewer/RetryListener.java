/*
 * Attached to the retry control that NoInternetRunnable builds. On an event it calls b_() on the
 * tutorial, runs loadTutorial again, which also starts a fresh connection check, and then calls
 * M().
 */
package com.dorrovel.reviewer;

final class RetryListener implements com.codename1.w.b.b
{
    private final TutorialForm tutorial;
    
    private RetryListener(TutorialForm tutorial)
    {
        this.tutorial = tutorial;
    }
    
    public static com.codename1.w.b.b create(TutorialForm tutorial)
    {
        return new RetryListener(tutorial);
    }

    @Override
    public void a(com.codename1.w.b.a evt)
    {
        tutorial.b_();
        tutorial.loadTutorial();
        tutorial.M();
    }
    
}
