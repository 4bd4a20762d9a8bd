package com.dorrovel.reviewer;

import com.codename1.w.r;
import com.codename1.w.b.b;

/**
 * The value is fixed at creation, so each distinct value needs its own listener; events pass it
 * with target to onValue.
 */
final class ValueListener implements b {
    private final ServerSelectionForm owner;
    private final Object value;
    private final r target;

    private ValueListener(ServerSelectionForm owner, Object value, r target) {
        this.owner = owner;
        this.value = value;
        this.target = target;
    }

    public static b create(ServerSelectionForm owner, Object value, r target) {
        return new ValueListener(owner, value, target);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.onValue(this.owner, this.value, this.target, evt);
    }
}
