/*
 * Builds the pairing screen and wires up the objects that run a library download started from a
 * scanned QR code. buildUi creates one-element arrays for the download flag, the progress values
 * and the current request. It hands the same arrays to the factories for the download task, the
 * progress listener and the scan listener, so a write by one is seen by all. scanCode checks the
 * scanned text and calls startDownload. updateDownloadProgress sets flags[0] on the first counted
 * event, PairingDownloadTask acts once it is set, and cancelDownload clears it and reverses those
 * screen changes.
 */
package com.dorrovel.reviewer;

import com.codename1.f.d;
import com.codename1.f.k;
import com.codename1.k.g;
import com.codename1.w.ae;
import com.codename1.w.at;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.p;
import com.codename1.w.e.a;
import com.codename1.w.e.b;
import com.codename1.w.e.c;
import com.codename1.w.e.e;

import java.io.IOException;
import java.io.InputStream;

public class PairingScreen extends ReviewDownloader {

    /**
     * spinnerPanel and progressBar take turns in content's slot for the scan button:
     * updateDownloadProgress puts the bar where the spinner was, and cancelDownload puts the
     * button back for either one.
     */
    p spinnerPanel;
    at progressBar;

    public PairingScreen(com.codename1.w.x parent) {
        super(parent);
        buildUi();
    }

    private void buildUi() {
        this.a(new e());
        final f_2 scanButton;
        p root;

        root = new p(new a(2));
        k hint = new k("Toca el botón y escanea el código QR en el software de escritorio");
        hint.a("TextoBlancoCentro");
        scanButton = new f_2("Escanea");
        scanButton.a_("ButtonAzul");
        ae connectionIcon = new ae();
        connectionIcon.a_("TextoBlanco");
        connectionIcon.T().b(new byte[]{1});
        connectionIcon.T().n(5);
        // When h_2.g() is true the icon glyph gets the larger size, 22 instead of 12.
        if (h_2.g()) {
            com.codename1.w.w.a(connectionIcon, '\ue63e', 22f);
        } else {
            com.codename1.w.w.a(connectionIcon, '\ue63e', 12f);
        }

        c spinnerLayout = new c();
        spinnerLayout.b(4);
        spinnerLayout.a(0);
        // Both this panel and progressBar override f() to return scanButton.ah(), so they take
        // that value from the scan button.
        this.spinnerPanel = new p(spinnerLayout) {
            @Override
            protected com.codename1.w.c.a f() {
                return scanButton.ah();
            }
        };
        this.spinnerPanel.a_("ButtonAzul");
        this.spinnerPanel.r(new d());
        this.progressBar = new at() {
            @Override
            protected com.codename1.w.c.a f() {
                return scanButton.ah();
            }
        };
        progressBar.g(true);
        progressBar.z(0);

        ae connectionLabel = new ae("");
        connectionLabel.a_("TextoEstadoConexion");

        p content = new p(new a());
        content.b("Center", scanButton);
        f_2 manualButton = new f_2("Método manual");
        manualButton.a_("FrenteNaranja");
        manualButton.T().b(new byte[]{1});
        manualButton.T().n(5);
        manualButton.g(ManualMethodListener.create(this));
        p midPanel = new p(new b(2));
        midPanel.d(hint, content, connectionLabel);
        root.b("Center", midPanel).b("South", manualButton);
        ((e) i()).a(connectionIcon, "10% auto auto auto");
        // The icon is only added here when h_2.f() is true; updateIconVisibility reruns these
        // checks later through PairingLayoutListener.
        if (h_2.f()) {
            r(connectionIcon);
        }
        r(root);
        // One-element final arrays let the anonymous and factory-built objects below read and
        // change the same values, which a plain local variable could not allow.
        final boolean[] flags = {false};
        final int[] progress = {0};
        final int[] lastProgress = {0};
        final g[] sources = {null};
        // The wrapped task only does work once flags[0] is true, so being handed 400 and false
        // here has no visible effect before a download starts.
        com.codename1.w.l.e downloadTimer = new com.codename1.w.l.e(PairingDownloadTask.create(this, flags, content, scanButton, connectionLabel, midPanel, sources));
        downloadTimer.a(400, false, this.getParentForm());
        com.codename1.w.b.b progressListener = PairingProgressListener.create(this, progress, sources, flags, connectionLabel, content);
        com.codename1.k.t.g().c(progressListener);
        scanButton.g(PairingScanListener.create(this, scanButton, midPanel, flags, progress, lastProgress, connectionLabel, content, progressListener));
        getParentForm().l(PairingLayoutListener.create(this, connectionIcon));

    }

