/*
 * Implements b around a screen, a p container and an f_2 button. Each firing ignores the event and
 * calls the screen's instance method deleteSample with the same two widgets, so one handler always
 * acts on the bar and button it was created with.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Forwards each event to LibraryForm.deleteSample with the button bar and delete button fixed at
 * creation.
 */
final class DeleteSampleHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.w.p buttonBar;
    private final f_2 deleteButton;

    private DeleteSampleHandler(LibraryForm screen, com.codename1.w.p buttonBar, f_2 deleteButton) {
        this.screen = screen;
        this.buttonBar = buttonBar;
        this.deleteButton = deleteButton;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.w.p buttonBar, f_2 deleteButton) {
        return new DeleteSampleHandler(screen, buttonBar, deleteButton);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.deleteSample(this.buttonBar, this.deleteButton);
    }
}
