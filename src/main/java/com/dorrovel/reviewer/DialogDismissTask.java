package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Defers runDialogDismiss. title is a String and title2 a separate com.codename1.w.ae, both fixed
 * at creation.
 */
final class DialogDismissTask implements Runnable {
    private final PageViewer owner;
    private final String title;
    private final d_2 dialog;
    private final com.codename1.w.p path;
    private final com.codename1.w.ae title2;

        private DialogDismissTask(PageViewer owner, String title, d_2 dialog, com.codename1.w.p path, com.codename1.w.ae title2) {
            this.owner = owner;
            this.title = title;
            this.dialog = dialog;
            this.path = path;
            this.title2 = title2;
        }

        public static Runnable create(PageViewer owner, String title, d_2 dialog, com.codename1.w.p path, com.codename1.w.ae title2) {
            return new DialogDismissTask(owner, title, dialog, path, title2);
        }

    @Override
    public void run() {
            PageViewer.runDialogDismiss(owner, title, dialog, path, title2);
    }
}