    /**
     * Sets cancelled first, so updateDownloadProgress ignores later events while it stays true. It
     * then passes the request held in sources[0] to the same com.codename1.k.t.g().c call buildUi
     * uses for the progress listener, and clears flags[0] so PairingDownloadTask stops acting.
     */
    static void cancelDownload(PairingScreen screen, g[] sources, boolean[] flags, p panel, f_2 button,
            p centerPanel, p cancelContainer, ae label, com.codename1.w.b.a evt) {
        screen.cancelled = true;
        com.codename1.k.t.g().c(sources[0]);
        flags[0] = false;
        // Only one of progressBar or spinnerPanel can be in the panel; whichever it is gets
        // swapped back for the button.
        if (panel.w(screen.progressBar)) {
            panel.b(screen.progressBar, button, null);
        }
        if (panel.w(screen.spinnerPanel)) {
            panel.b(screen.spinnerPanel, button, null);
        }
        panel.M();
        centerPanel.b(cancelContainer);
        label.c("");
        label.aT();
        screen.M();
        // The bar gets z(0), the same value buildUi and PairingDownloadTask give it, so the next
        // download starts from there.
        screen.progressBar.z(0);
        // Borra la librería descargada a medias
        if (new com.codename1.k.k(screen.storageRoot + "Libreria/" + screen.libraryIndex).d()) {
            FileUtils.deleteContents(screen.storageRoot + "Libreria/" + screen.libraryIndex);
            new com.codename1.k.k(screen.storageRoot + "Libreria/" + screen.libraryIndex).f();
        }
    }

    /**
     * Stores evt.g() in progress[0] for every event but acts only when it is above zero. A value
     * of 0 changes nothing on screen, while 35 for the download request sets the bar to 35. The
     * request is compared with ==, so an event from any other request object is ignored.
     */
    static void updateDownloadProgress(PairingScreen screen, int[] progress, g[] sources, boolean[] flags, ae label,
            p panel, com.codename1.k.s evt) {
        progress[0] = evt.g();
        if (progress[0] > 0) {
            // Each event is judged by its own request: only this screen's library download counts,
            // and sources[0] keeps it for cancel.
            if (evt.a() == screen.downloadRequest && !screen.cancelled) {
                sources[0] = evt.a();
                // The label change and the swap from spinnerPanel to the bar happen once, on the
                // first counted event; after that only the bar value moves.
                if (!flags[0]) {
                    flags[0] = true;
                    label.c("Descargando...");
                    label.aT();
                    if (panel.w(screen.spinnerPanel)) {
                        panel.b(screen.spinnerPanel, screen.progressBar, null);
                        panel.M();
                    }
                }
                screen.progressBar.z(progress[0]);
            }
        }
    }

    /**
     * When com.codename1.i.a.a.a() is false, no scan starts and only a message is shown. Otherwise
     * the callback's three-argument a receives the scanned text; of its other two methods, one
     * does nothing and the other shows an error message.
     */
    static void scanCode(final PairingScreen screen, final f_2 button, final p centerPanel, final boolean[] flags,
            final int[] progress, final int[] lastProgress, final ae label, final p panel,
            final com.codename1.w.b.b progressListener, com.codename1.w.b.a evt) {
        if (com.codename1.i.a.a.a()) {
            org.a.b.d.a(new com.codename1.i.a.e() {
                @Override
                public void a(String text, String format, byte[] data) {
                    // El código QR debe contener una dirección IPv4
                    if (new com.codename1.x.a.b("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+").b(text)) {
                        // Any IOException from loading or playing the sound is dropped, so the
                        // download still starts without the beep.
                        try {
                            InputStream stream = com.codename1.w.s.c().a(getClass(), "/beep.mp3");
                            com.codename1.media.e.a(stream, "audio/mpeg").w();
                            stream.close();
                        } catch (IOException e) {}
                        screen.startDownload(text, button, centerPanel, flags, progress, lastProgress, label, panel,
                                progressListener, screen.progressBar, screen.spinnerPanel);
                    } else {
                        com.codename1.f.l.a("Datos no v\u00e1lidos. Comprueba configuraci\u00f3n de red en el ordenador o intenta el m\u00e9todo manual");
                    }
                }

                @Override
                public void a() {}

                @Override
                public void a(int code, String message) {
                    com.codename1.f.l.a("Ha ocurrido un error. Si persiste, prueba el m\u00e9todo manual");
                }
            });
        } else {
            com.codename1.f.l.a("No es posible escanear. Prueba el m\u00e9todo manual");
        }
    }

    /**
     * Only two cases change anything. With neither h_2.f() nor h_2.g() true, b(icon) runs when
     * w(icon) is true; with f() true but not g(), r(icon) runs when w(icon) is false; with g()
     * true, nothing changes. The parent form's M() runs in every case.
     */
    static void updateIconVisibility(PairingScreen screen, ae icon, com.codename1.w.b.a evt) {
        if (!h_2.f() && !h_2.g() && screen.w(icon)) {
            screen.b(icon);
        }
        if (h_2.f() && !h_2.g() && !screen.w(icon)) {
            screen.r(icon);
        }
        screen.getParentForm().M();
    }
}
