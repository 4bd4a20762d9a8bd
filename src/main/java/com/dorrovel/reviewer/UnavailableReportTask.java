/*
 * Wraps one callback in a Runnable so that ConnectivityChecker.reportUnavailable can be scheduled.
 * create only stores the reference, and every run reports to that same callback again.
 */
package com.dorrovel.reviewer;

/**
 * Hands its callback to ConnectivityChecker.reportUnavailable on whichever thread runs it.
 */
final class UnavailableReportTask implements Runnable
{
    private final com.codename1.x.n callback;
    
    private UnavailableReportTask(com.codename1.x.n callback)
    {
        this.callback = callback;
    }
    
    public static Runnable create(com.codename1.x.n callback)
    {
        return new UnavailableReportTask(callback);
    }

    @Override
    public void run()
    {
        ConnectivityChecker.reportUnavailable(callback);
    }
    
}
