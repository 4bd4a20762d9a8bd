// Stand-in for the framework's CheckBox: a Button whose release toggles its selection before firing.
package com.codename1.w;

public class k_2 extends f_2 {
    private boolean selected;

    public k_2() {
    }

    public boolean H() {
        return selected;
    }

    public void h(boolean selected) {
        this.selected = selected;
    }

    /** Its box (40 px square) beside its text and icon, if any. */
    @Override
    protected com.codename1.w.c.a f() {
        com.codename1.w.c.a label = super.f();
        // The box is a fixed 40 px square here, rather than being sized from the theme as in
        // Codename One.
        return new com.codename1.w.c.a(40 + label.a(), Math.max(40, label.b()));
    }

    @Override
    public void b(int x, int y) {
        if (isEnabled() && !dragged) {
            selected = !selected;
        }
        super.b(x, y);
    }
}
