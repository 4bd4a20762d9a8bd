/*
 * Runnable that holds the note text area and calls PageViewer.stopNoteEditing on it when it runs.
 */
package com.dorrovel.reviewer;

/**
 * Ends the editing of the note text after the note editor's accept.
 */
final class NoteEditEndTask implements Runnable {
    private final com.codename1.w.aw bodyArea;

    private NoteEditEndTask(com.codename1.w.aw bodyArea) {
        this.bodyArea = bodyArea;
    }

    /**
     * Each call returns a new task bound to the given area.
     */
    public static Runnable create(com.codename1.w.aw bodyArea) {
        return new NoteEditEndTask(bodyArea);
    }

    @Override
    public void run() {
        PageViewer.stopNoteEditing(bodyArea);
    }
}
