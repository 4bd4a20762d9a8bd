/*
 * Binds six values at creation and, on every a(...) call, passes them with the event to
 * PageViewer.storeGalleryPhoto. It holds no state beyond these final fields. They are the viewer
 * plus the last five values GalleryPhotoListener carries, in the same order, without its buttons
 * and shells.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Stores the photo picked in the gallery as the note's photo.
 */
final class GalleryResultListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.w.aw noteInput;
    private final f_2 photoButton;
    private final String imgPath;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;

    private GalleryResultListener(PageViewer owner, com.codename1.w.aw noteInput, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        this.owner = owner;
        this.noteInput = noteInput;
        this.photoButton = photoButton;
        this.imgPath = imgPath;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
    }

    /**
     * Argument order is the same in create(), the constructor and storeGalleryPhoto: noteInput,
     * photoButton, imgPath, photoArea, deletePhotoButton.
     */
    public static com.codename1.w.b.b create(PageViewer owner, com.codename1.w.aw noteInput, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        return new GalleryResultListener(owner, noteInput, photoButton, imgPath, photoArea, deletePhotoButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.storeGalleryPhoto(owner, noteInput, photoButton, imgPath, photoArea, deletePhotoButton, evt);
    }
}
