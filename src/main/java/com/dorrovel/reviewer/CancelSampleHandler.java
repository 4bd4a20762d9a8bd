/*
 * Implements b. Method a calls the screen's instance method cancelSampleDownload with the other
 * nine captured values, the screen being the receiver. currentReq is an array held by reference,
 * so its element is read when the event fires, not when the handler was built. The captured
 * listener is passed along as data and is never invoked here.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Holds ten values for LibraryForm.cancelSampleDownload.
 */
final class CancelSampleHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    /**
     * Another holder of this array may replace its element between creation and the event, and
     * this handler passes that newer element on.
     */
    private final com.codename1.k.g[] currentReq;
    private final com.codename1.w.b.b listener;
    private final com.codename1.r.a slider;
    private final com.codename1.w.p overlay;
    private final com.codename1.w.p coverContainer;
    private final f_2 cancelButton;
    private final com.codename1.w.p buttonBar;
    private final com.codename1.w.p spinnerContainer;
    private final f_2 openButton;

    private CancelSampleHandler(LibraryForm screen, com.codename1.k.g[] currentReq, com.codename1.w.b.b listener,
                          com.codename1.r.a slider, com.codename1.w.p overlay, com.codename1.w.p coverContainer,
                          f_2 cancelButton, com.codename1.w.p buttonBar, com.codename1.w.p spinnerContainer, f_2 openButton) {

        this.screen = screen;
        this.currentReq = currentReq;
        this.listener = listener;
        this.slider = slider;
        this.overlay = overlay;
        this.coverContainer = coverContainer;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        this.spinnerContainer = spinnerContainer;
        this.openButton = openButton;
    }

    /**
     * The parameter order is the constructor's order and matches the call in a. The three p panels
     * other than the overlay share a type, as do the two f_2 buttons, so mixing them up would
     * still compile.
     */
    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.k.g[] currentReq,
                                   com.codename1.w.b.b listener, com.codename1.r.a slider,
                                   com.codename1.w.p overlay, com.codename1.w.p coverContainer, f_2 cancelButton,
                                   com.codename1.w.p buttonBar, com.codename1.w.p spinnerContainer, f_2 openButton) {
        return new CancelSampleHandler(screen, currentReq, listener, slider, overlay, coverContainer, cancelButton, buttonBar, spinnerContainer, openButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The event is not passed.
        this.screen.cancelSampleDownload(this.currentReq, this.listener, this.slider,
                this.overlay, this.coverContainer, this.cancelButton, this.buttonBar, this.spinnerContainer, this.openButton);
    }
}
