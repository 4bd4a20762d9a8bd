package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Forwards the close event to onDialogClosed with the captured panel, dialog and path. Here path
 * is a component, not a string.
 */
final class DialogCloseListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.w.p currentPanel;
    private final com.codename1.w.p path;
    private final d_2 dialog;

        private DialogCloseListener(PageViewer owner, com.codename1.w.p currentPanel, com.codename1.w.p path, d_2 dialog) {
            this.owner = owner;
            this.currentPanel = currentPanel;
            this.path = path;
            this.dialog = dialog;
        }

        public static com.codename1.w.b.b create(PageViewer owner, com.codename1.w.p currentPanel, com.codename1.w.p path, d_2 dialog) {
            return new DialogCloseListener(owner, currentPanel, path, dialog);
        }

    @Override
    public void a(com.codename1.w.b.a evt) {
            PageViewer.onDialogClosed(owner, currentPanel, path, dialog, evt);
    }
}
