/*
 * Implements b by keeping nine values from create and passing them, plus the event, to the static
 * PageViewer.takeNotePhoto. Every field is final, so the listener always acts on the same dialog
 * shell, picker shell, photo area, buttons and imgPath it was built with. Any other target needs a
 * new instance from create.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The photo picker's camera option: stores the captured photo as the note's photo.
 */
final class CameraPhotoListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2 acceptButton;
    private final f_2 cancelButton;
    private final com.codename1.w.p dialogShell;
    private final com.codename1.w.p pickerShell;
    private final f_2 photoButton;
    private final String imgPath;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;

    private CameraPhotoListener(PageViewer owner, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        this.owner = owner;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.dialogShell = dialogShell;
        this.pickerShell = pickerShell;
        this.photoButton = photoButton;
        this.imgPath = imgPath;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
    }

    public static com.codename1.w.b.b create(PageViewer owner, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        return new CameraPhotoListener(owner, acceptButton, cancelButton, dialogShell, pickerShell, photoButton, imgPath, photoArea, deletePhotoButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The argument order follows takeNotePhoto. acceptButton, cancelButton, photoButton and
        // deletePhotoButton are all f_2, and the three containers are all p, so a swapped pair
        // would compile and act on the wrong widget.
        PageViewer.takeNotePhoto(owner, acceptButton, cancelButton, dialogShell, pickerShell, photoButton, imgPath, photoArea, deletePhotoButton, evt);
    }
}
