package com.dorrovel.reviewer;

/**
 * Hands its task to ConnectivityChecker.reportUnavailable on whichever thread runs it.
 */
final class ForwardingRunnable implements Runnable
{
    private final com.codename1.x.n task;
    
    private ForwardingRunnable(com.codename1.x.n task)
    {
        this.task = task;
    }
    
    public static Runnable create(com.codename1.x.n task)
    {
        return new ForwardingRunnable(task);
    }

    @Override
    public void run()
    {
        ConnectivityChecker.reportUnavailable(task);
    }
    
}
