/*
 * Defers PageViewer.showPickedPhoto, so the call happens when the task runs rather than when it is
 * built. The chosen image is captured as a final reference at creation.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Shows the gallery's photo on the expanded note.
 */
final class PickedPhotoShowTask implements Runnable {
    private final PageViewer owner;
    private final f_2 photoButton;
    /**
     * Captured once; running the task again passes the same image object, not a newer pick.
     */
    private final com.codename1.w.aa photo;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;

    private PickedPhotoShowTask(PageViewer owner, f_2 photoButton, com.codename1.w.aa photo, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        this.owner = owner;
        this.photoButton = photoButton;
        this.photo = photo;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
    }

    public static Runnable create(PageViewer owner, f_2 photoButton, com.codename1.w.aa photo, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        return new PickedPhotoShowTask(owner, photoButton, photo, photoArea, deletePhotoButton);
    }

    @Override
    public void run() {
        PageViewer.showPickedPhoto(owner, photoButton, photo, photoArea, deletePhotoButton);
    }
}
