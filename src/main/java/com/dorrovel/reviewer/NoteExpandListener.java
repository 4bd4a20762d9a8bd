/*
 * Expand listener for the note editor. It is built with the same sheet, note, list, text area,
 * layer, sizes, form and earlier command as the accept listener, and forwards them to
 * PageViewer.expandNote.
 */
package com.dorrovel.reviewer;

import com.codename1.w.m_2;
import com.codename1.w.r;

import java.util.ArrayList;

/**
 * The note editor's expand button: closes it and shows the expanded note.
 */
final class NoteExpandListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.w.x userInterface;
    private final m_2 prevCmd;
    private final r sheet;
    /**
     * The caller's list itself, not a copy, so expandNote works on the live entries.
     */
    private final ArrayList<Note> notes;
    private final Note selectedNote;
    private final int layer;
    private final com.codename1.w.aw bodyArea;
    /**
     * scanSize and pageCount are copied at creation, like layer.
     */
    private final int scanSize;
    private final int pageCount;

    private NoteExpandListener(PageViewer owner, com.codename1.w.x userInterface, m_2 prevCmd, r sheet, ArrayList<Note> notes, Note selectedNote, int layer, com.codename1.w.aw bodyArea, int scanSize, int pageCount) {
        this.owner = owner;
        this.userInterface = userInterface;
        this.prevCmd = prevCmd;
        this.sheet = sheet;
        this.notes = notes;
        this.selectedNote = selectedNote;
        this.layer = layer;
        this.bodyArea = bodyArea;
        this.scanSize = scanSize;
        this.pageCount = pageCount;
    }

    /**
     * Parameters come in a different order from NoteEditAcceptListener.create, with the form and
     * command right after owner, so callers must not reuse the accept listener's argument order.
     */
    public static com.codename1.w.b.b create(PageViewer owner, com.codename1.w.x userInterface, m_2 prevCmd, r sheet, ArrayList<Note> notes, Note selectedNote, int layer, com.codename1.w.aw bodyArea, int scanSize, int pageCount) {
        return new NoteExpandListener(owner, userInterface, prevCmd, sheet, notes, selectedNote, layer, bodyArea, scanSize, pageCount);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // Arguments keep expandNote's parameter order, and the event goes last.
        PageViewer.expandNote(owner, userInterface, prevCmd, sheet, notes, selectedNote, layer, bodyArea, scanSize, pageCount, evt);
    }
}
