package com.dorrovel.reviewer;

import com.codename1.w.m_2;
import com.codename1.w.r;

import java.util.ArrayList;

/**
 * Forwards each result to PageViewer.showPanel with values captured at creation. Its fields
 * overlap DialogCallback's but come in a different order, and index, start and end take the place
 * of x, y and width.
 */
final class PanelCallback implements com.codename1.w.b.b {
    private final PageViewer controller;
    private final com.codename1.w.x bounds;
    private final m_2 style;
    private final r layout;
    private final ArrayList items;
    private final Note note;
    private final int index;
    private final com.codename1.w.aw viewport;
    private final int start;
    private final int end;

    private PanelCallback(PageViewer controller, com.codename1.w.x bounds, m_2 style, r layout, ArrayList items, Note note, int index, com.codename1.w.aw viewport, int start, int end) {
        this.controller = controller;
        this.bounds = bounds;
        this.style = style;
        this.layout = layout;
        this.items = items;
        this.note = note;
        this.index = index;
        this.viewport = viewport;
        this.start = start;
        this.end = end;
    }

    public static com.codename1.w.b.b create(PageViewer controller, com.codename1.w.x bounds, m_2 style, r layout, ArrayList items, Note note, int index, com.codename1.w.aw viewport, int start, int end) {
        return new PanelCallback(controller, bounds, style, layout, items, note, index, viewport, start, end);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // index, start and end are all ints, so keep this order matched to showPanel.
        PageViewer.showPanel(this.controller, this.bounds, this.style, this.layout, this.items, this.note, this.index, this.viewport, this.start, this.end, result);
    }
}
