// Stand-in for the framework's Toolbar: the title area a Form shows, holding its title component.
package com.codename1.w;

public class az extends p {
    private n title;

    public az() {
        super(new com.codename1.w.e.a());
    }

    /**
     * The flag is ignored in this stub; in the framework it makes every new Form get a Toolbar.
     */
    public static void c(boolean global) {
    }

    public void c(n titleComponent) {
        if (title != null) {
            b(title);
        }
        title = titleComponent;
        b("Center", titleComponent);
    }
}
