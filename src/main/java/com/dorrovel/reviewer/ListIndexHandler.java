package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Forwards each event to LibraryForm.deleteSelected. The index is fixed, but items is a shared
 * list that may change in between.
 */
final class ListIndexHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final ArrayList items;
    private final int index;

    private ListIndexHandler(LibraryForm screen, ArrayList items, int index) {
        this.screen = screen;
        this.items = items;
        this.index = index;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, ArrayList items, int index) {
        return new ListIndexHandler(screen, items, index);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.deleteSelected(this.items, this.index);
    }
}
