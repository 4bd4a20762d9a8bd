package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds the arguments for PageViewer.filterList. The fields match ListSortRunnable one for one, so
 * only the method called tells the two apart. The table, arrays and lists are shared, not copied.
 */
final class ListFilterRunnable implements Runnable {
    private final PageViewer controller;
    private final Hashtable table;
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

    private ListFilterRunnable(PageViewer controller, Hashtable table, int count, int[] indices, Integer[] boxed, int[] flags, f_2 source, int position, ArrayList items, com.codename1.w.aa adapter, String key, boolean enabled, ArrayList selected, ArrayList removed) {
        this.controller = controller;
        this.table = table;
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

    public static Runnable create(PageViewer controller, Hashtable table, int count, int[] indices, Integer[] boxed, int[] flags, f_2 source, int position, ArrayList items, com.codename1.w.aa adapter, String key, boolean enabled, ArrayList selected, ArrayList removed) {
        return new ListFilterRunnable(controller, table, count, indices, boxed, flags, source, position, items, adapter, key, enabled, selected, removed);
    }

    @Override
    public void run() {
        // Several arguments share a type, so keep this order identical to filterList's parameters.
        PageViewer.filterList(this.controller, this.table, this.count, this.indices, this.boxed, this.flags, this.source, this.position, this.items, this.adapter, this.key, this.enabled, this.selected, this.removed);
    }
}
