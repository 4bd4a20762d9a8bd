/*
 * Forwards each action event, together with the form given to create, to
 * ServerSelectionForm.onScanStart, and holds no other state.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.b;

final class ScanStartListener implements b {
    private final ServerSelectionForm owner;

    private ScanStartListener(ServerSelectionForm owner) {
        this.owner = owner;
    }

    public static b create(ServerSelectionForm owner) {
        return new ScanStartListener(owner);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.onScanStart(this.owner, evt);
    }
}
