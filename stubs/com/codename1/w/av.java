// Stand-in for the framework's Tabs: a bar of tab buttons over a content pane that shows the selected tab; a horizontal drag swipes it while swipe is on.
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class av extends p {
    private static final String[] PLACEMENTS = {"North", "West", "South", "East"};

    private final p bar = new p(new com.codename1.w.e.b(1));
    private final p content = new p(new com.codename1.w.e.e());
    private final List<aa[]> icons = new ArrayList<>();
    private final List<com.codename1.w.b.h> selectionListeners = new ArrayList<>();
    private int selected = -1;
    private int placement;
    private boolean hidden;
    private boolean swipe = true;

    public av() {
        super(new com.codename1.w.e.a());
        bar.a_("TabsContainer");
        b("Center", content);
        d(0);
    }

    public void d(int placement) {
        this.placement = placement;
        b(bar);
        if (!hidden) {
            b(PLACEMENTS[placement], bar);
        }
    }

    public void a(String title, n cmp) {
        addTab(title, null, null, cmp, m());
    }

    public void a(String title, aa icon, aa selectedIcon, n cmp) {
        addTab(title, icon, selectedIcon, cmp, m());
    }

    public void a(String title, aa icon, n cmp, int index) {
        addTab(title, icon, icon, cmp, index);
    }

    private void addTab(String title, aa icon, aa selectedIcon, n cmp, int index) {
        f_2 button = new f_2(title);
        button.a_("Tab");
        button.g(evt -> C(bar.v(button)));
        bar.a(index, button);
        content.a(index, cmp);
        icons.add(index, new aa[]{icon, selectedIcon});
        if (selected < 0) {
            selected = 0;
        } else if (index <= selected) {
            selected++;
        }
        refresh();
    }

    public void A(int index) {
        bar.b(bar.h(index));
        content.b(content.h(index));
        icons.remove(index);
        if (index < selected || selected >= m()) {
            selected--;
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < m(); i++) {
            content.h(i).setVisible(i == selected);
            ((f_2) bar.h(i)).a(icons.get(i)[i == selected ? 1 : 0]);
        }
        if (ab() > 0 || ad() > 0) {
            M();
        }
    }

    public n B(int index) {
        return content.h(index);
    }

    public int m() {
        return content.bZ();
    }

    public int n() {
        return selected;
    }

    public void C(int index) {
        a(index, false);
    }

    /**
     * The animate flag is ignored here: the new tab shows at once, whereas the framework's Tabs
     * can slide to it.
     */
    public void a(int index, boolean animate) {
        if (index < 0 || index >= m()) {
            throw new IndexOutOfBoundsException("Tab index " + index + " of " + m());
        }
        if (index == selected) {
            return;
        }
        int old = selected;
        selected = index;
        refresh();
        for (com.codename1.w.b.h listener : new ArrayList<>(selectionListeners)) {
            listener.a(old, index);
        }
    }

    public void a(com.codename1.w.b.h listener) {
        selectionListeners.add(listener);
    }

    public void c(boolean swipeActivated) {
        swipe = swipeActivated;
    }

    public boolean isSwipeActivated() {
        return swipe;
    }

    /** The touch screen's swipe: true while swipe is on and cmp lies in the tabs' content. */
    public boolean swipes(n cmp) {
        return swipe && content.w(cmp);
    }

    /** A horizontal drag over the content, ended: longer than a third of its width, it selects the next tab (right to left) or the previous one. */
    public void swiped(int dx) {
        int next = selected + (dx < 0 ? 1 : -1);
        if (swipe && Math.abs(dx) > content.ab() / 3 && next >= 0 && next < m()) {
            a(next, true);
        }
    }

    /** Hides the tab bar: it leaves the layout and takes no room. */
    public void p() {
        hidden = true;
        d(placement);
    }

    /** Shows the tab bar again at its placement. */
    public void q() {
        hidden = false;
        d(placement);
    }
}
