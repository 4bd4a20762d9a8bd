/*
 * Accept listener for the note editor. It captures the editor sheet, the note being edited, its
 * text area, the layer's note list, the layer and size values, the form and its earlier m_2
 * command, and gives them all with the event to PageViewer.acceptNoteEdit.
 */
package com.dorrovel.reviewer;

import com.codename1.w.m_2;
import com.codename1.w.r;

import java.util.ArrayList;

/**
 * The note editor's accept button: stores the text and saves the layer's notes.
 */
final class NoteEditAcceptListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final r sheet;
    private final Note selectedNote;
    private final com.codename1.w.aw bodyArea;
    /**
     * Same list object the caller holds, so edits made through it are not limited to a copy.
     */
    private final ArrayList<Note> notes;
    /**
     * layer, scanSize and pageCount are copied at creation and do not follow later changes.
     */
    private final int layer;
    private final int scanSize;
    private final int pageCount;
    private final com.codename1.w.x userInterface;
    /**
     * Kept so acceptNoteEdit receives the form's earlier command along with the form.
     */
    private final m_2 prevCmd;

    private NoteEditAcceptListener(PageViewer owner, r sheet, Note selectedNote, com.codename1.w.aw bodyArea, ArrayList<Note> notes, int layer, int scanSize, int pageCount, com.codename1.w.x userInterface, m_2 prevCmd) {
        this.owner = owner;
        this.sheet = sheet;
        this.selectedNote = selectedNote;
        this.bodyArea = bodyArea;
        this.notes = notes;
        this.layer = layer;
        this.scanSize = scanSize;
        this.pageCount = pageCount;
        this.userInterface = userInterface;
        this.prevCmd = prevCmd;
    }

    public static com.codename1.w.b.b create(PageViewer owner, r sheet, Note selectedNote, com.codename1.w.aw bodyArea, ArrayList<Note> notes, int layer, int scanSize, int pageCount, com.codename1.w.x userInterface, m_2 prevCmd) {
        return new NoteEditAcceptListener(owner, sheet, selectedNote, bodyArea, notes, layer, scanSize, pageCount, userInterface, prevCmd);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // Arguments keep the order of acceptNoteEdit's parameters, and the event goes last.
        PageViewer.acceptNoteEdit(owner, sheet, selectedNote, bodyArea, notes, layer, scanSize, pageCount, userInterface, prevCmd, evt);
    }
}
