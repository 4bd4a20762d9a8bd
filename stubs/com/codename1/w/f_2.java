// Stand-in for the framework's Button: a Label whose release fires its action listeners and its Command, unless the press became a drag.
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends ae {
    private final List<com.codename1.w.b.b> actionListeners = new ArrayList<>();
    private m_2 command;

    public f_2() {
    }

    public f_2(String text) {
        super(text);
    }

    public f_2(aa icon) {
        super(icon);
    }

    public void g(com.codename1.w.b.b listener) {
        actionListeners.add(listener);
    }

    public void a(m_2 cmd) {
        command = cmd;
        c(cmd.getCommandName());
        if (cmd.getIcon() != null) {
            a(cmd.getIcon());
        }
    }

    public void m(boolean flag) {
    }

    public void D(boolean flag) {
    }

    /** A press that became a drag (a scroll) is no click: its release fires nothing. */
    boolean dragged;

    @Override
    public void a(int x, int y) {
        dragged = false;
    }

    @Override
    public void d(int x, int y) {
        dragged = true;
        super.d(x, y);
    }

    @Override
    public void b(int x, int y) {
        if (isEnabled() && !dragged) {
            fireAction();
        }
        dragged = false;
    }

    public void fireAction() {
        com.codename1.w.b.a evt = new com.codename1.w.b.a(this);
        for (com.codename1.w.b.b listener : new ArrayList<>(actionListeners)) {
            listener.a(evt);
        }
        if (command != null) {
            command.a(evt);
        }
    }
}
