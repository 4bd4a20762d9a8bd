/*
 * Implements g. All four scroll values and the coverScrollY holder go to the static
 * PageViewer.trackCoverScroll. The holder is an array held by reference, so what that method
 * stores in it is visible to every other holder.
 */
package com.dorrovel.reviewer;

/**
 * Scroll listener of the cover: keeps its latest scrollY in the holder that ImagePreviewPane
 * reads.
 */
final class CoverScrollListener implements com.codename1.w.b.g {
    private final Integer[] coverScrollY;

    private CoverScrollListener(Integer[] coverScrollY) {
        this.coverScrollY = coverScrollY;
    }

    public static com.codename1.w.b.g of(Integer[] coverScrollY) {
        return new CoverScrollListener(coverScrollY);
    }

    @Override
    public void a(int scrollX, int scrollY, int oldX, int oldY) {
        PageViewer.trackCoverScroll(coverScrollY, scrollX, scrollY, oldX, oldY);
    }
}
