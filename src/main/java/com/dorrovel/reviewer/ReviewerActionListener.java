package com.dorrovel.reviewer;

import com.codename1.w.m_2;

import java.util.ArrayList;

/**
 * Forwards each event to onNoteActionFinished along with values captured at creation. The ints and
 * components are fixed for each instance. items is the same list object, so changes made to it
 * elsewhere are seen when the event fires.
 */
final class ReviewerActionListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.w.b.b listener;
    private final m_2 dialog;
    private final Note view;
    private final com.codename1.w.aw layout;
    private final ArrayList items;
    private final int rowCount;
    private final int colCount;
    private final int spacing;
    private final com.codename1.w.p first;
    private final com.codename1.w.p second;

        private ReviewerActionListener(PageViewer owner, com.codename1.w.b.b listener, m_2 dialog, Note view, com.codename1.w.aw layout, ArrayList items, int rowCount, int colCount, int spacing, com.codename1.w.p first, com.codename1.w.p second) {
            this.owner = owner;
            this.listener = listener;
            this.dialog = dialog;
            this.view = view;
            this.layout = layout;
            this.items = items;
            this.rowCount = rowCount;
            this.colCount = colCount;
            this.spacing = spacing;
            this.first = first;
            this.second = second;
        }

        /**
         * The constructor is private, so instances come only from here and are typed as the
         * listener interface.
         */
        public static com.codename1.w.b.b create(PageViewer owner, com.codename1.w.b.b listener, m_2 dialog, Note view, com.codename1.w.aw layout, ArrayList items, int rowCount, int colCount, int spacing, com.codename1.w.p first, com.codename1.w.p second) {
            return new ReviewerActionListener(owner, listener, dialog, view, layout, items, rowCount, colCount, spacing, first, second);
        }

    @Override
    public void a(com.codename1.w.b.a evt) {
            PageViewer.onNoteActionFinished(owner, listener, dialog, view, layout, items, rowCount, colCount, spacing, first, second, evt);
    }
}
