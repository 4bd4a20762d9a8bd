package com.dorrovel.reviewer;

/**
 * Same interface as ReviewRectListener, but its four ints are named width, height, x, y in that
 * order. The arrays and count are forwarded unchanged.
 */
final class ReviewGridSizeListener implements com.codename1.w.b.g {
    private final PageViewer owner;
    private final Integer[] labels;
    private final int[] xs;
    private final int[] ys;
    private final int count;

    private ReviewGridSizeListener(PageViewer owner, Integer[] labels, int[] xs, int[] ys, int count) {
        this.owner = owner;
        this.labels = labels;
        this.xs = xs;
        this.ys = ys;
        this.count = count;
    }

    public static com.codename1.w.b.g of(PageViewer owner, Integer[] labels, int[] xs, int[] ys, int count) {
        return new ReviewGridSizeListener(owner, labels, xs, ys, count);
    }

    @Override
    public void a(int width, int height, int x, int y) {
        PageViewer.access$7500(owner, labels, xs, ys, count, width, height, x, y);
    }
}
