/*
 * Forwards each a(...) event to the static ServerSelectionForm.updateIconVisibility, passing the
 * form and icon fixed at create() time; with no other state, one instance serves exactly one icon.
 */
package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.b.b;

/**
 * Binds the form and one icon; every event reaches updateIconVisibility with that same icon.
 */
final class IconOrientationListener implements b {
    private final ServerSelectionForm owner;
    private final ae icon;

    private IconOrientationListener(ServerSelectionForm owner, ae icon) {
        this.owner = owner;
        this.icon = icon;
    }

    public static b create(ServerSelectionForm owner, ae icon) {
        return new IconOrientationListener(owner, icon);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.updateIconVisibility(this.owner, this.icon, evt);
    }
}
