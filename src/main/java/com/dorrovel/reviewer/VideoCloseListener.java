/*
 * Binds a viewer, a media player and two panels, all captured at creation, to close events. Each
 * call of a forwards all four, with the event, to PageViewer.closeVideo, where the stopping and
 * removal happen.
 */
package com.dorrovel.reviewer;

/**
 * A video's close button: stops and drops its player.
 */
final class VideoCloseListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.media.d mediaPlayerInstance;
    private final com.codename1.w.p backPanel;
    private final com.codename1.w.p popupOverlay;

    private VideoCloseListener(PageViewer owner, com.codename1.media.d mediaPlayerInstance, com.codename1.w.p backPanel, com.codename1.w.p popupOverlay) {
        this.owner = owner;
        this.mediaPlayerInstance = mediaPlayerInstance;
        this.backPanel = backPanel;
        this.popupOverlay = popupOverlay;
    }

    public static com.codename1.w.b.b create(PageViewer owner, com.codename1.media.d mediaPlayerInstance, com.codename1.w.p backPanel, com.codename1.w.p popupOverlay) {
        return new VideoCloseListener(owner, mediaPlayerInstance, backPanel, popupOverlay);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // Nothing is checked for null here; every field is passed through exactly as captured.
        PageViewer.closeVideo(owner, mediaPlayerInstance, backPanel, popupOverlay, evt);
    }
}
