// Stand-in for the framework's BoxLayout: stacks the children along X (1) or Y (2), each at its preferred length.
package com.codename1.w.e;

import com.codename1.w.n;
import com.codename1.w.p;

public class b extends f {
    private final int axis;

    public b(int axis) {
        this.axis = axis;
    }

    public static p a(n... cmps) {
        p cnt = new p(new b(2));
        for (n cmp : cmps) {
            cnt.r(cmp);
        }
        return cnt;
    }

    @Override
    public void layoutContainer(p parent) {
        // Child margins and parent padding are ignored here, whereas the framework's BoxLayout
        // offsets and shrinks each child by them.
        int pos = 0;
        for (int i = 0; i < parent.bZ(); i++) {
            n child = parent.h(i);
            com.codename1.w.c.a pref = child.ah();
            if (axis == 1) {
                child.setBounds(pos, 0, pref.a(), parent.ad());
                pos += pref.a();
            } else {
                child.setBounds(0, pos, parent.ab(), pref.b());
                pos += pref.b();
            }
        }
    }

    @Override
    public com.codename1.w.c.a getPreferredSize(p parent) {
        int along = 0;
        int across = 0;
        for (int i = 0; i < parent.bZ(); i++) {
            com.codename1.w.c.a pref = parent.h(i).ah();
            along += axis == 1 ? pref.a() : pref.b();
            across = Math.max(across, axis == 1 ? pref.b() : pref.a());
        }
        return axis == 1 ? new com.codename1.w.c.a(along, across) : new com.codename1.w.c.a(across, along);
    }
}
