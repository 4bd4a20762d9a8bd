/*
 * Carries the thumbnail row, its last thumbnail and a flag holder into
 * PageViewer.centreThumbnailRow, so the centring can run later as a queued Runnable.
 */
package com.dorrovel.reviewer;

/**
 * Scrolls the thumbnail row once it is laid out. scrollReady is shared with the row.
 */
final class ThumbnailCentreTask implements Runnable {
    private final com.codename1.w.p thumbnailRow;
    private final com.codename1.w.n lastThumb;
    /**
     * Kept by reference, not copied. Whatever is written into scrollReady[0] during run is seen by
     * every other holder of the same array.
     */
    private final Boolean[] scrollReady;

    private ThumbnailCentreTask(com.codename1.w.p thumbnailRow, com.codename1.w.n lastThumb, Boolean[] scrollReady) {
        this.thumbnailRow = thumbnailRow;
        this.lastThumb = lastThumb;
        this.scrollReady = scrollReady;
    }

    public static Runnable of(com.codename1.w.p thumbnailRow, com.codename1.w.n lastThumb, Boolean[] scrollReady) {
        return new ThumbnailCentreTask(thumbnailRow, lastThumb, scrollReady);
    }

    @Override
    public void run() {
        PageViewer.centreThumbnailRow(thumbnailRow, lastThumb, scrollReady);
    }
}
