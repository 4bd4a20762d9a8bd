package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;

/**
 * Holds the arguments for PageViewer.refreshRows. Arrays and lists are stored by reference, not
 * copied, so refreshRows sees any change the caller makes to them before run executes.
 */
final class ListRefreshRunnable implements Runnable {
    private final PageViewer controller;
    private final Hotspot[] rows;
    private final int count;
    private final int[] indices;
    private final Integer[] boxed;
    private final int[] flags;
    private final f_2 source;
    private final int position;
    private final ArrayList items;
    private final com.codename1.w.aa adapter;
    private final String key;
    private final boolean enabled;
    private final ArrayList selected;
    private final ArrayList removed;

    private ListRefreshRunnable(PageViewer controller, Hotspot[] rows, int count, int[] indices, Integer[] boxed, int[] flags, f_2 source, int position, ArrayList items, com.codename1.w.aa adapter, String key, boolean enabled, ArrayList selected, ArrayList removed) {
        this.controller = controller;
        this.rows = rows;
        this.count = count;
        this.indices = indices;
        this.boxed = boxed;
        this.flags = flags;
        this.source = source;
        this.position = position;
        this.items = items;
        this.adapter = adapter;
        this.key = key;
        this.enabled = enabled;
        this.selected = selected;
        this.removed = removed;
    }

    public static Runnable create(PageViewer controller, Hotspot[] rows, int count, int[] indices, Integer[] boxed, int[] flags, f_2 source, int position, ArrayList items, com.codename1.w.aa adapter, String key, boolean enabled, ArrayList selected, ArrayList removed) {
        return new ListRefreshRunnable(controller, rows, count, indices, boxed, flags, source, position, items, adapter, key, enabled, selected, removed);
    }

    @Override
    public void run() {
        // indices and flags are both int arrays, and items, selected and removed are all
        // ArrayLists. Keep their positions matched to refreshRows.
        PageViewer.refreshRows(this.controller, this.rows, this.count, this.indices, this.boxed, this.flags, this.source, this.position, this.items, this.adapter, this.key, this.enabled, this.selected, this.removed);
    }
}
