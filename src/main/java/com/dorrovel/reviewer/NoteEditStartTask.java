/*
 * Deferred step posted by NoteEditorSheet.cT, so the text area starts editing after the sheet's
 * own cT work.
 */
package com.dorrovel.reviewer;

import com.codename1.w.aw;

/**
 * Runnable that passes the captured noteArea to NoteEditorSheet.startNoteEditing when it runs.
 */
final class NoteEditStartTask implements Runnable {

   private final aw noteArea;


   private NoteEditStartTask(aw noteArea) {
      this.noteArea = noteArea;
   }

   public static Runnable create(aw noteArea) {
      return new NoteEditStartTask(noteArea);
   }

   public void run() {
      NoteEditorSheet.startNoteEditing(this.noteArea);
   }
}
