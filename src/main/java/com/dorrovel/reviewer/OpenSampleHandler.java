/*
 * Starts LibraryForm.openSample from a button press. It hands over the slider, button bar, open
 * button, cover container, the two state arrays, a further listener and the form, exactly as they
 * were captured. Every press repeats the call with the same references, so anything openSample
 * changes on those objects carries over to the next press.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Holds nine values for LibraryForm.openSample. processing and progress are arrays, so changes made
 * through them are shared with every other holder of the same arrays.
 */
final class OpenSampleHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.r.a slider;
    private final com.codename1.w.p buttonBar;
    private final f_2 openButton;
    private final com.codename1.w.p coverContainer;
    /**
     * Kept as the caller's array object, never replaced, so the handler always points at the same
     * shared slots.
     */
    private final boolean[] processing;
    private final int[] progress;
    /**
     * Stored and passed on untouched; this class never calls it itself.
     */
    private final com.codename1.w.b.b listener;
    private final com.codename1.w.x form;

    private OpenSampleHandler(LibraryForm screen, com.codename1.r.a slider, com.codename1.w.p buttonBar, f_2 openButton,
                          com.codename1.w.p coverContainer, boolean[] processing, int[] progress,
                          com.codename1.w.b.b listener, com.codename1.w.x form) {

        this.screen = screen;
        this.slider = slider;
        this.buttonBar = buttonBar;
        this.openButton = openButton;
        this.coverContainer = coverContainer;
        this.processing = processing;
        this.progress = progress;
        this.listener = listener;
        this.form = form;
    }

    /**
     * The only way to build one, since the constructor is private; the argument order must match
     * the constructor's nine parameters.
     */
    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.r.a slider, com.codename1.w.p buttonBar,
                                   f_2 openButton, com.codename1.w.p coverContainer,
                                   boolean[] processing, int[] progress, com.codename1.w.b.b listener, com.codename1.w.x form) {
        return new OpenSampleHandler(screen, slider, buttonBar, openButton, coverContainer, processing, progress, listener, form);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The event is not passed.
        this.screen.openSample(this.slider, this.buttonBar, this.openButton,
                this.coverContainer, this.processing, this.progress, this.listener, this.form);
    }
}
