/*
 * A Runnable holding the viewer, the captured image and three widgets; run hands them unchanged to
 * the static PageViewer.showCapturedPhoto. The photo is fixed at creation, so a later capture
 * needs a new task. Being a Runnable, it can be queued and run later instead of inside the code
 * that built it.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Shows the camera's photo on the expanded note.
 */
final class CapturedPhotoShowTask implements Runnable {
    private final PageViewer owner;
    private final f_2 photoButton;
    private final com.codename1.w.aa photo;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;

    private CapturedPhotoShowTask(PageViewer owner, f_2 photoButton, com.codename1.w.aa photo, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        this.owner = owner;
        this.photoButton = photoButton;
        this.photo = photo;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
    }

    public static Runnable create(PageViewer owner, f_2 photoButton, com.codename1.w.aa photo, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        return new CapturedPhotoShowTask(owner, photoButton, photo, photoArea, deletePhotoButton);
    }

    @Override
    public void run() {
        PageViewer.showCapturedPhoto(owner, photoButton, photo, photoArea, deletePhotoButton);
    }
}
