// Stand-in for the framework's Component: keeps bounds, UIID, style, name, visibility, focus, scroll and listeners; paints nothing; a drag scrolls, a two-point drag is a pinch.
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class n {
    static final AnimationManager ANIMATIONS = new AnimationManager();
    /**
     * There is one focus for the whole application here, whereas Codename One keeps a focused
     * component per form.
     */
    static n focused;
    /** The last point of the touch going on, from which a drag scrolls. */
    private static int lastX, lastY;

    p parent;
    private int x, y, width, height;
    private int scrollX, scrollY;
    private String uiid;
    private String name;
    private com.codename1.w.g.g style;
    private boolean visible = true;
    private boolean enabled = true;
    private double pinchDistance;
    private n[] sameWidth, sameHeight;
    private final List<com.codename1.w.b.g> scrollListeners = new ArrayList<>();
    private final List<com.codename1.w.b.f> focusListeners = new ArrayList<>();
    private final List<com.codename1.w.b.b> dragListeners = new ArrayList<>();

    public n() {
    }

    public static void c(n... group) {
        for (n member : group) {
            member.sameHeight = group;
        }
    }

    public static void b(n... group) {
        for (n member : group) {
            member.sameWidth = group;
        }
    }

    public static n getFocused() {
        return focused;
    }

    public void setBounds(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
    }

    public boolean X() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The absolute x on the screen: it moves with the scroll of the containers above. */
    public int ay() {
        return parent == null ? x : parent.ay() - parent.aH() + x;
    }

    public int V() {
        return x;
    }

    public int W() {
        return y;
    }

    public int ab() {
        return width;
    }

    public int ad() {
        return height;
    }

    public void k(int y) {
        this.y = y;
    }

    public com.codename1.w.c.a ah() {
        com.codename1.w.c.a size = f();
        int w = size.a();
        int h = size.b();
        if (sameWidth != null) {
            for (n other : sameWidth) {
                if (other != this) {
                    w = Math.max(w, other.f().a());
                }
            }
        }
        if (sameHeight != null) {
            for (n other : sameHeight) {
                if (other != this) {
                    h = Math.max(h, other.f().b());
                }
            }
        }
        return new com.codename1.w.c.a(w, h);
    }

    public int d_() {
        return ah().a();
    }

    public int al() {
        return ah().b();
    }

    protected com.codename1.w.c.a f() {
        return new com.codename1.w.c.a(0, 0);
    }

    static com.codename1.w.c.a textSize(String text, aa icon) {
        // Text is measured here as 20 px per character and 40 px high, not from font metrics as in
        // Codename One; for example, "Save" with no icon gives 80 by 40.
        int w = text == null ? 0 : text.length() * 20;
        int h = text == null || text.isEmpty() ? 0 : 40;
        if (icon != null) {
            w += icon.j();
            h = Math.max(h, icon.k());
        }
        return new com.codename1.w.c.a(w, h);
    }

    public com.codename1.w.g.g T() {
        if (style == null) {
            style = new com.codename1.w.g.g();
        }
        return style;
    }

    public com.codename1.w.g.g bj() {
        return T();
    }

    public void a_(String uiid) {
        this.uiid = uiid;
        this.style = com.codename1.w.g.j.a().a(uiid);
    }

    public String getUIID() {
        return uiid;
    }

    public String bF() {
        return name;
    }

    public void g(String name) {
        this.name = name;
    }

    public p ar() {
        return parent;
    }

    /**
     * A repaint does nothing here, since nothing is ever painted.
     */
    public void aT() {
    }

    public void w(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The snap-to-grid setting is ignored here.
     */
    public void A(boolean snapToGrid) {
    }

    /**
     * Whether scroll bars are visible is ignored here.
     */
    public void t(boolean scrollVisible) {
    }

    public void p(boolean flag) {
    }

    public void j(boolean flag) {
    }

    public int aI() {
        return scrollY;
    }

    public int aH() {
        return scrollX;
    }

    protected void o(int scrollX) {
        int old = this.scrollX;
        this.scrollX = scrollX;
        fireScroll(old, scrollY);
    }

    void setScrollY(int scrollY) {
        int old = this.scrollY;
        this.scrollY = scrollY;
        fireScroll(scrollX, old);
    }

    private void fireScroll(int oldX, int oldY) {
        if (oldX == scrollX && oldY == scrollY) {
            return;
        }
        for (com.codename1.w.b.g listener : new ArrayList<>(scrollListeners)) {
            listener.a(scrollX, scrollY, oldX, oldY);
        }
    }

    public void a(int x, int y, int w, int h, n coordinateSpace) {
        if (coordinateSpace != null && coordinateSpace != this) {
            x += coordinateSpace.ay() - ay() + scrollX;
            y += absoluteY(coordinateSpace) - absoluteY(this);
        }
        if (x < scrollX) {
            o(x);
        } else if (x + w > scrollX + width) {
            o(Math.max(0, x + w - width));
        }
        if (y < scrollY) {
            setScrollY(y);
        } else if (y + h > scrollY + height) {
            setScrollY(Math.max(0, y + h - height));
        }
    }

    static int absoluteY(n cmp) {
        // The scroll of the containers above is not subtracted here, whereas ay subtracts it for
        // x, as Codename One does for both axes.
        return cmp.parent == null ? cmp.y : absoluteY(cmp.parent) + cmp.y;
    }

    public void a(com.codename1.w.b.g listener) {
        scrollListeners.add(listener);
    }

    public void b(com.codename1.w.b.g listener) {
        scrollListeners.remove(listener);
    }

    public void a(com.codename1.w.b.f listener) {
        focusListeners.add(listener);
    }

    public void bm() {
        n previous = focused;
        if (previous == this) {
            return;
        }
        focused = this;
        if (previous != null) {
            for (com.codename1.w.b.f listener : new ArrayList<>(previous.focusListeners)) {
                listener.b(previous);
            }
        }
        for (com.codename1.w.b.f listener : new ArrayList<>(focusListeners)) {
            listener.a(this);
        }
    }

    public void i(com.codename1.w.b.b listener) {
        dragListeners.add(listener);
    }

    public AnimationManager aU() {
        // This is one shared manager here, even for a component that is in no form, whereas
        // Codename One gives its form's manager, or null when there is no form.
        return ANIMATIONS;
    }

    public void a(int x, int y) {
    }

    public void b(int x, int y) {
    }

    /** A drag tells the drag listeners and scrolls the nearest scrollable container (this or above) with the finger. */
    public void d(int x, int y) {
        com.codename1.w.b.a evt = new com.codename1.w.b.a(this, x, y);
        for (com.codename1.w.b.b listener : new ArrayList<>(dragListeners)) {
            listener.a(evt);
        }
        int dx = lastX - x;
        int dy = lastY - y;
        lastX = x;
        lastY = y;
        for (p c = this instanceof p ? (p) this : parent; c != null; c = c.parent) {
            if (c.isScrollableX() || c.isScrollableY()) {
                com.codename1.w.c.a content = c.i().getPreferredSize(c);
                if (c.isScrollableX()) {
                    c.o(Math.max(0, Math.min(content.a() - c.ab(), c.aH() + dx)));
                }
                if (c.isScrollableY()) {
                    c.setScrollY(Math.max(0, Math.min(content.b() - c.ad(), c.aI() + dy)));
                }
                return;
            }
        }
    }

    public void n(int x, int y) {
    }

    /** A two-point drag is a pinch: its scale is the fingers' distance over their distance when it began. */
    public void d(int[] x, int[] y) {
        if (x.length > 1) {
            double distance = Math.hypot(x[1] - x[0], y[1] - y[0]);
            if (pinchDistance <= 0) {
                pinchDistance = distance;
            } else if (a((float) (distance / pinchDistance))) {
                return;
            }
        }
        d(x[0], y[0]);
    }

    public void e(int[] x, int[] y) {
        lastX = x[0];
        lastY = y[0];
        pinchDistance = x.length > 1 ? Math.hypot(x[1] - x[0], y[1] - y[0]) : 0;
        a(x[0], y[0]);
    }

    protected boolean a(float scale) {
        return false;
    }

    protected void b(y g) {
    }

    protected int br() {
        return 0;
    }
}
