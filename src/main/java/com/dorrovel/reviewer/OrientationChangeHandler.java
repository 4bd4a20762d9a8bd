/*
 * Wires an orientation-change event to onOrientationChange on the screen captured at creation; the
 * event object itself is not passed.
 */
package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.onOrientationChange with a form and a further listener,
 * passed on unchanged.
 */
final class OrientationChangeHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.w.x form;
    /**
     * Never invoked here; onOrientationChange receives it and decides what to do with it.
     */
    private final com.codename1.w.b.b callback;

    private OrientationChangeHandler(LibraryForm screen, com.codename1.w.x form, com.codename1.w.b.b callback) {
        this.screen = screen;
        this.form = form;
        this.callback = callback;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.w.x form,
                                   com.codename1.w.b.b callback) {
        return new OrientationChangeHandler(screen, form, callback);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.onOrientationChange(this.form, this.callback);
    }
}
