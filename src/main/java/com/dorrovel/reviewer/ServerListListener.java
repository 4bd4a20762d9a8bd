/*
 * Event adapter that passes the owning form and the top panel fixed at creation, plus each event,
 * to the static ServerSelectionForm.showServerList.
 */
package com.dorrovel.reviewer;

import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Binds the form and its top panel; every event reaches showServerList with that same panel.
 */
final class ServerListListener implements b {
    private final ServerSelectionForm owner;
    private final p topPanel;

    private ServerListListener(ServerSelectionForm owner, p topPanel) {
        this.owner = owner;
        this.topPanel = topPanel;
    }

    public static b create(ServerSelectionForm owner, p topPanel) {
        return new ServerListListener(owner, topPanel);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.showServerList(this.owner, this.topPanel, evt);
    }
}
