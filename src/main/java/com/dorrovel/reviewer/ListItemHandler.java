package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.k_2;

import java.util.ArrayList;

/**
 * Binds a list, its items, one row index and a component, and forwards each event with them to
 * LibraryForm.toggleSelection.
 */
final class ListItemHandler implements com.codename1.w.b.b {

    private final k_2 list;
    private final ArrayList items;
    private final int index;
    private final f_2 component;

    private ListItemHandler(k_2 list, ArrayList items, int index, f_2 component) {
        this.list = list;
        this.items = items;
        this.index = index;
        this.component = component;
    }

    public static com.codename1.w.b.b create(k_2 list, ArrayList items, int index, f_2 component) {
        return new ListItemHandler(list, items, index, component);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        LibraryForm.toggleSelection(this.list, this.items, this.index, this.component);
    }
}
