package com.dorrovel.reviewer;

/**
 * Passes x, y, width and height straight through together with a shared Integer array.
 */
final class ReviewRectListener implements com.codename1.w.b.g {
    private final Integer[] values;

    private ReviewRectListener(Integer[] values) {
        this.values = values;
    }

    public static com.codename1.w.b.g of(Integer[] values) {
        return new ReviewRectListener(values);
    }

    @Override
    public void a(int x, int y, int width, int height) {
        PageViewer.access$7400(values, x, y, width, height);
    }
}
