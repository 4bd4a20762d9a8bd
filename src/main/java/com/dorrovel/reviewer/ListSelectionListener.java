package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * This holds no PageViewer. It calls the static updateBooksOnSelection with the captured list,
 * item and components, plus the event.
 */
final class ListSelectionListener implements com.codename1.w.b.b {
    private final ArrayList items;
    private final String item;
    private final com.codename1.w.p panel;
    private final com.codename1.w.n view;
    private final com.codename1.w.p layout;

        private ListSelectionListener(ArrayList items, String item, com.codename1.w.p panel, com.codename1.w.n view, com.codename1.w.p layout) {
            this.items = items;
            this.item = item;
            this.panel = panel;
            this.view = view;
            this.layout = layout;
        }

        public static com.codename1.w.b.b create(ArrayList items, String item, com.codename1.w.p panel, com.codename1.w.n view, com.codename1.w.p layout) {
            return new ListSelectionListener(items, item, panel, view, layout);
        }

    @Override
    public void a(com.codename1.w.b.a evt) {
            PageViewer.updateBooksOnSelection(items, item, panel, view, layout, evt);
    }
}
