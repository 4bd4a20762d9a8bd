/*
 * Implements b. Method a ignores the event and calls the screen's instance method deleteSelected
 * with the list and count given to create.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Forwards each event to LibraryForm.deleteSelected. The count is fixed, but selected is a shared
 * list that may change in between.
 */
final class DeleteSelectedHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final ArrayList selected;
    /**
     * Kept apart from the list, so deleteSelected can receive a count that differs from
     * selected.size() at event time.
     */
    private final int count;

    private DeleteSelectedHandler(LibraryForm screen, ArrayList selected, int count) {
        this.screen = screen;
        this.selected = selected;
        this.count = count;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, ArrayList selected, int count) {
        return new DeleteSelectedHandler(screen, selected, count);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.deleteSelected(this.selected, this.count);
    }
}
