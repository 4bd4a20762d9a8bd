package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.k_2;

import java.util.ArrayList;

/**
 * Binds a list, its items, one row index and a button, and forwards each event to
 * LibraryForm.updateSelection.
 */
final class ListRowHandler implements com.codename1.w.b.b {

    private final k_2 list;
    private final ArrayList items;
    private final int index;
    private final f_2 button;

    private ListRowHandler(k_2 list, ArrayList items, int index, f_2 button) {
        this.list = list;
        this.items = items;
        this.index = index;
        this.button = button;
    }

    public static com.codename1.w.b.b create(k_2 list, ArrayList items, int index, f_2 button) {
        return new ListRowHandler(list, items, index, button);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        LibraryForm.updateSelection(this.list, this.items, this.index, this.button);
    }
}
