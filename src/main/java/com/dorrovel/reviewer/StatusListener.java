package com.dorrovel.reviewer;

import com.codename1.w.r;
import com.codename1.w.b.b;

/**
 * Binds the form and one target; every event reaches onStatus with that same target.
 */
final class StatusListener implements b {
    private final ServerSelectionForm owner;
    private final r target;

    private StatusListener(ServerSelectionForm owner, r target) {
        this.owner = owner;
        this.target = target;
    }

    public static b create(ServerSelectionForm owner, r target) {
        return new StatusListener(owner, target);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.onStatus(this.owner, this.target, evt);
    }
}
