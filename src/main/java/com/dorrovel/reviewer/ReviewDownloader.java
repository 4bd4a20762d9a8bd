/*
 * Downloads review.zip from port 8080 of the host whose IP is given and unpacks it into the first
 * numbered folder under storageRoot + "Libreria/" that is not yet marked final. startDownload
 * shares three one-element arrays with its caller: flags[0] records whether progress has begun,
 * progress[0] holds the latest progress value, and lastProgress[0] holds the value seen at the
 * previous timer tick. The request is kept in downloadRequest and the cancelled flag is kept as a
 * field, so a subclass's progress listener can pick out this download's events and ignore them
 * after a cancel. libraryIndex chooses the folder that the unpack, completion and cancel code all
 * use.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.io.IOException;
import java.io.InputStream;

public class ReviewDownloader extends com.codename1.w.p {
    com.codename1.k.g downloadRequest;
    /**
     * Set to true by the cancel button and reset to false when a download starts or finishes.
     * While it is true, updateDownloadProgress ignores events for downloadRequest.
     */
    public boolean cancelled = false;
    public final String storageRoot = com.codename1.k.l.a().c();
    /**
     * Folder numbers start at 1. In the shown code this value only ever goes up, through the loops
     * that skip folders already marked final.
     */
    public int libraryIndex = 1;
    private com.codename1.w.x parentForm;


    public ReviewDownloader(com.codename1.w.x parentForm){
        this.parentForm = parentForm;
    }


    // Descarga el zip de revisión desde el ordenador indicado y lo descomprime en la librería
    protected void startDownload(String hostIP, f_2 button, com.codename1.w.p centerPanel, boolean[] flags, int[] progress, int[] lastProgress,
                                 com.codename1.w.ae statusLabel, com.codename1.w.p buttonPanel, com.codename1.w.b.b<com.codename1.k.s> listener, com.codename1.w.at progressBar,
                                 com.codename1.w.p spinner) {
        Object connectionState = org.a.a.a.a();

            if (!connectionState.toString().equals("WIFI")) {
              com.codename1.f.l.a("Conéctate al mismo wifi que el ordenador");
            } else {

                // Obtenemos el índice siguiente para la librería
                while (com.codename1.k.x.a().d(libraryIndex + "final") && (Boolean) com.codename1.k.x.a().f(libraryIndex + "final")) {
                    libraryIndex++;
                }
                // Creamos el panel con el botón de cancelar descarga
                com.codename1.w.p panelCancel = new com.codename1.w.p(new com.codename1.w.e.c(4));
                f_2 cancelButton = new f_2("Cancelar");
                cancelButton.a_("BotonCancelar");
                com.codename1.w.w.a(cancelButton, '\ue5cd');
                panelCancel.r(cancelButton);


                centerPanel.r(panelCancel);

                // Creamos un temporizador para comprobar si ha pasado mucho tiempo desde que no hay progreso
                // Si es así, se avisa del error y se restaura el panel

                new com.codename1.w.l.e(() -> {
                    boolean error = false;

                    if (!flags[0]) {
                        error = true;
                    }
                    // With progress at 40 on two ticks in a row, this branch flags an error. At 0,
                    // stalling is not counted, so only the flags[0] test can raise an error before
                    // the first progress event.
                    if (progress[0] == lastProgress[0] && progress[0] != 0) {
                        error = true;
                    } else {
                        // lastProgress advances only when no stall is detected, so a stall is
                        // always measured against the previous tick.
                        lastProgress[0] = progress[0];
                    }


                    // Cleanup runs only while centerPanel.w(panelCancel) holds. The completion
                    // callback and the cancel button remove panelCancel, which keeps this branch
                    // from running after either of them.
                    if (error && centerPanel.w(panelCancel)) {
                        h_2.a(true);
                        System.err.println("Ha ocurrido un error ");
                        statusLabel.c("");
                        statusLabel.aT();
                        buttonPanel.b(spinner, button, null);
                        centerPanel.b(panelCancel);

                        M();

                        com.codename1.f.l.a("Ha ocurrido un error. Intenta de nuevo");
                    }
                }).a(30000, true,parentForm);

                statusLabel.c("Conectando...");
                statusLabel.aT();
                buttonPanel.b(button, spinner, null);
                buttonPanel.M();
                progressBar.B(0);
                progressBar.c_(100);
                M();
                h_2.a(false);
                // Cleared before the request is created, so progress events from a new download
                // are not dropped because of an earlier cancel.
                cancelled = false;
                new com.codename1.k.k(storageRoot  + "Libreria/" + libraryIndex).h();
                downloadRequest = new com.codename1.k.g("http://" + hostIP + ":8080/review.zip", false) {
                    @Override
                    protected void a(InputStream inputStream) throws IOException {
                        // The stream is unpacked into the same folder that the cancel button
                        // deletes. The screen restoration that follows is passed to h_2.a as a
                        // lambda.
                        FileUtils.unzip(inputStream, storageRoot  + "Libreria/" + libraryIndex);
                        h_2.a(() -> {
                            // This uses the same panelCancel test as the timer. It restores the
                            // buttons and status only if neither the timer nor the cancel button
                            // has done so already.
                            if(centerPanel.w(panelCancel)){
                                if(buttonPanel.w(progressBar)) {
                                    buttonPanel.b(progressBar, spinner, null);
                                    ReviewDownloader.this.M();
                                }
                                if(buttonPanel.w(spinner)) {
                                    buttonPanel.b(spinner, button, null);
                                }
                                if(buttonPanel.w(progressBar)) {
                                    buttonPanel.b(progressBar, button, null);
                                }
                                centerPanel.b(panelCancel);
                                statusLabel.c("");
                                statusLabel.aT();
                                ReviewDownloader.this.M();
                                progressBar.z(0);
                            }
                        });
                    }

                    @Override
                    protected void n() {
                        h_2.a(true);
                        // Clearing flags[0] makes the next timer tick count as an error. That tick
                        // does nothing if panelCancel has already been removed.
                        flags[0] = false;
                        cancelled = false;
                        // Marca la librería como terminada
                        com.codename1.k.x.a().a(libraryIndex + "final", Boolean.valueOf(true));
                        // PublicationForm opens only when h_2.c().bF() returns "Crea". It is
                        // pointed at the zipEnvio subfolder of the library that was just filled.
                        if(h_2.c().bF().equals("Crea")) {

                            com.codename1.w.x setupForm = new PublicationForm(storageRoot + "Libreria/" + libraryIndex + "/zipEnvio", 0, libraryIndex, false, 0);
                            try {
                                setupForm.cl();
                            } catch (IllegalArgumentException invalid) {
                                setupForm.cl();
                            }
                        }
                    }

                    @Override
                    protected void a(int responseCode, String responseMessage) {
                        h_2.a(true);
                        com.codename1.f.l.a(responseMessage);
                        System.err.println("Ha ocurrido un error " + responseMessage);
                    }

                    @Override
                    protected void a(IOException err) {
                        h_2.a(true);
                        com.codename1.f.l.a("Ha ocurrido un error");
                        System.err.println("Ha ocurrido un error ");
                    }
                };
                h_2.a(downloadRequest);

                // Setting cancelled first makes later progress events for this request get
                // ignored. Clearing flags[0] matches the completed state.
                cancelButton.g(evt -> {
                    cancelled = true;
                    flags[0] = false;
                    com.codename1.k.t.g().c(downloadRequest);

                    if(buttonPanel.w(progressBar)) {
                        buttonPanel.b(progressBar, button, null);
                        M();
                    }
                    if(buttonPanel.w(spinner)) {
                        buttonPanel.b(spinner, button, null);
                    }

                    centerPanel.b(panelCancel);
                    statusLabel.c("");
                    statusLabel.aT();

                    M();

                    progressBar.z(0);

                    // Se borra lo descargado de la librería si existe
                    com.codename1.k.k libraryDir = new com.codename1.k.k(storageRoot + "Libreria/" + libraryIndex);

                    // Only an existing folder is emptied and then passed to f(). Cancelling before
                    // anything was unpacked therefore skips the file work.
                    if (libraryDir.d()){
                        FileUtils.deleteContents(storageRoot + "Libreria/" + libraryIndex);
                        new com.codename1.k.k(storageRoot + "Libreria/" + libraryIndex).f();
                    }

                });

                // The screen registered its listener when it was built; it stays registered once,
                // however many downloads start.
                com.codename1.k.t.g().d(listener);
                com.codename1.k.t.g().c(listener);

            }
        }

    public com.codename1.w.x getParentForm(){
        return parentForm;
    }

}
