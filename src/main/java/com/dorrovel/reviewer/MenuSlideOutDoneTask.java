/*
 * Runnable that calls PageViewer.menuSlideOutDone when run, for callers that need a Runnable.
 */
package com.dorrovel.reviewer;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class MenuSlideOutDoneTask implements Runnable {
    private static final MenuSlideOutDoneTask instance = new MenuSlideOutDoneTask();

    private MenuSlideOutDoneTask() {
    }

    /**
     * Returns the same instance on every call.
     */
    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        PageViewer.menuSlideOutDone();
    }
}
