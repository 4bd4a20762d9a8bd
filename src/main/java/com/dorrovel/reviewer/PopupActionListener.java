package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Forwards each event to onPopupActionDone with the title, buttons, panels and layout captured at
 * creation. None of these can change for the life of this listener. A different set needs a new
 * instance.
 */
final class PopupActionListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final String title;
    private final f_2 primary;
    private final f_2 secondary;
    private final com.codename1.w.p panel;
    private final f_2 tertiary;
    private final com.codename1.w.p footer;
    private final f_2 closeButton;
    private final com.codename1.w.aw layout;

        private PopupActionListener(PageViewer owner, String title, f_2 primary, f_2 secondary, com.codename1.w.p panel, f_2 tertiary, com.codename1.w.p footer, f_2 closeButton, com.codename1.w.aw layout) {
            this.owner = owner;
            this.title = title;
            this.primary = primary;
            this.secondary = secondary;
            this.panel = panel;
            this.tertiary = tertiary;
            this.footer = footer;
            this.closeButton = closeButton;
            this.layout = layout;
        }

        /**
         * This is the only way to create one, since the constructor is private.
         */
        public static com.codename1.w.b.b create(PageViewer owner, String title, f_2 primary, f_2 secondary, com.codename1.w.p panel, f_2 tertiary, com.codename1.w.p footer, f_2 closeButton, com.codename1.w.aw layout) {
            return new PopupActionListener(owner, title, primary, secondary, panel, tertiary, footer, closeButton, layout);
        }

    @Override
    public void a(com.codename1.w.b.a evt) {
            PageViewer.onPopupActionDone(owner, title, primary, secondary, panel, tertiary, footer, closeButton, layout, evt);
    }
}
