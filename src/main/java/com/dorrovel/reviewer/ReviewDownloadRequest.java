/*
 * Downloads a zipped sample and unpacks it into the Libreria/0 folder under the owner's storage
 * root, then hands follow-up work to a SampleDownloadedTask built from this request. The fields
 * keep widgets from the owner's screen so that onDownloaded can detach the progress bar, overlay
 * and cancel button afterwards. onDownloaded also deletes the folder when the cover image is
 * missing. n opens the sample or cleans up after a cancel. The two error overrides report the
 * failure.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.io.IOException;
import java.io.InputStream;

class ReviewDownloadRequest extends com.codename1.k.g {
    final LibraryForm owner;
    final com.codename1.w.b.b callback;
    final com.codename1.r.a progressBar;
    final com.codename1.w.p overlay;
    final com.codename1.w.p coverContainer;
    final f_2 cancelButton;
    final com.codename1.w.p buttonBar;
    final com.codename1.f.d spinner;
    final f_2 openButton;

    ReviewDownloadRequest(LibraryForm owner, String url, boolean post, com.codename1.w.b.b callback,
            com.codename1.r.a progressBar, com.codename1.w.p overlay, com.codename1.w.p coverContainer,
            f_2 cancelButton, com.codename1.w.p buttonBar, com.codename1.f.d spinner, f_2 openButton) {
        // The URL and the post flag go straight to the base request; this class adds no request
        // parameters.
        super(url, post);
        this.owner = owner;
        this.callback = callback;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.coverContainer = coverContainer;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        this.spinner = spinner;
        this.openButton = openButton;
    }

    @Override
    protected void a(InputStream is) throws IOException {
        // The folder is created before unzipping into it; the entries land inside Libreria/0.
        new com.codename1.k.k(owner.storageRoot+"Libreria"+'/'+"0").h();

        // The trailing slash makes each zip entry path resolve inside Libreria/0 rather than
        // beside it.
        FileUtils.unzip(is, owner.storageRoot+"Libreria"+'/'+"0"+'/');

        // The stream handler does no widget work itself; that work is passed to h_2.a as a task
        // wrapping this request.
        h_2.a(SampleDownloadedTask.create(this));
    }

    void onDownloaded() {
        h_2.a(true);
        com.codename1.k.t.g().d(callback);
        progressBar.z(0);
        overlay.b(progressBar);
        coverContainer.b(overlay);
        coverContainer.b(cancelButton);
        buttonBar.b(spinner, openButton, null);
        // Removes the current last child, found by index bZ() - 1; with three children that is
        // index 2.
        buttonBar.b(buttonBar.h(buttonBar.bZ() - 1));
        owner.M();
        //Borra una descarga incompleta
        if (!new com.codename1.k.k(owner.storageRoot + "Libreria/0/zipEnvio/portada/portada.png").d()
                && new com.codename1.k.k(owner.storageRoot + "Libreria/0").d()) {
            FileUtils.deleteContents(owner.storageRoot + "Libreria/0");
            new com.codename1.k.k(owner.storageRoot + "Libreria/0").f();
        }
    }

    @Override
    protected void n() {
        // After a cancel any partial folder is removed; otherwise the sample opens only when
        // h_2.c().bF() returns "Crea".
        if (!owner.sampleCancelled){
            String action = h_2.c().bF();
            if (action.equals("Crea")){
                com.codename1.w.x abrelibro = new PublicationForm(owner.storageRoot+"Libreria"+'/'+"0"+'/'+"zipEnvio",0,0,false,0);
                try {
                    // One retry on IllegalArgumentException; a second failure propagates to the
                    // caller.
                    abrelibro.cl();
                } catch (IllegalArgumentException e){
                    abrelibro.cl();
                }
            }
        } else {
            if ((new com.codename1.k.k(owner.storageRoot+"Libreria"+'/'+"0")).d()){
                FileUtils.deleteContents(owner.storageRoot+"Libreria"+'/'+"0");
                (new com.codename1.k.k(owner.storageRoot+"Libreria"+'/'+"0")).f();
            }
            com.codename1.f.l.a("Error en la conexión. Por favor, intenta de nuevo");
        }
        // Reset on both branches so the next download does not inherit a cancel.
        owner.sampleCancelled = false;
    }

    @Override
    protected void a(int code, String message) {
        // The status code is not shown; only the server message reaches the user and stderr.
        h_2.a(true);
        com.codename1.f.l.a(message);
        System.err.println("Ha ocurrido un error "+message);
    }

    @Override
    protected void a(IOException e) {
        h_2.a(true);
        com.codename1.f.l.a("Ha ocurrido un error");
        System.err.println("Ha ocurrido un error ");
    }
}
