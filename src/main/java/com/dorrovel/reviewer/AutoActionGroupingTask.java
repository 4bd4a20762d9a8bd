/*
 * A Runnable that captures fourteen values in create and, when run, hands all of them in the same
 * order to the static PageViewer.groupAutoActions. Arrays and lists are held by reference, so the
 * call sees whatever has been written to topLayer, layerScrollY, layerHeights, popupKeys,
 * highlights and notes up to the moment run executes, and any change it makes there is visible to
 * other holders. pageCount, layerIndex, alignTop, imagePath and pageImage are fixed when create is
 * called.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;

/**
 * The hotspot thread of a layer: groups its "auto..." actions by delay and starts them.
 */
final class AutoActionGroupingTask implements Runnable {
    private final PageViewer owner;
    private final Hotspot[] clickRegions;
    private final int pageCount;
    private final int[] topLayer;
    private final Integer[] layerScrollY;
    private final int[] layerHeights;
    private final f_2 pageWidget;
    private final int layerIndex;
    private final ArrayList<String> popupKeys;
    private final com.codename1.w.aa pageImage;
    private final String imagePath;
    private final boolean alignTop;
    private final ArrayList<HighlightStroke> highlights;
    private final ArrayList<Note> notes;

    private AutoActionGroupingTask(PageViewer owner, Hotspot[] clickRegions, int pageCount, int[] topLayer, Integer[] layerScrollY, int[] layerHeights, f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes) {
        this.owner = owner;
        this.clickRegions = clickRegions;
        this.pageCount = pageCount;
        this.topLayer = topLayer;
        this.layerScrollY = layerScrollY;
        this.layerHeights = layerHeights;
        this.pageWidget = pageWidget;
        this.layerIndex = layerIndex;
        this.popupKeys = popupKeys;
        this.pageImage = pageImage;
        this.imagePath = imagePath;
        this.alignTop = alignTop;
        this.highlights = highlights;
        this.notes = notes;
    }

    public static Runnable create(PageViewer owner, Hotspot[] clickRegions, int pageCount, int[] topLayer, Integer[] layerScrollY, int[] layerHeights, f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes) {
        return new AutoActionGroupingTask(owner, clickRegions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes);
    }

    @Override
    public void run() {
        // The argument order must match groupAutoActions exactly. pageCount and layerIndex are
        // both int, and topLayer and layerHeights are both int[], so a swap would still compile.
        PageViewer.groupAutoActions(owner, clickRegions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes);
    }
}
