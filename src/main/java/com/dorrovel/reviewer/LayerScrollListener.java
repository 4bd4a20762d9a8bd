/*
 * Implements com.codename1.w.b.g by forwarding each four-int a(...) call to
 * PageViewer.trackLayerScroll, prefixed with the viewer, the two shared arrays, topLayer and
 * totalHeight. The arrays are held by reference, so what trackLayerScroll writes into them is
 * visible to every other holder.
 */
package com.dorrovel.reviewer;

/**
 * Scroll listener of the page layers: the holders and heights are shared with the PreviewMotion of
 * each layer.
 */
final class LayerScrollListener implements com.codename1.w.b.g {
    private final PageViewer owner;
    private final Integer[] layerScrollY;
    private final int[] layerHeights;
    private final int[] topLayer;
    /**
     * Copied at creation and never updated here, so a later change to the caller's total is not
     * seen.
     */
    private final int totalHeight;

    private LayerScrollListener(PageViewer owner, Integer[] layerScrollY, int[] layerHeights, int[] topLayer, int totalHeight) {
        this.owner = owner;
        this.layerScrollY = layerScrollY;
        this.layerHeights = layerHeights;
        this.topLayer = topLayer;
        this.totalHeight = totalHeight;
    }

    public static com.codename1.w.b.g of(PageViewer owner, Integer[] layerScrollY, int[] layerHeights, int[] topLayer, int totalHeight) {
        return new LayerScrollListener(owner, layerScrollY, layerHeights, topLayer, totalHeight);
    }

    @Override
    public void a(int scrollX, int scrollY, int oldX, int oldY) {
        PageViewer.trackLayerScroll(owner, layerScrollY, layerHeights, topLayer, totalHeight, scrollX, scrollY, oldX, oldY);
    }
}
