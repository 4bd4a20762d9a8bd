// Stand-in for the framework's Container: holds children and their layout constraints; animations and replaces finish at once.
package com.codename1.w;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class p extends n implements Iterable<n> {
    private final List<n> children = new ArrayList<>();
    private final Map<n, Object> constraints = new IdentityHashMap<>();
    private com.codename1.w.e.f layout;
    private boolean scrollableX, scrollableY;
    private n lead;

    public p() {
        this(new com.codename1.w.e.c());
    }

    public p(com.codename1.w.e.f layout) {
        this.layout = layout;
    }

    public void a(com.codename1.w.e.f layout) {
        this.layout = layout;
    }

    public com.codename1.w.e.f i() {
        return layout;
    }

    public Object getConstraint(n child) {
        return constraints.get(child);
    }

    private void insert(int index, Object constraint, n cmp) {
        if (cmp.parent != null) {
            throw new IllegalArgumentException("Component is already contained in a Container");
        }
        children.add(index, cmp);
        if (constraint != null) {
            constraints.put(cmp, constraint);
        }
        cmp.parent = this;
    }

    public void a(n cmp) {
        insert(children.size(), null, cmp);
    }

    public void a(int index, n cmp) {
        insert(index, null, cmp);
    }

    public void a(Object constraint, n cmp) {
        insert(children.size(), constraint, cmp);
    }

    public p r(n cmp) {
        a(cmp);
        return this;
    }

    public p b(Object constraint, n cmp) {
        a(constraint, cmp);
        return this;
    }

    public void d(n... cmps) {
        for (n cmp : cmps) {
            a(cmp);
        }
    }

    public void b(n cmp) {
        if (children.remove(cmp)) {
            constraints.remove(cmp);
            cmp.parent = null;
            if (lead == cmp) {
                lead = null;
            }
        }
    }

    public void b_() {
        for (n cmp : new ArrayList<>(children)) {
            b(cmp);
        }
    }

    public int bZ() {
        return children.size();
    }

    public n h(int index) {
        return children.get(index);
    }

    public int v(n cmp) {
        return children.indexOf(cmp);
    }

    public boolean w(n cmp) {
        for (n cur = cmp; cur != null; cur = cur.parent) {
            if (cur == this) {
                return true;
            }
        }
        return false;
    }

    public void M() {
        layout.layoutContainer(this);
        for (n cmp : children) {
            if (cmp instanceof p) {
                ((p) cmp).M();
            }
        }
    }

    @Override
    protected com.codename1.w.c.a f() {
        return i().getPreferredSize(this);
    }

    public void I(boolean scrollable) {
        scrollableY = scrollable;
    }

    public void H(boolean scrollable) {
        scrollableX = scrollable;
    }

    public boolean isScrollableY() {
        return scrollableY;
    }

    public boolean isScrollableX() {
        return scrollableX;
    }

    public void s(n leadComponent) {
        lead = leadComponent;
    }

    public n getLeadComponent() {
        return lead;
    }

    public void x(n cmp) {
        a(0, 0, cmp.ab(), cmp.ad(), cmp);
    }

    /**
     * Only a layout pass runs here and the duration is ignored, whereas Codename One moves the
     * components to their new positions gradually over that many milliseconds.
     */
    public void x(int duration) {
        M();
    }

    public void w(int duration) {
        M();
    }

    public void v(int duration, int opacity) {
    }

    public com.codename1.w.a.e z(int duration) {
        return new com.codename1.w.a.e(this::M);
    }

    public com.codename1.w.a.e b(int duration, int opacity, Runnable callback) {
        return new com.codename1.w.a.e(callback == null ? () -> { } : callback);
    }

    /**
     * The transition is ignored here and the swap and layout happen in this call, whereas Codename
     * One plays the transition between the two components before the replacement is complete.
     */
    public void b(n current, n next, com.codename1.w.a.Transition t) {
        int index = children.indexOf(current);
        if (index < 0) {
            throw new IllegalArgumentException("Component to replace is not in this Container");
        }
        if (next.parent != null) {
            throw new IllegalArgumentException("Component is already contained in a Container");
        }
        Object constraint = constraints.get(current);
        b(current);
        insert(index, constraint, next);
        M();
    }

    public void a(n current, n next, com.codename1.w.a.Transition t) {
        b(current, next, t);
    }

    public void a(n current, n next, com.codename1.w.a.Transition t, boolean dropEvents) {
        b(current, next, t);
    }

    public com.codename1.w.a.e c(n current, n next, com.codename1.w.a.Transition t) {
        return new com.codename1.w.a.e(() -> b(current, next, t));
    }

    @Override
    public Iterator<n> iterator() {
        return new ArrayList<>(children).iterator();
    }
}
