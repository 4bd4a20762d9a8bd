// Stand-in for the framework's FlowLayout: children in rows at their preferred size, aligned (1 left, 3 right, 4 center; valign 0 top, 2 bottom, 4 center).
package com.codename1.w.e;

import com.codename1.w.n;
import com.codename1.w.p;

public class c extends f {
    private int align = 1;
    private int valign = 0;
    private boolean fillRows;

    public c() {
    }

    public c(int align) {
        this.align = align;
    }

    public void a(int valign) {
        this.valign = valign;
    }

    public void b(int align) {
        this.align = align;
    }

    public void a(boolean fillRows) {
        this.fillRows = fillRows;
    }

    private static p enclose(int align, int valign, n... cmps) {
        c layout = new c(align);
        layout.a(valign);
        p cnt = new p(layout);
        for (n cmp : cmps) {
            cnt.r(cmp);
        }
        return cnt;
    }

    public static p a(n... cmps) {
        return enclose(1, 4, cmps);
    }

    public static p b(n... cmps) {
        return enclose(4, 0, cmps);
    }

    public static p c(n... cmps) {
        return enclose(3, 0, cmps);
    }

    public static p d(n... cmps) {
        return enclose(4, 4, cmps);
    }

    private static int offset(int alignment, int space) {
        if (alignment == 4) {
            return space / 2;
        }
        return alignment == 3 || alignment == 2 ? space : 0;
    }

    /** The rows as {first, end, width, height}: children in order, a new row when the next one passes width. */
    private static java.util.List<int[]> rows(p parent, int width) {
        int count = parent.bZ();
        java.util.List<int[]> rows = new java.util.ArrayList<>();
        int start = 0;
        int rowW = 0;
        int rowH = 0;
        for (int i = 0; i < count; i++) {
            com.codename1.w.c.a pref = parent.h(i).ah();
            if (i > start && rowW + pref.a() > width) {
                rows.add(new int[]{start, i, rowW, rowH});
                start = i;
                rowW = 0;
                rowH = 0;
            }
            rowW += pref.a();
            rowH = Math.max(rowH, pref.b());
        }
        if (count > start) {
            rows.add(new int[]{start, count, rowW, rowH});
        }
        return rows;
    }

    @Override
    public void layoutContainer(p parent) {
        // Child margins, parent padding and right-to-left mirroring are ignored in this stub,
        // unlike the framework's FlowLayout, which applies all three.
        int width = parent.ab();
        java.util.List<int[]> rows = rows(parent, width);
        int total = 0;
        for (int[] row : rows) {
            total += row[3];
        }
        int y = offset(valign, Math.max(0, parent.ad() - total));
        for (int[] row : rows) {
            int extra = Math.max(0, width - row[2]);
            int x = fillRows ? 0 : offset(align, extra);
            int grow = fillRows && row[1] > row[0] ? extra / (row[1] - row[0]) : 0;
            for (int i = row[0]; i < row[1]; i++) {
                n child = parent.h(i);
                com.codename1.w.c.a pref = child.ah();
                int cw = pref.a() + grow;
                child.setBounds(x, y + offset(valign, row[3] - pref.b()), cw, pref.b());
                x += cw;
            }
            y += row[3];
        }
    }

    @Override
    public com.codename1.w.c.a getPreferredSize(p parent) {
        int maxW = 0;
        int height = 0;
        for (int[] row : rows(parent, parent.ab() > 0 ? parent.ab() : Integer.MAX_VALUE)) {
            maxW = Math.max(maxW, row[2]);
            height += row[3];
        }
        return new com.codename1.w.c.a(maxW, height);
    }
}
