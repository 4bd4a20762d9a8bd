package com.dorrovel.reviewer;

import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Binds the form and one panel; every event reaches onReset with that same panel.
 */
final class ResetListener implements b {
    private final ServerSelectionForm owner;
    private final p panel;

    private ResetListener(ServerSelectionForm owner, p panel) {
        this.owner = owner;
        this.panel = panel;
    }

    public static b create(ServerSelectionForm owner, p panel) {
        return new ResetListener(owner, panel);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.onReset(this.owner, this.panel, evt);
    }
}
