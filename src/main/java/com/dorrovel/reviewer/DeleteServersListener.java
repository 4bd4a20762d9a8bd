/*
 * Implements b. Each event goes to the static ServerSelectionForm.deleteServerList with the form
 * and the r dialog fixed at creation, and the event itself is passed through as the last argument.
 */
package com.dorrovel.reviewer;

import com.codename1.w.r;
import com.codename1.w.b.b;

/**
 * Binds the form and one dialog; every event reaches deleteServerList with that same dialog.
 */
final class DeleteServersListener implements b {
    private final ServerSelectionForm owner;
    private final r dialog;

    private DeleteServersListener(ServerSelectionForm owner, r dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static b create(ServerSelectionForm owner, r dialog) {
        return new DeleteServersListener(owner, dialog);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.deleteServerList(this.owner, this.dialog, evt);
    }
}
