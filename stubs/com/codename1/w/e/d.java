// Stand-in for the framework's GridLayout: equal cells, row by row.
package com.codename1.w.e;

import com.codename1.w.n;
import com.codename1.w.p;

public class d extends f {
    private final int rows;
    private final int columns;

    public d(int columns) {
        this(1, columns);
    }

    public d(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    public static p a(int columns, n... cmps) {
        p cnt = new p(new d(columns));
        for (n cmp : cmps) {
            cnt.r(cmp);
        }
        return cnt;
    }

    private int rowCount(p parent) {
        return Math.max(rows, (parent.bZ() + columns - 1) / columns);
    }

    @Override
    public void layoutContainer(p parent) {
        int rowCount = rowCount(parent);
        // Child margins and parent padding are ignored here, unlike the framework's GridLayout,
        // which fits each child inside its margins.
        int cellW = parent.ab() / columns;
        int cellH = parent.ad() / rowCount;
        for (int i = 0; i < parent.bZ(); i++) {
            parent.h(i).setBounds((i % columns) * cellW, (i / columns) * cellH, cellW, cellH);
        }
    }

    @Override
    public com.codename1.w.c.a getPreferredSize(p parent) {
        int cellW = 0;
        int cellH = 0;
        for (int i = 0; i < parent.bZ(); i++) {
            com.codename1.w.c.a pref = parent.h(i).ah();
            cellW = Math.max(cellW, pref.a());
            cellH = Math.max(cellH, pref.b());
        }
        return new com.codename1.w.c.a(cellW * columns, cellH * rowCount(parent));
    }
}
