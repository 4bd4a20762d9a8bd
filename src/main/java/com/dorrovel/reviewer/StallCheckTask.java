/*
 * Defers a call to LibraryForm.checkDownloadStalled. create captures the screen, the shared
 * processing, progress and lastProgress arrays, the listener and the download UI parts, and each
 * run passes them on in the same order. Because the arrays are shared, one instance can be run
 * repeatedly and still see current values.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Runnable that forwards to LibraryForm.checkDownloadStalled.
 */
final class StallCheckTask implements Runnable {

    private final LibraryForm screen;
    private final boolean[] processing;
    private final int[] progress;
    /**
     * This array is separate from progress, and both are passed by reference. Any value
     * checkDownloadStalled writes into either array is what the next run of this same instance
     * reads.
     */
    private final int[] lastProgress;
    private final com.codename1.w.b.b listener;
    private final com.codename1.w.p coverContainer;
    private final com.codename1.w.p overlay;
    private final f_2 cancelButton;
    private final com.codename1.w.p buttonBar;
    private final com.codename1.f.d spinner;
    private final f_2 openButton;

    private StallCheckTask(LibraryForm screen, boolean[] processing, int[] progress, int[] lastProgress,
                     com.codename1.w.b.b listener, com.codename1.w.p coverContainer, com.codename1.w.p overlay,
                     f_2 cancelButton, com.codename1.w.p buttonBar, com.codename1.f.d spinner, f_2 openButton) {

        this.screen = screen;
        this.processing = processing;
        this.progress = progress;
        this.lastProgress = lastProgress;
        this.listener = listener;
        this.coverContainer = coverContainer;
        this.overlay = overlay;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        this.spinner = spinner;
        this.openButton = openButton;
    }

    public static Runnable create(LibraryForm screen, boolean[] processing, int[] progress, int[] lastProgress,
                                          com.codename1.w.b.b listener, com.codename1.w.p coverContainer,
                                          com.codename1.w.p overlay, f_2 cancelButton, com.codename1.w.p buttonBar,
                                          com.codename1.f.d spinner, f_2 openButton) {
        // The argument order must match the constructor's order. coverContainer, overlay and
        // buttonBar share a type, as do cancelButton and openButton, so a swap would compile but
        // hand checkDownloadStalled the wrong parts.
        return new StallCheckTask(screen, processing, progress, lastProgress, listener, coverContainer, overlay, cancelButton, buttonBar, spinner, openButton);
    }

    @Override
    public void run() {
        // No thread handling here; checkDownloadStalled runs on the caller's thread. processing,
        // progress and lastProgress are read as they stand at run time.
        this.screen.checkDownloadStalled(this.processing, this.progress, this.lastProgress,
                this.listener, this.coverContainer, this.overlay, this.cancelButton, this.buttonBar, this.spinner, this.openButton);
    }
}
