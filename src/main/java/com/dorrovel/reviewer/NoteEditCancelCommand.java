package com.dorrovel.reviewer;

import com.codename1.w.h_2;
import com.codename1.w.m_2;
import com.codename1.w.r;

import java.util.ArrayList;

class NoteEditCancelCommand
    extends m_2
  {
    r dialog;
    Note note;
    ArrayList<Note> notes;
    com.codename1.w.x form;
    m_2 previousBack;
    com.codename1.w.aw noteArea;

    NoteEditCancelCommand(String paramString, r paramR1, Note paramNote, ArrayList<Note> paramNotes, com.codename1.w.x paramForm, m_2 paramPreviousBack, com.codename1.w.aw paramNoteArea)
    {
        super(paramString);
        this.dialog = paramR1;this.note = paramNote;this.notes = paramNotes;this.form = paramForm;this.previousBack = paramPreviousBack;this.noteArea = paramNoteArea;
    }
    
    /**
     * Closes the dialog and clears both FileUtils flags. A note with empty text is dropped
     * from the list so no blank entry is kept. The previous back command is then put back on the
     * form and the end of the editing is posted.
     */
    public void a(com.codename1.w.b.a paramA)
    {
      this.dialog.cn();
        
      FileUtils.busy = false;
      FileUtils.reloading = false;
      if (this.note.getText().equals("")) {
        this.notes.remove(this.note);
      }
      this.form.d(this.previousBack);
      h_2.a(NoteEditCancelEndTask.create(noteArea));
    }

    static void stopNoteEditing(com.codename1.w.aw noteArea)
    {
      noteArea.cj();
    }
  }
