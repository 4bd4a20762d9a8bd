package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.b.b;

/**
 * Binds the form and one label; every event reaches onConnectionState with that same label.
 */
final class ConnectionStateListener implements b {
    private final ServerSelectionForm owner;
    private final ae label;

    private ConnectionStateListener(ServerSelectionForm owner, ae label) {
        this.owner = owner;
        this.label = label;
    }

    public static b create(ServerSelectionForm owner, ae label) {
        return new ConnectionStateListener(owner, label);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.onConnectionState(this.owner, this.label, evt);
    }
}
