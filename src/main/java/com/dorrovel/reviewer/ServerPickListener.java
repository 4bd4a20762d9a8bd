/*
 * Event adapter that passes the owner, the server and the dialog fixed at creation, plus each
 * event, to the static ServerSelectionForm.pickServer. The server is typed as Object and forwarded
 * unchanged, with no check or cast here.
 */
package com.dorrovel.reviewer;

import com.codename1.w.r;
import com.codename1.w.b.b;

/**
 * The server is fixed at creation, so each distinct server needs its own listener; events pass it
 * with dialog to pickServer.
 */
final class ServerPickListener implements b {
    private final ServerSelectionForm owner;
    private final Object server;
    private final r dialog;

    private ServerPickListener(ServerSelectionForm owner, Object server, r dialog) {
        this.owner = owner;
        this.server = server;
        this.dialog = dialog;
    }

    public static b create(ServerSelectionForm owner, Object server, r dialog) {
        return new ServerPickListener(owner, server, dialog);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.pickServer(this.owner, this.server, this.dialog, evt);
    }
}
