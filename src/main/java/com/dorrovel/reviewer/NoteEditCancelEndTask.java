/*
 * Deferred step of the cancel path, posted by NoteEditCancelCommand so the text area's cj() call
 * runs outside the command.
 */
package com.dorrovel.reviewer;

import com.codename1.w.aw;

/**
 * Runnable that passes the captured noteArea to NoteEditCancelCommand.stopNoteEditing when it runs.
 */
final class NoteEditCancelEndTask implements Runnable {

   private final aw noteArea;


   private NoteEditCancelEndTask(aw noteArea) {
      this.noteArea = noteArea;
   }

   public static Runnable create(aw noteArea) {
      return new NoteEditCancelEndTask(noteArea);
   }

   public void run() {
      NoteEditCancelCommand.stopNoteEditing(this.noteArea);
   }
}
