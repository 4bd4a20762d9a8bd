/*
 * Forwards each event, together with the note input, control row and photo area fixed at creation,
 * to the static PageViewer.togglePhotoArea.
 */
package com.dorrovel.reviewer;

/**
 * Hides the expanded note's photo area while the keyboard is up and shows it again after.
 */
final class PhotoAreaToggleListener implements com.codename1.w.b.b {
    /**
     * No viewer instance is held, so togglePhotoArea gets only these three components and the
     * event from this listener.
     */
    private final com.codename1.w.aw noteInput;
    private final com.codename1.w.p controlRow;
    private final com.codename1.w.p photoArea;

    private PhotoAreaToggleListener(com.codename1.w.aw noteInput, com.codename1.w.p controlRow, com.codename1.w.p photoArea) {
        this.noteInput = noteInput;
        this.controlRow = controlRow;
        this.photoArea = photoArea;
    }

    public static com.codename1.w.b.b create(com.codename1.w.aw noteInput, com.codename1.w.p controlRow, com.codename1.w.p photoArea) {
        return new PhotoAreaToggleListener(noteInput, controlRow, photoArea);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.togglePhotoArea(noteInput, controlRow, photoArea, evt);
    }
}
