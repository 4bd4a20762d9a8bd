/*
 * The event is ignored, and updateSelection gets the same checkbox, number and delete button on
 * every call. selected is held by reference, so every handler built on the same list updates one
 * selection.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.k_2;

import java.util.ArrayList;

/**
 * Binds a cover's checkbox, the shared selection, the book number and the delete button, and
 * forwards each change of the checkbox to LibraryForm.updateSelection.
 */
final class CheckboxHandler implements com.codename1.w.b.b {

    private final k_2 checkbox;
    private final ArrayList selected;
    /**
     * An int copied at creation, so a later change to the book numbering does not reach this
     * handler.
     */
    private final int number;
    private final f_2 deleteButton;

    private CheckboxHandler(k_2 checkbox, ArrayList selected, int number, f_2 deleteButton) {
        this.checkbox = checkbox;
        this.selected = selected;
        this.number = number;
        this.deleteButton = deleteButton;
    }

    public static com.codename1.w.b.b create(k_2 checkbox, ArrayList selected, int number, f_2 deleteButton) {
        return new CheckboxHandler(checkbox, selected, number, deleteButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        LibraryForm.updateSelection(this.checkbox, this.selected, this.number, this.deleteButton);
    }
}
