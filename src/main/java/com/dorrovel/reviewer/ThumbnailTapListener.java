/*
 * Binds a viewer and a page number, both fixed at creation, to tap events. Each call of a forwards
 * them, with the event, to PageViewer.openThumbnailPage.
 */
package com.dorrovel.reviewer;

/**
 * A thumbnail of the detail menu: opens the page it shows.
 */
final class ThumbnailTapListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    /**
     * One listener is made per thumbnail. No range check on the page number is done here.
     */
    private final int targetPage;

    private ThumbnailTapListener(PageViewer owner, int targetPage) {
        this.owner = owner;
        this.targetPage = targetPage;
    }

    public static com.codename1.w.b.b of(PageViewer owner, int targetPage) {
        return new ThumbnailTapListener(owner, targetPage);
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        PageViewer.openThumbnailPage(owner, targetPage, event);
    }
}
