package com.dorrovel.reviewer;

/**
 * Defers ImagePreviewPane.startPager for the captured pager. StopPagerRunnable calls stopPager
 * instead.
 */
final class StartPagerRunnable implements Runnable {
    private final ImagePreviewPane pager;

    private StartPagerRunnable(ImagePreviewPane pager) {
        this.pager = pager;
    }

    public static Runnable create(ImagePreviewPane pager) {
        return new StartPagerRunnable(pager);
    }

    @Override
    public void run() {
        ImagePreviewPane.startPager(this.pager);
    }
}
