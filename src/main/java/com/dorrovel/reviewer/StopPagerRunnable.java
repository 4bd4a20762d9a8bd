package com.dorrovel.reviewer;

/**
 * Counterpart of StartPagerRunnable. run calls ImagePreviewPane.stopPager on the captured pager.
 */
final class StopPagerRunnable implements Runnable {
    private final ImagePreviewPane pager;

    private StopPagerRunnable(ImagePreviewPane pager) {
        this.pager = pager;
    }

    public static Runnable create(ImagePreviewPane pager) {
        return new StopPagerRunnable(pager);
    }

    @Override
    public void run() {
        ImagePreviewPane.stopPager(this.pager);
    }
}
