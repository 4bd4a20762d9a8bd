/*
 * Builds the screen where an IP is typed or picked from a saved list and the review download is
 * started through the inherited startDownload. buildLayout creates the shared state: flag,
 * progressValue, lastProgressValue and activeRequest. It hands that state to listener factories, a
 * repeating timer and startDownload, and the static handlers below receive it back as parameters
 * together with the owning form. Saved hosts are kept under the key "servidores" as an Object[],
 * and the last one used is kept under "ultimo". A connect merges the typed IP into the saved list
 * before downloading. Deleting the list clears both keys and opens a new MainForm.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.util.ArrayList;
import java.util.Arrays;

public class ServerSelectionForm extends ReviewDownloader {
    Object[] serverList;
    com.codename1.w.at progressBar;
    com.codename1.w.p footerPanel;
    com.codename1.w.ay ipField;

    public ServerSelectionForm(com.codename1.w.x parentForm){
        super(parentForm);
        buildLayout();
    }

    private void buildLayout(){

        // The layout set here is cast back at the call to i() further down. The constraint string
        // given to connectionIcon depends on this type.
        a(new com.codename1.w.e.e());
        com.codename1.w.p parentPanel = new com.codename1.w.p(new com.codename1.w.e.a(2));
        serverList = (Object[]) com.codename1.k.x.a().f("servidores");
        String lastServer = com.codename1.k.w.b("ultimo", "");

        com.codename1.f.k hintLabel = new com.codename1.f.k("Introduce aquí la ip que se indica en el diálogo \"Revisión\" en el software de escritorio");
        hintLabel.a("TextoBlancoCentro");

        f_2 connectButton = new f_2("Conecta");
        connectButton.a_("ButtonAzul");

        com.codename1.w.ae connectionIcon = new com.codename1.w.ae();
        connectionIcon.a_("TextoBlanco");
        connectionIcon.T().b(new byte[] {1});
        connectionIcon.T().n(5);

        if(h_2.g()) {
            com.codename1.w.w.a(connectionIcon, '\ue63e', 22.0F);
        } else {
            com.codename1.w.w.a(connectionIcon, '\ue63e', 12.0F);
        }

        ServerSelectionForm form =  this;
        // On touch, the icon is removed only when bx() is true and h_2.h() equals "and".
        ipField = new com.codename1.w.ay(lastServer) {

            @Override
            public void a(int x, int y) {
                super.a(x, y);
                if(bx() && h_2.h().equals("and")){
                    if(form.w(connectionIcon)){
                        form.b(connectionIcon);
                        form.M();
                    }
                }
            }

        };

        // Removes connectionIcon while ipField.bx() is true and reinserts it at index 0 otherwise.
        // It is registered only when h_2.h() equals "and".
        com.codename1.w.b.b keyboardListener = evt -> {

            if(ipField.bx()){
                if(this.w(connectionIcon)){
                    this.b(connectionIcon);
                }
            } else {
                if(!this.w(connectionIcon)){
                    this.a(0, connectionIcon);
                }
            }

            this.M();

        };

        if(h_2.h().equals("and")){
            com.codename1.w.s.c().a(keyboardListener);
        }

        ipField.a_("TextFieldBlanco");

        com.codename1.w.m.c validator = new com.codename1.w.m.c();
        validator.a(ipField, new com.codename1.w.m.a() {
            @Override
            public boolean a(Object message) {
                return new com.codename1.x.a.b("^[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+$").b(ipField.p());
            }

            @Override
            public String a() {
                return "IP no válida";
            }
        });

        com.codename1.w.p topPanel = new com.codename1.w.p(new com.codename1.w.e.c());
        topPanel.r(ipField);

        // The list button is added only when a saved list exists. connect adds it later if it is
        // missing.
        if(serverList != null) {
            // Botón para desplegar la lista de servidores guardados
            topPanel.r(createServerListButton(topPanel));
        }

        validator.a(new com.codename1.w.n[]{connectButton});

        com.codename1.w.e.c spanLayout = new com.codename1.w.e.c();
        spanLayout.b(4);
        spanLayout.a(0);

        // Creo el "footer"
        footerPanel = new com.codename1.w.p(spanLayout) {
            // Mismo tamaño que el botón de conectar
            @Override
            protected com.codename1.w.c.a f() {
                return connectButton.ah();
            }

        };

        footerPanel.a_("ButtonAzul");
        footerPanel.r(new com.codename1.f.d());

        // Barra de progreso de la descarga
        progressBar = new com.codename1.w.at() {
            // Mismo tamaño que el botón de conectar
            @Override
            protected com.codename1.w.c.a f() {
                return connectButton.ah();
            }


        };

        progressBar.g(true);
        progressBar.z(0);

        com.codename1.w.ae statusLabel = new com.codename1.w.ae("");

        statusLabel.a_("TextoEstadoConexion");


        com.codename1.w.p northPanel = new com.codename1.w.p(new com.codename1.w.e.a());

        northPanel.b("North", com.codename1.w.e.c.b(new com.codename1.w.n[]{topPanel}))
                .b("South", connectButton);

        com.codename1.w.p centerPanel = new com.codename1.w.p(new com.codename1.w.e.b(2));

        f_2 QRButton = new f_2("Método QR");

        QRButton.a_("FrenteNaranja");

        QRButton.T().b(new byte[] {1});
        QRButton.T().n(5);


        QRButton.g(ScanStartListener.create(this));

        centerPanel.d(hintLabel, northPanel, statusLabel);

        parentPanel.b("Center", centerPanel)
                .b("South", QRButton);

        com.codename1.w.e.e layout = (com.codename1.w.e.e) i();
        layout.a(connectionIcon, "10% auto auto auto");

        if(h_2.f()) {
            r(connectionIcon);
        }
        r(parentPanel);

        ipField.a(new com.codename1.w.b.f() {
            @Override
            public void a(com.codename1.w.n component) {

            }

            @Override
            public void b(com.codename1.w.n component) {
                ipField.cj();
            }
        });

        // Estado compartido de la descarga

        final boolean[] flag = {false};

        // Holds the latest progress value from every event, before filtering by request.
        final int[] progressValue = {0};

        // Read and written only by the stall check inside startDownload.
        final int[] lastProgressValue = {0};

        // Set only by updateDownloadProgress, so it stays null until a matching event arrives.
        // cancelDownload passes it on.
        final com.codename1.k.g[] activeRequest = {null};



        // The arguments passed here are the same ones onLibraryDownload takes.
        final com.codename1.w.l.e progressTimer = new com.codename1.w.l.e(LibraryDownloadTask.create(this, flag, northPanel, connectButton, statusLabel, centerPanel, activeRequest));
        progressTimer.a(400, false, getParentForm());


        final com.codename1.w.b.b<com.codename1.k.s> progressListener = DownloadProgressListener.create(this, progressValue, activeRequest, flag, statusLabel, northPanel);

        com.codename1.k.t.g().c(progressListener);

        connectButton.g(ConnectListener.create(this, topPanel, connectButton, centerPanel, flag, progressValue, lastProgressValue, statusLabel, northPanel, progressListener));


        getParentForm().l(IconOrientationListener.create(this, connectionIcon));

    }

    static void onScanStart(ServerSelectionForm owner, com.codename1.w.b.a ev) {
        com.codename1.k.w.a("scan", true);
        owner.ar().b(owner, new PairingScreen(owner.getParentForm()), com.codename1.w.a.d.b(0, true, 300));
    }

    /**
     * Does nothing unless a download has reported progress and the IP field is non-empty. The
     * libraryIndex skip is repeated only when connectButton is still in northPanel.
     */
    static void onLibraryDownload(ServerSelectionForm owner, boolean[] flag, com.codename1.w.p northPanel, f_2 connectButton,
            com.codename1.w.ae statusLabel, com.codename1.w.p centerPanel, com.codename1.k.g[] activeRequest) {
        if (flag[0] && !owner.ipField.p().equals("")) {
            owner.ipField.cj();
            if (northPanel.w(connectButton)) {
                northPanel.b(connectButton, owner.progressBar, null);
                northPanel.M();
                while (com.codename1.k.x.a().d(owner.libraryIndex + "final") && (Boolean) com.codename1.k.x.a().f(owner.libraryIndex + "final")) {
                    owner.libraryIndex++;
                }
            }
            owner.progressBar.B(0);
            owner.progressBar.c_(100);
            owner.progressBar.z(0);
            statusLabel.c("Descargando...");
            statusLabel.aT();
            com.codename1.w.p cancelPanel = new com.codename1.w.p(new com.codename1.w.e.c(4));
            f_2 cancelButton = new f_2("Cancelar");
            cancelButton.a_("BotonCancelar");
            com.codename1.w.w.a(cancelButton, '\ue5cd');
            cancelPanel.r(cancelButton);
            centerPanel.r(cancelPanel);
            cancelButton.g(DownloadCancelListener.create(owner, activeRequest, flag, northPanel, connectButton, centerPanel, cancelPanel, statusLabel));
            owner.M();
        }
    }

    /**
     * When called from connect, the footer and progress bar take the place of connectButton. Both
     * are checked so that whichever one is showing gets swapped back. The partial library folder
     * is emptied the same way as in startDownload.
     */
    static void cancelDownload(ServerSelectionForm owner, com.codename1.k.g[] activeRequest, boolean[] flag, com.codename1.w.p northPanel,
            f_2 connectButton, com.codename1.w.p centerPanel, com.codename1.w.p cancelPanel, com.codename1.w.ae statusLabel, com.codename1.w.b.a evt) {
        owner.cancelled = true;
        com.codename1.k.t.g().c(activeRequest[0]);
        flag[0] = false;
        if (northPanel.w(owner.progressBar)) {
            northPanel.b(owner.progressBar, connectButton, null);
        }
        if (northPanel.w(owner.footerPanel)) {
            northPanel.b(owner.footerPanel, connectButton, null);
        }
        northPanel.M();
        centerPanel.b(cancelPanel);
        statusLabel.c("");
        statusLabel.aT();
        owner.M();
        owner.progressBar.z(0);
        if (new com.codename1.k.k(owner.storageRoot + "Libreria/" + owner.libraryIndex).d()) {
            FileUtils.deleteContents(owner.storageRoot + "Libreria/" + owner.libraryIndex);
            new com.codename1.k.k(owner.storageRoot + "Libreria/" + owner.libraryIndex).f();
        }
    }

    /**
     * Every event's value is stored first. After that, only events whose request is
     * owner.downloadRequest count, and only while the download has not been cancelled.
     */
    static void updateDownloadProgress(ServerSelectionForm owner, int[] progressValue, com.codename1.k.g[] activeRequest, boolean[] flag,
            com.codename1.w.ae statusLabel, com.codename1.w.p northPanel, com.codename1.k.s evt) {
        progressValue[0] = evt.g();
        if (progressValue[0] > 0 && !owner.ipField.p().equals("")) {
            // Each event is judged by its own request: only this screen's library download counts,
            // and activeRequest[0] keeps it for cancel.
            if (evt.a() == owner.downloadRequest && !owner.cancelled) {
                activeRequest[0] = evt.a();
                // The first counted event switches the status to downloading and swaps the footer
                // for the progress bar. Later events only move the bar.
                if (!flag[0]) {
                    flag[0] = true;
                    statusLabel.c("Descargando...");
                    statusLabel.aT();
                    if (northPanel.w(owner.footerPanel)) {
                        northPanel.b(owner.footerPanel, owner.progressBar, null);
                        northPanel.M();
                    }
                }
                owner.progressBar.z(progressValue[0]);
            }
        }
    }

    /**
     * Adds the list button when topPanel.bZ() is below 2, which covers a first run with no saved
     * list.
     */
    static void connect(ServerSelectionForm owner, com.codename1.w.p topPanel, f_2 connectButton, com.codename1.w.p centerPanel, boolean[] flag,
            int[] progressValue, int[] lastProgressValue, com.codename1.w.ae statusLabel, com.codename1.w.p northPanel,
            com.codename1.w.b.b progressListener, com.codename1.w.b.a ev) {
        owner.ipField.cj();
        if (topPanel.bZ() < 2) {
            topPanel.r(owner.createServerListButton(topPanel));
        }
        ArrayList<Object> list = new ArrayList<>();
        if (owner.serverList != null) {
            list.addAll(Arrays.asList(owner.serverList));
        }
        if (!list.contains(owner.ipField.p())) {
            list.add(owner.ipField.p());
        }
        owner.serverList = new Object[list.size()];
        int i = 0;
        for (Object server : list) {
            owner.serverList[i] = server;
            i++;
        }
        com.codename1.k.x.a().a("servidores", owner.serverList);
        com.codename1.k.w.a("ultimo", owner.ipField.p());
        owner.ipField.aT();
        // northPanel is passed as buttonPanel and footerPanel as spinner. startDownload's swaps
        // therefore act on the same panels that updateDownloadProgress and cancelDownload use.
        owner.startDownload(owner.ipField.p(), connectButton, centerPanel, flag, progressValue, lastProgressValue, statusLabel, northPanel, progressListener, owner.progressBar, owner.footerPanel);
    }

    /**
     * The icon is removed when neither h_2.f() nor h_2.g() is true, and added when f() is true and
     * g() is false. When g() is true, the icon is left as it is.
     */
    static void updateIconVisibility(ServerSelectionForm owner, com.codename1.w.ae connectionIcon, com.codename1.w.b.a ev) {
        if (!h_2.f() && !h_2.g() && owner.w(connectionIcon)) {
            owner.b(connectionIcon);
        }
        if (h_2.f() && !h_2.g() && !owner.w(connectionIcon)) {
            owner.r(connectionIcon);
        }
        owner.getParentForm().M();
    }


    private f_2 createServerListButton(com.codename1.w.p topPanel){
        f_2 serverListButton = new f_2();
        serverListButton.a_("TextFieldBlanco");
        com.codename1.w.n.c(new com.codename1.w.n[]{ipField, serverListButton});

        com.codename1.w.w.a(serverListButton, '\ue5c5', 4.0F);

        // Abre un diálogo con la lista de servidores guardados
        serverListButton.g(ServerListListener.create(this, topPanel));
        return serverListButton;
    }

    /**
     * By the time this can be clicked, serverList is non-null, because the button is created only
     * under the null check or inside connect, which then assigns the list. The dialog gets one
     * button per saved host, followed by a delete button.
     */
    static void showServerList(ServerSelectionForm owner, com.codename1.w.p topPanel, com.codename1.w.b.a ev) {
        com.codename1.w.r dialog = new com.codename1.w.r(new com.codename1.w.e.a());
        com.codename1.w.p listPanel = new com.codename1.w.p(new com.codename1.w.e.b(2));
        listPanel.a_("ContenedorBlanco");
        listPanel.I(true);
        dialog.b("Center", listPanel);
        dialog.a(com.codename1.w.a.d.d());
        for (Object server : owner.serverList) {
            f_2 serverButton = new f_2(server.toString());
            com.codename1.w.n.b(new com.codename1.w.n[]{topPanel, serverButton});
            serverButton.a_("ButtonDialog");
            listPanel.r(serverButton);
            serverButton.g(ServerPickListener.create(owner, server, dialog));
        }
        f_2 deleteButton = new f_2();
        deleteButton.a_("FrenteNaranja");
        com.codename1.w.w.a(deleteButton, '\ue872', 4.0F);
        listPanel.r(deleteButton);
        deleteButton.g(DeleteServersListener.create(owner, dialog));
        dialog.c(owner.ipField);
        dialog.N(true);
    }

    /**
     * The picked host is already in the list, so only the field text and "ultimo" are updated.
     */
    static void pickServer(ServerSelectionForm owner, Object server, com.codename1.w.r dialog, com.codename1.w.b.a evt) {
        owner.ipField.a(server.toString());
        com.codename1.k.w.a("ultimo", owner.ipField.p());
        dialog.cn();
    }

    static void deleteServerList(ServerSelectionForm owner, com.codename1.w.r dialog, com.codename1.w.b.a evt) {
        // Runs only after the user confirms. It removes both storage keys and opens a new
        // MainForm(1), so the next screen starts without a saved list.
        if (com.codename1.w.r.a(null, "¿Seguro que quieres eliminar esta lista?", "Sí", "Cancelar")) {
            dialog.cn();
            com.codename1.k.x.a().a("servidores");
            com.codename1.k.w.a("ultimo");
            owner.getParentForm().b(com.codename1.w.a.d.c());
            com.codename1.w.x mainForm = new MainForm(1);
            mainForm.a_("FormFondo");
            mainForm.cl();
        }
    }

}
