// Stand-in for the framework's Form: a top-level Container that show/showBack make current, lays out and tells through onShow, with its content below its toolbar.
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class x extends p {
    /** Called after each form or dialog is shown (the launcher prints it). */
    public static volatile Consumer<x> shownListener;

    private az toolbar;
    private m_2 backCommand;
    private final List<com.codename1.w.b.b> orientationListeners = new ArrayList<>();

    public x() {
    }

    public void cl() {
        showForm();
    }

    public void ck() {
        // Going back is the same as showing here: there is no reversed transition.
        showForm();
    }

    void showForm() {
        h_2.current = this;
        layOutAndAnnounce();
    }

    void layOutAndAnnounce() {
        setBounds(0, 0, h_2.d(), h_2.e());
        M();
        cT();
        M();
        Consumer<x> listener = shownListener;
        if (listener != null) {
            listener.accept(this);
        }
    }

    protected void cT() {
    }

    /** Lays out the toolbar at the top with its preferred height and the content in the rest below it. */
    @Override
    public void M() {
        int top = toolbar == null ? 0 : toolbar.al();
        int height = ad();
        setBounds(V(), W(), ab(), Math.max(0, height - top));
        super.M();
        setBounds(V(), W(), ab(), height);
        for (n cmp : this) {
            cmp.k(cmp.W() + top);
        }
        if (toolbar != null) {
            toolbar.setBounds(0, 0, ab(), top);
            toolbar.M();
        }
    }

    public void a(az toolbar) {
        if (this.toolbar != null) {
            this.toolbar.parent = null;
        }
        this.toolbar = toolbar;
        toolbar.parent = this;
    }

    public az getToolbar() {
        return toolbar;
    }

    public m_2 cL() {
        return backCommand;
    }

    public void d(m_2 cmd) {
        backCommand = cmd;
    }

    public void di() {
    }

    public void l(com.codename1.w.b.b listener) {
        orientationListeners.add(listener);
    }

    /**
     * The transition is ignored here, so forms always change at once.
     */
    public void a(com.codename1.w.a.Transition t) {
    }

    public void b(com.codename1.w.a.Transition t) {
    }
}
