/*
 * Runs on the background thread that TutorialForm starts. It turns the result of org.a.a.a.a()
 * into a string, and only when that string is exactly "DISCONNECTED" does it hand a
 * NoInternetRunnable for the same tutorial to h_2.a().
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;

final class ConnectionCheckRunnable implements Runnable
{
    private final TutorialForm tutorial;
    
    private ConnectionCheckRunnable(TutorialForm tutorial)
    {
        this.tutorial = tutorial;
    }
    
    public static Runnable create(TutorialForm tutorial)
    {
        return new ConnectionCheckRunnable(tutorial);
    }

    @Override
    public void run()
    {
        String status = org.a.a.a.a().toString();
        if(status.equals("DISCONNECTED"))
            h_2.a(NoInternetRunnable.create(tutorial));
    }
    
}
