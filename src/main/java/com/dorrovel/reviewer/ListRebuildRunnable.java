package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds the arguments for PageViewer.rebuildList. Unlike the sort and filter runnables, indices
 * comes before table and flags before boxed, and an extra int array, sizes, follows boxed.
 */
final class ListRebuildRunnable implements Runnable {
    private final PageViewer controller;
    private final int[] indices;
    private final Hashtable table;
    private final int count;
    private final int[] flags;
    private final Integer[] boxed;
    private final int[] sizes;
    private final f_2 source;
    private final int position;
    private final ArrayList items;
    private final com.codename1.w.aa adapter;
    private final String key;
    private final boolean enabled;
    private final ArrayList selected;
    private final ArrayList removed;

    private ListRebuildRunnable(PageViewer controller, int[] indices, Hashtable table, int count, int[] flags, Integer[] boxed, int[] sizes, f_2 source, int position, ArrayList items, com.codename1.w.aa adapter, String key, boolean enabled, ArrayList selected, ArrayList removed) {
        this.controller = controller;
        this.indices = indices;
        this.table = table;
        this.count = count;
        this.flags = flags;
        this.boxed = boxed;
        this.sizes = sizes;
        this.source = source;
        this.position = position;
        this.items = items;
        this.adapter = adapter;
        this.key = key;
        this.enabled = enabled;
        this.selected = selected;
        this.removed = removed;
    }

    public static Runnable create(PageViewer controller, int[] indices, Hashtable table, int count, int[] flags, Integer[] boxed, int[] sizes, f_2 source, int position, ArrayList items, com.codename1.w.aa adapter, String key, boolean enabled, ArrayList selected, ArrayList removed) {
        return new ListRebuildRunnable(controller, indices, table, count, flags, boxed, sizes, source, position, items, adapter, key, enabled, selected, removed);
    }

    @Override
    public void run() {
        // indices, flags and sizes are all int arrays, so swapping any two compiles silently. This
        // order must follow rebuildList.
        PageViewer.rebuildList(this.controller, this.indices, this.table, this.count, this.flags, this.boxed, this.sizes, this.source, this.position, this.items, this.adapter, this.key, this.enabled, this.selected, this.removed);
    }
}
