package com.dorrovel.reviewer;

import com.codename1.w.h_2;
import com.codename1.w.m_2;
import com.codename1.w.r;

import java.util.ArrayList;

class ConfirmActionListener
    extends m_2
  {
    r dialog;
    Note note;
    ArrayList<Note> notes;
    com.codename1.w.x source;
    m_2 listener;
    com.codename1.w.aw layer;

    ConfirmActionListener(String paramString, r paramR1, Note paramNote, ArrayList<Note> paramNotes, com.codename1.w.x paramList, m_2 paramActionListener, com.codename1.w.aw paramLayer)
    {
        super(paramString);
        this.dialog = paramR1;this.note = paramNote;this.notes = paramNotes;this.source = paramList;this.listener = paramActionListener;this.layer = paramLayer;
    }
    
    /**
     * Closes the dialog and clears both FileUtils flags. A note with empty text is dropped
     * from the list so no blank entry is kept. The listener is then detached from the source and
     * layer.cj() is posted.
     */
    public void a(com.codename1.w.b.a paramA)
    {
      this.dialog.cn();
        
      FileUtils.busy = false;
      FileUtils.reloading = false;
      if (this.note.getText().equals("")) {
        this.notes.remove(this.note);
      }
      this.source.d(this.listener);
      h_2.a(ConfirmActionRunnable.create(layer));
    }

    static void confirm(com.codename1.w.aw layer)
    {
      layer.cj();
    }
  }
