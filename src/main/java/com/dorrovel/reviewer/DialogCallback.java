package com.dorrovel.reviewer;

import com.codename1.w.m_2;
import com.codename1.w.r;

import java.util.ArrayList;

/**
 * Forwards each result to PageViewer.showDialog with the layout, note, viewport, items, position,
 * width, bounds and style captured at creation. The items list is shared, not copied.
 */
final class DialogCallback implements com.codename1.w.b.b {
    private final PageViewer controller;
    private final r layout;
    private final Note note;
    private final com.codename1.w.aw viewport;
    private final ArrayList items;
    private final int x;
    private final int y;
    private final int width;
    private final com.codename1.w.x bounds;
    private final m_2 style;

    private DialogCallback(PageViewer controller, r layout, Note note, com.codename1.w.aw viewport, ArrayList items, int x, int y, int width, com.codename1.w.x bounds, m_2 style) {
        this.controller = controller;
        this.layout = layout;
        this.note = note;
        this.viewport = viewport;
        this.items = items;
        this.x = x;
        this.y = y;
        this.width = width;
        this.bounds = bounds;
        this.style = style;
    }

    public static com.codename1.w.b.b create(PageViewer controller, r layout, Note note, com.codename1.w.aw viewport, ArrayList items, int x, int y, int width, com.codename1.w.x bounds, m_2 style) {
        return new DialogCallback(controller, layout, note, viewport, items, x, y, width, bounds, style);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // x, y and width are all ints, so a swap compiles unnoticed. Their order here must follow
        // showDialog's parameters.
        PageViewer.showDialog(this.controller, this.layout, this.note, this.viewport, this.items, this.x, this.y, this.width, this.bounds, this.style, result);
    }
}
