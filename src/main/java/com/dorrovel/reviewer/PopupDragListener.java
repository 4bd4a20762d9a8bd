/*
 * Forwards each drag event to PageViewer.dragPopup with the press point, the popup's position and
 * size holders, the layer offset, the page image and the key list. The int[] and float[] holders
 * are the very arrays passed to create. When a PopupView was built with the same popupX and popupY
 * arrays, a position dragPopup writes there is what that popup's next hit test uses.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Moves a popup with the finger and stores its new place in page coordinates. The holders are
 * shared with the popup.
 */
final class PopupDragListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final int[] pressX;
    private final int[] popupX;
    private final int[] pressY;
    private final int[] popupY;
    private final int[] popupLayerY;
    private final float[] popupWidth;
    /**
     * topMargin and scanSize are plain ints copied at creation, so later changes to the caller's
     * values don't reach this listener.
     */
    private final int topMargin;
    private final float[] popupHeight;
    private final int scanSize;
    private final com.codename1.w.p popupContainer;
    private final com.codename1.w.aa pageImage;
    private final ArrayList<String> popupKeys;
    /**
     * Fixed at creation; if popupKeys is later reordered or shrunk, this index no longer points at
     * the same entry.
     */
    private final int popupKeyIndex;

    private PopupDragListener(PageViewer owner, int[] pressX, int[] popupX, int[] pressY, int[] popupY, int[] popupLayerY, float[] popupWidth, int topMargin, float[] popupHeight, int scanSize, com.codename1.w.p popupContainer, com.codename1.w.aa pageImage, ArrayList<String> popupKeys, int popupKeyIndex) {
        this.owner = owner;
        this.pressX = pressX;
        this.popupX = popupX;
        this.pressY = pressY;
        this.popupY = popupY;
        this.popupLayerY = popupLayerY;
        this.popupWidth = popupWidth;
        this.topMargin = topMargin;
        this.popupHeight = popupHeight;
        this.scanSize = scanSize;
        this.popupContainer = popupContainer;
        this.pageImage = pageImage;
        this.popupKeys = popupKeys;
        this.popupKeyIndex = popupKeyIndex;
    }

    public static com.codename1.w.b.b create(PageViewer owner, int[] pressX, int[] popupX, int[] pressY, int[] popupY, int[] popupLayerY, float[] popupWidth, int topMargin, float[] popupHeight, int scanSize, com.codename1.w.p popupContainer, com.codename1.w.aa pageImage, ArrayList<String> popupKeys, int popupKeyIndex) {
        return new PopupDragListener(owner, pressX, popupX, pressY, popupY, popupLayerY, popupWidth, topMargin, popupHeight, scanSize, popupContainer, pageImage, popupKeys, popupKeyIndex);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.dragPopup(owner, pressX, popupX, pressY, popupY, popupLayerY, popupWidth, topMargin, popupHeight, scanSize, popupContainer, pageImage, popupKeys, popupKeyIndex, evt);
    }
}
