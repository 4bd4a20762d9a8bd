/*
 * Carries out the screen changes for a library download once flags[0], an array shared with
 * PairingScreen's listeners, is true; while it is false, run does nothing. It first calls panel.b
 * with the progress bar when panel.w(button) holds and skips library indexes already marked final.
 * It then prepares the bar and label and adds a cancel button whose listener receives the same
 * shared arrays and components.
 */
package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.e.c;

final class PairingDownloadTask implements Runnable {
    private final PairingScreen screen;
    private final boolean[] flags;
    private final p panel;
    private final f_2 button;
    private final ae label;
    private final p centerPanel;
    private final g[] sources;

    private PairingDownloadTask(PairingScreen screen, boolean[] flags, p panel, f_2 button, ae label, p centerPanel, g[] sources) {
        this.screen = screen;
        this.flags = flags;
        this.panel = panel;
        this.button = button;
        this.label = label;
        this.centerPanel = centerPanel;
        this.sources = sources;
    }

    public static Runnable create(PairingScreen screen, boolean[] flags, p panel, f_2 button, ae label, p centerPanel,
                              g[] sources) {
        return new PairingDownloadTask(screen, flags, panel, button, label, centerPanel, sources);
    }

    @Override
    public void run() {
        if (flags[0]) {
            if (panel.w(button)) {
                this.panel.b(button, this.screen.progressBar, null);
                this.panel.M();
                // Salta los índices de librería ya marcados como finalizados
                while(com.codename1.k.x.a().d(screen.libraryIndex + "final")&& (Boolean)com.codename1.k.x.a().f(screen.libraryIndex + "final")){
                    screen.libraryIndex++;
                }
            }

            screen.progressBar.B(0);
            screen.progressBar.c_(100);
            screen.progressBar.z(0);
            label.c("Descargando...");
            label.aT();
            p cancelContainer = new p(new c(4));
            f_2 cancelButton = new f_2("Cancelar");
            cancelButton.a_("BotonCancelar");
            com.codename1.w.w.a(cancelButton, '\ue5cd');
            cancelContainer.r(cancelButton);
            centerPanel.r(cancelContainer);
            // The listener gets the same flags and sources arrays, so a change it makes to
            // flags[0] is seen here.
            cancelButton.g(PairingCancelListener.create(screen, sources, flags, panel, button, centerPanel, cancelContainer, label));

            screen.M();
        }
    }
}
