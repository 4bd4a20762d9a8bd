/*
 * Implements b by keeping eleven values from creation and forwarding them, with the event, to the
 * static PageViewer.acceptExpandedNote. selectedNote is a fixed Note reference and notes is a list
 * held by reference. The accept step therefore works on the note chosen when the listener was
 * built, while seeing the list as it is at event time. keyboardListener and previousBack are also
 * fixed when create is called.
 */
package com.dorrovel.reviewer;

import com.codename1.w.m_2;

import java.util.ArrayList;

/**
 * The expanded note's accept button: stores the text, saves the notes and closes the note.
 */
final class ExpandedNoteAcceptListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.w.b.b keyboardListener;
    private final m_2 previousBack;
    private final Note selectedNote;
    private final com.codename1.w.aw noteInput;
    private final ArrayList<Note> notes;
    /**
     * layer, scanSize and pageCount are ints copied at creation, so a later change to these values
     * elsewhere does not reach this listener.
     */
    private final int layer;
    private final int scanSize;
    private final int pageCount;
    private final com.codename1.w.p sourceContainer;
    private final com.codename1.w.p dialogShell;

    private ExpandedNoteAcceptListener(PageViewer owner, com.codename1.w.b.b keyboardListener, m_2 previousBack, Note selectedNote, com.codename1.w.aw noteInput, ArrayList<Note> notes, int layer, int scanSize, int pageCount, com.codename1.w.p sourceContainer, com.codename1.w.p dialogShell) {
        this.owner = owner;
        this.keyboardListener = keyboardListener;
        this.previousBack = previousBack;
        this.selectedNote = selectedNote;
        this.noteInput = noteInput;
        this.notes = notes;
        this.layer = layer;
        this.scanSize = scanSize;
        this.pageCount = pageCount;
        this.sourceContainer = sourceContainer;
        this.dialogShell = dialogShell;
    }

    public static com.codename1.w.b.b create(PageViewer owner, com.codename1.w.b.b keyboardListener, m_2 previousBack, Note selectedNote, com.codename1.w.aw noteInput, ArrayList<Note> notes, int layer, int scanSize, int pageCount, com.codename1.w.p sourceContainer, com.codename1.w.p dialogShell) {
        return new ExpandedNoteAcceptListener(owner, keyboardListener, previousBack, selectedNote, noteInput, notes, layer, scanSize, pageCount, sourceContainer, dialogShell);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // layer, scanSize and pageCount are all int and sit together, so their order must match
        // acceptExpandedNote exactly; a swap would still compile.
        PageViewer.acceptExpandedNote(owner, keyboardListener, previousBack, selectedNote, noteInput, notes, layer, scanSize, pageCount, sourceContainer, dialogShell, evt);
    }
}
