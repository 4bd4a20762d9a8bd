/*
 * Holds ten references captured when the listener is made and, on each a(...) call, hands all of
 * them plus the event to PageViewer.openGallery. The listener keeps no state of its own: every
 * field is final and set once, so each call sees the same viewer, dialog pieces, note input, photo
 * widgets and imgPath. Creation goes through create(), whose parameter order matches the
 * constructor and openGallery exactly. Several neighbouring parameters share a type (f_2, p), so
 * reordering them would still compile but would pass the wrong widget.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * The photo picker's gallery option: opens the gallery.
 */
final class GalleryPhotoListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final f_2 acceptButton;
    private final f_2 cancelButton;
    private final com.codename1.w.p dialogShell;
    private final com.codename1.w.p pickerShell;
    private final com.codename1.w.aw noteInput;
    private final f_2 photoButton;
    /**
     * Passed through untouched; this class never reads or builds the path.
     */
    private final String imgPath;
    private final com.codename1.w.p photoArea;
    private final f_2 deletePhotoButton;

    private GalleryPhotoListener(PageViewer owner, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, com.codename1.w.aw noteInput, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        this.owner = owner;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.dialogShell = dialogShell;
        this.pickerShell = pickerShell;
        this.noteInput = noteInput;
        this.photoButton = photoButton;
        this.imgPath = imgPath;
        this.photoArea = photoArea;
        this.deletePhotoButton = deletePhotoButton;
    }

    public static com.codename1.w.b.b create(PageViewer owner, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, com.codename1.w.aw noteInput, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton) {
        return new GalleryPhotoListener(owner, acceptButton, cancelButton, dialogShell, pickerShell, noteInput, photoButton, imgPath, photoArea, deletePhotoButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The event goes last, after the ten captured values.
        PageViewer.openGallery(owner, acceptButton, cancelButton, dialogShell, pickerShell, noteInput, photoButton, imgPath, photoArea, deletePhotoButton, evt);
    }
}
