/*
 * Forwards each press of the delete button to PageViewer.deleteNotePhoto. It passes the photo
 * path, the photo button, the photo area and the delete button captured when the listener was
 * made. The path is a final String, so a listener built for one note always targets that note's
 * file.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The expanded note's delete button: removes the photo file and its image.
 */
final class NotePhotoDeleteListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final String imgPath;
    private final f_2 photoButton;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;

    private NotePhotoDeleteListener(PageViewer owner, String imgPath, f_2 photoButton, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        this.owner = owner;
        this.imgPath = imgPath;
        this.photoButton = photoButton;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
    }

    public static com.codename1.w.b.b create(PageViewer owner, String imgPath, f_2 photoButton, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        return new NotePhotoDeleteListener(owner, imgPath, photoButton, photoArea, deletePhotoButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The event itself goes on as the last argument, after the captured references.
        PageViewer.deleteNotePhoto(owner, imgPath, photoButton, photoArea, deletePhotoButton, evt);
    }
}
