/*
 * Forwards the photo button's press to PageViewer.openPhotoPicker with nine values captured at
 * creation. These are the viewer, the photo path, the picker's accept and cancel buttons and its
 * shell, the photo button, the photo area, the delete button and the note input. The event goes
 * last.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The expanded note's photo button: offers the camera and the gallery when the note has no photo
 * yet.
 */
final class PhotoPickerListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    /**
     * Final, so the picker always works with the path of the note this listener was built for.
     */
    private final String imgPath;
    private final f_2 acceptButton;
    private final f_2 cancelButton;
    private final com.codename1.w.p dialogShell;
    private final f_2 photoButton;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;
    private final com.codename1.w.aw noteInput;

    private PhotoPickerListener(PageViewer owner, String imgPath, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, f_2 photoButton, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.aw noteInput) {
        this.owner = owner;
        this.imgPath = imgPath;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.dialogShell = dialogShell;
        this.photoButton = photoButton;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
        this.noteInput = noteInput;
    }

    /**
     * Four parameters share the type f_2: acceptButton, cancelButton, photoButton and
     * deletePhotoButton must come in exactly this order, since a swap still compiles.
     */
    public static com.codename1.w.b.b create(PageViewer owner, String imgPath, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, f_2 photoButton, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.aw noteInput) {
        return new PhotoPickerListener(owner, imgPath, acceptButton, cancelButton, dialogShell, photoButton, photoArea, deletePhotoButton, noteInput);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.openPhotoPicker(owner, imgPath, acceptButton, cancelButton, dialogShell, photoButton, photoArea, deletePhotoButton, noteInput, evt);
    }
}
