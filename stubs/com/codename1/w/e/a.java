// Stand-in for the framework's BorderLayout: North/South/East/West at their preferred size, Center takes the rest.
package com.codename1.w.e;

import com.codename1.w.n;
import com.codename1.w.p;

public class a extends f {
    private int centerBehavior;
    private String swapPortrait;
    private String swapLandscape;

    public a() {
    }

    public a(int centerBehavior) {
        this.centerBehavior = centerBehavior;
    }

    public void a(int centerBehavior) {
        this.centerBehavior = centerBehavior;
    }

    public void a(String portraitConstraint, String landscapeConstraint) {
        swapPortrait = portraitConstraint;
        swapLandscape = landscapeConstraint;
    }

    private n find(p parent, String where) {
        for (int i = 0; i < parent.bZ(); i++) {
            n child = parent.h(i);
            Object c = parent.getConstraint(child);
            if (c != null && swapPortrait != null && !com.codename1.w.h_2.f() && swapPortrait.equals(c)) {
                c = swapLandscape;
            }
            if (where.equals(c) || (c == null && where.equals("Center"))) {
                return child;
            }
        }
        return null;
    }

    private static int prefWidth(n c) {
        return c == null ? 0 : c.ah().a();
    }

    private static int prefHeight(n c) {
        return c == null ? 0 : c.ah().b();
    }

    @Override
    public void layoutContainer(p parent) {
        // Child margins and parent padding are ignored here, whereas the framework's BorderLayout
        // places each child inside both.
        int width = parent.ab();
        int height = parent.ad();
        n north = find(parent, "North");
        n south = find(parent, "South");
        n east = find(parent, "East");
        n west = find(parent, "West");
        n center = find(parent, "Center");
        int top = prefHeight(north);
        int bottom = height - prefHeight(south);
        int left = prefWidth(west);
        int right = width - prefWidth(east);
        if (north != null) {
            north.setBounds(0, 0, width, top);
        }
        if (south != null) {
            south.setBounds(0, bottom, width, prefHeight(south));
        }
        if (west != null) {
            west.setBounds(0, top, left, Math.max(0, bottom - top));
        }
        if (east != null) {
            east.setBounds(right, top, prefWidth(east), Math.max(0, bottom - top));
        }
        if (center != null) {
            int cw = Math.max(0, right - left);
            int ch = Math.max(0, bottom - top);
            if (centerBehavior == 0) {
                center.setBounds(left, top, cw, ch);
            } else if (centerBehavior == 3) {
                // total below: the center takes the whole container, the sides lie over it
                center.setBounds(0, 0, width, height);
            } else {
                // other center behaviours: the center at its preferred size, centred in the rest
                int pw = Math.min(cw, prefWidth(center));
                int ph = Math.min(ch, prefHeight(center));
                center.setBounds(left + (cw - pw) / 2, top + (ch - ph) / 2, pw, ph);
            }
        }
    }

    @Override
    public com.codename1.w.c.a getPreferredSize(p parent) {
        n north = find(parent, "North");
        n south = find(parent, "South");
        n east = find(parent, "East");
        n west = find(parent, "West");
        n center = find(parent, "Center");
        int width = Math.max(Math.max(prefWidth(north), prefWidth(south)), prefWidth(west) + prefWidth(center) + prefWidth(east));
        int height = prefHeight(north) + prefHeight(south) + Math.max(prefHeight(center), Math.max(prefHeight(west), prefHeight(east)));
        return new com.codename1.w.c.a(width, height);
    }
}
