package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.io.IOException;
import java.io.InputStream;

class ReviewDownloadRequest extends com.codename1.k.g {
    final LibraryForm owner;
    final com.codename1.w.b.b callback;
    final com.codename1.r.a progressBar;
    final com.codename1.w.p progressPanel;
    final com.codename1.w.p actionPanel;
    final f_2 cancelButton;
    final com.codename1.w.p content;
    final com.codename1.f.d footerDecor;
    final f_2 coverView;

    ReviewDownloadRequest(LibraryForm owner, String url, boolean post, com.codename1.w.b.b callback,
            com.codename1.r.a progressBar, com.codename1.w.p progressPanel, com.codename1.w.p actionPanel,
            f_2 cancelButton, com.codename1.w.p content, com.codename1.f.d footerDecor, f_2 coverView) {
        super(url, post);
        this.owner = owner;
        this.callback = callback;
        this.progressBar = progressBar;
        this.progressPanel = progressPanel;
        this.actionPanel = actionPanel;
        this.cancelButton = cancelButton;
        this.content = content;
        this.footerDecor = footerDecor;
        this.coverView = coverView;
    }

    @Override
    protected void a(InputStream is) throws IOException {
        // The folder is created before unzipping into it; the entries land inside Libreria/0.
        new com.codename1.k.k(owner.storageRoot+"Libreria"+'/'+"0").h();

        FileUtils.unzip(is, owner.storageRoot+"Libreria"+'/'+"0"+'/');

        // UI work is handed to h_2.a instead of running inline in the stream handler.
        h_2.a(DialogTask.create(this));
    }

    void onDownloaded() {
        h_2.a(true);
        com.codename1.k.t.g().d(callback);
        progressBar.z(0);
        progressPanel.b(progressBar);
        actionPanel.b(progressPanel);
        actionPanel.b(cancelButton);
        content.b(footerDecor, coverView, null);
        content.b(content.h(content.bZ() - 1));
        owner.M();
        //Borra una descarga incompleta
        if (!new com.codename1.k.k(owner.storageRoot + "Libreria/0/zipEnvio/portada/portada.png").d()
                && new com.codename1.k.k(owner.storageRoot + "Libreria/0").d()) {
            FileUtils.deleteDirectory(owner.storageRoot + "Libreria/0");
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
                    abrelibro.cl();
                } catch (IllegalArgumentException e){
                    abrelibro.cl();
                }
            }
        } else {
            if ((new com.codename1.k.k(owner.storageRoot+"Libreria"+'/'+"0")).d()){
                FileUtils.deleteDirectory(owner.storageRoot+"Libreria"+'/'+"0");
                (new com.codename1.k.k(owner.storageRoot+"Libreria"+'/'+"0")).f();
            }
            com.codename1.f.l.a("Error en la conexión. Por favor, intenta de nuevo");
        }
        // Reset on both branches so the next download starts from the uncancelled state.
        owner.sampleCancelled = false;
    }

    @Override
    protected void a(int code, String message) {
        h_2.a(true);
        com.codename1.f.l.a(message);
        System.err.println("Ha ocurrido un error "+message);
    }

    @Override
    protected void a(IOException err1) {
        h_2.a(true);
        com.codename1.f.l.a("Ha ocurrido un error");
        System.err.println("Ha ocurrido un error ");
    }
}
