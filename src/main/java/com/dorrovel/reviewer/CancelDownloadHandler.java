/*
 * Implements b. Each event is ignored and calls the screen's instance method cancelDownload with
 * the request given to create, so repeated events always target that same request.
 */
package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.cancelDownload with the one request fixed at creation.
 */
final class CancelDownloadHandler implements com.codename1.w.b.b {

    private final LibraryForm screen;
    private final com.codename1.k.g request;

    private CancelDownloadHandler(LibraryForm screen, com.codename1.k.g request) {
        this.screen = screen;
        this.request = request;
    }

    public static com.codename1.w.b.b create(LibraryForm screen, com.codename1.k.g request) {
        return new CancelDownloadHandler(screen, request);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        this.screen.cancelDownload(this.request);
    }
}
