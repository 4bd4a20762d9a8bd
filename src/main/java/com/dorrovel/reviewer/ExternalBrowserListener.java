/*
 * Forwards every a(...) call of com.codename1.w.b.b to PageViewer.openHomeUrlExternally, passing
 * the viewer fixed at construction and the event unchanged.
 */
package com.dorrovel.reviewer;

/**
 * The web panel's "see in browser" button: opens the viewer's homeUrl outside the app.
 */
final class ExternalBrowserListener implements com.codename1.w.b.b {
    private final PageViewer owner;

    private ExternalBrowserListener(PageViewer owner) {
        this.owner = owner;
    }

    /**
     * of() is the only way to get an instance, since the constructor is private.
     */
    public static com.codename1.w.b.b of(PageViewer owner) {
        return new ExternalBrowserListener(owner);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.openHomeUrlExternally(owner, event);
    }
}
