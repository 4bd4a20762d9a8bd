/*
 * Holds no state beyond two final references, and the event is forwarded as the last argument.
 */
package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.b.b;

/**
 * Binds the screen and its icon; every event reaches updateIconVisibility with that same icon.
 */
final class PairingLayoutListener implements b {
    private final PairingScreen screen;
    private final ae icon;

    private PairingLayoutListener(PairingScreen screen, ae icon) {
        this.screen = screen;
        this.icon = icon;
    }

    /**
     * The constructor is private, so create is the only entry point.
     */
    public static b create(PairingScreen screen, ae icon) {
        return new PairingLayoutListener(screen, icon);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PairingScreen.updateIconVisibility(this.screen, this.icon, evt);
    }
}
