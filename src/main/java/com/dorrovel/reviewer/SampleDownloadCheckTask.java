/*
 * Defers a call to LibraryForm.checkSampleDownload. create captures the screen, the shared
 * processing and currentReq arrays, and the slider, buttons, containers and listener, and each run
 * passes all of them on as arguments. The same instance can be run many times, and every run makes
 * a fresh call with identical references.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Runnable that forwards its captured values to LibraryForm.checkSampleDownload. processing and
 * currentReq are arrays, so checkSampleDownload sees their contents at run time, not at creation.
 */
final class SampleDownloadCheckTask implements Runnable {

    private final LibraryForm screen;
    private final boolean[] processing;
    private final com.codename1.r.a slider;
    private final com.codename1.w.p buttonBar;
    private final f_2 openButton;
    private final f_2 deleteButton;
    private final com.codename1.w.p coverContainer;
    private final com.codename1.k.g[] currentReq;
    /**
     * This task only passes the listener on and never invokes it. Whether and when it is attached
     * or fired is decided inside checkSampleDownload.
     */
    private final com.codename1.w.b.b listener;

    private SampleDownloadCheckTask(LibraryForm screen, boolean[] processing, com.codename1.r.a slider, com.codename1.w.p buttonBar,
                     f_2 openButton, f_2 deleteButton, com.codename1.w.p coverContainer, com.codename1.k.g[] currentReq,
                     com.codename1.w.b.b listener) {

        this.screen = screen;
        this.processing = processing;
        this.slider = slider;
        this.buttonBar = buttonBar;
        this.openButton = openButton;
        this.deleteButton = deleteButton;
        this.coverContainer = coverContainer;
        this.currentReq = currentReq;
        this.listener = listener;
    }

    public static Runnable create(LibraryForm screen, boolean[] processing, com.codename1.r.a slider,
                                          com.codename1.w.p buttonBar, f_2 openButton, f_2 deleteButton,
                                          com.codename1.w.p coverContainer, com.codename1.k.g[] currentReq,
                                          com.codename1.w.b.b listener) {
        // The arguments are passed to the constructor in the same order as in the parameter list.
        // Swapping two arguments of the same type, such as openButton and deleteButton or
        // buttonBar and coverContainer, would compile but hand checkSampleDownload the wrong
        // parts.
        return new SampleDownloadCheckTask(screen, processing, slider, buttonBar, openButton, deleteButton, coverContainer, currentReq, listener);
    }

    @Override
    public void run() {
        // No thread handling here; checkSampleDownload runs on whichever thread calls run().
        this.screen.checkSampleDownload(this.processing, this.slider, this.buttonBar,
                this.openButton, this.deleteButton, this.coverContainer, this.currentReq, this.listener);
    }
}
