/*
 * Event listener for the pairing screen. On each event it replaces PairingScreen with a new
 * ServerSelectionForm built on the screen's parent form.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.b;

final class ManualMethodListener implements b {
    private final PairingScreen screen;

    private ManualMethodListener(PairingScreen screen) {
        this.screen = screen;
    }

    public static b create(PairingScreen screen) {
        return new ManualMethodListener(screen);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // Stores false under "scan" before switching to ServerSelectionForm.
        com.codename1.k.w.a("scan", false);
        // The transition passed to the switch is built by com.codename1.w.a.d.b(0, false, 300).
        screen.ar().b(screen, new ServerSelectionForm(screen.getParentForm()), com.codename1.w.a.d.b(0, false, 300));
    }
}
