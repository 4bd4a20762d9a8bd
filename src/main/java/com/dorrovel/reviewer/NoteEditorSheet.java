/*
 * Editor sheet that keeps the note text area and, each time cT runs, posts a task that starts
 * editing that area.
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;
import com.codename1.w.r;

class NoteEditorSheet
    extends r
  {
    /**
     * Set in the constructor and read only when cT posts the start task.
     */
    com.codename1.w.aw noteArea;

    NoteEditorSheet(com.codename1.w.e.f layout, com.codename1.w.aw noteArea)
    {
      super(layout);
      this.noteArea = noteArea;
    }
    
    /**
     * After the super call, this posts a task that runs bm() on the noteArea and then s.c().a with 55
     * and 0. A NullPointerException in that task is ignored.
     */
    protected void cT()
    {
        super.cT();
        h_2.a(NoteEditStartTask.create(noteArea));
    }

    static void startNoteEditing(com.codename1.w.aw noteArea)
    {
        try {
            // A null noteArea throws here, and the empty catch turns the whole start step into a
            // no-op.
            noteArea.bm();
            com.codename1.w.s.c().a(noteArea, 55, 0, noteArea.p());
        } catch (NullPointerException e) {}
    }
  }
