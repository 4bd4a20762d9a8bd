/*
 * Forwards a cancel event to the static PageViewer.dismissPhotoPicker with both picker buttons and
 * both shells captured at creation. It holds no viewer instance and no photo path, so nothing it
 * passes identifies a note.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Closes the photo picker without a photo.
 */
final class PhotoPickerDismissListener implements com.codename1.w.b.b {
    private final f_2 acceptButton;
    private final f_2 cancelButton;
    private final com.codename1.w.p dialogShell;
    private final com.codename1.w.p pickerShell;

    private PhotoPickerDismissListener(f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell) {
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.dialogShell = dialogShell;
        this.pickerShell = pickerShell;
    }

    /**
     * Both buttons share the type f_2 and both shells share one type, so the argument order must
     * match the constructor's.
     */
    public static com.codename1.w.b.b create(f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell) {
        return new PhotoPickerDismissListener(acceptButton, cancelButton, dialogShell, pickerShell);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.dismissPhotoPicker(acceptButton, cancelButton, dialogShell, pickerShell, evt);
    }
}
