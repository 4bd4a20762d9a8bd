/*
 * Cancel command for the note editor dialog. It undoes the editor's effects on shared state, then
 * hands the text area to a posted task so the cj() call runs through NoteEditCancelEndTask instead
 * of in the command.
 */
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

    /**
     * name becomes the m_2 command's label, and the other fields are set once here.
     */
    NoteEditCancelCommand(String name, r dialog, Note note, ArrayList<Note> notes, com.codename1.w.x form, m_2 previousBack, com.codename1.w.aw noteArea)
    {
        super(name);
        this.dialog = dialog;this.note = note;this.notes = notes;this.form = form;this.previousBack = previousBack;this.noteArea = noteArea;
    }
    
    /**
     * Closes the dialog and clears both FileUtils flags. A note with empty text is dropped
     * from the list so no blank entry is kept. The previous back command is then put back on the
     * form and the end of the editing is posted.
     */
    public void a(com.codename1.w.b.a evt)
    {
      this.dialog.cn();
        
      FileUtils.busy = false;
      FileUtils.reloading = false;
      // getText() must not be null here, or equals throws before the back command is restored.
      if (this.note.getText().equals("")) {
        this.notes.remove(this.note);
      }
      this.form.d(this.previousBack);
      // Not called directly: NoteEditCancelEndTask, given to h_2.a, leads back to stopNoteEditing.
      h_2.a(NoteEditCancelEndTask.create(noteArea));
    }

    /**
     * Static, so NoteEditCancelEndTask can reach it with only the text area.
     */
    static void stopNoteEditing(com.codename1.w.aw noteArea)
    {
      noteArea.cj();
    }
  }
