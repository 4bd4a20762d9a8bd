/*
 * Holds a delay array and the same layer state as TimedActionsSortTask, so that
 * PageViewer.startTimedActions can run later, on whichever thread runs this Runnable. Nothing is
 * done at construction; run forwards all fifteen values unchanged to the static method, which does
 * the starting.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Starts a layer's timed auto-action groups, shortest delay first.
 */
final class TimedActionsStartTask implements Runnable {
    private final PageViewer owner;
    /**
     * Kept by reference. Nothing here sorts the array or checks that its values are keys of
     * timedActions, so its order is whatever the creator built.
     */
    private final int[] sortedDelays;
    /**
     * Shared with the sort task and the caller; any edits made before run are what the start step
     * sees.
     */
    private final Hashtable<Integer, ArrayList<Hotspot>> timedActions;
    private final int pageCount;
    private final int[] topLayer;
    private final Integer[] layerScrollY;
    private final int[] layerHeights;
    private final f_2 pageWidget;
    /**
     * layerIndex, pageCount and alignTop are plain copies made at create time.
     */
    private final int layerIndex;
    private final ArrayList<String> popupKeys;
    private final com.codename1.w.aa pageImage;
    private final String imagePath;
    private final boolean alignTop;
    private final ArrayList<HighlightStroke> highlights;
    private final ArrayList<Note> notes;

    private TimedActionsStartTask(PageViewer owner, int[] sortedDelays, Hashtable<Integer, ArrayList<Hotspot>> timedActions, int pageCount, int[] topLayer, Integer[] layerScrollY, int[] layerHeights, f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes) {
        this.owner = owner;
        this.sortedDelays = sortedDelays;
        this.timedActions = timedActions;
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

    public static Runnable create(PageViewer owner, int[] sortedDelays, Hashtable<Integer, ArrayList<Hotspot>> timedActions, int pageCount, int[] topLayer, Integer[] layerScrollY, int[] layerHeights, f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes) {
        return new TimedActionsStartTask(owner, sortedDelays, timedActions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes);
    }

    @Override
    public void run() {
        // The order matches the constructor. sortedDelays comes second, ahead of timedActions,
        // unlike the sort task's call.
        PageViewer.startTimedActions(owner, sortedDelays, timedActions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes);
    }
}
