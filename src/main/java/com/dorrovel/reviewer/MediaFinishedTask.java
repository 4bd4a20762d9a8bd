/*
 * Deferred callback that carries a media panel's state to PageViewer.onMediaFinished when it runs.
 */
package com.dorrovel.reviewer;

/**
 * Runs when a media panel's playback finishes: closes the panel unless it plays fullscreen.
 */
final class MediaFinishedTask implements Runnable {
    private final PageViewer owner;
    private final Boolean fullscreenMode;
    /**
     * Held as an array, so whatever the caller stores in its element after creation is what run()
     * hands over.
     */
    private final com.codename1.media.d[] mediaPlayer;
    private final com.codename1.w.p mediaContainer;

    private MediaFinishedTask(PageViewer owner, Boolean fullscreenMode, com.codename1.media.d[] mediaPlayer, com.codename1.w.p mediaContainer) {
        this.owner = owner;
        this.fullscreenMode = fullscreenMode;
        this.mediaPlayer = mediaPlayer;
        this.mediaContainer = mediaContainer;
    }

    public static Runnable create(PageViewer owner, Boolean fullscreenMode, com.codename1.media.d[] mediaPlayer, com.codename1.w.p mediaContainer) {
        return new MediaFinishedTask(owner, fullscreenMode, mediaPlayer, mediaContainer);
    }

    @Override
    public void run() {
        // The four captured values go through unchanged, and all the closing logic lives in
        // onMediaFinished.
        PageViewer.onMediaFinished(owner, fullscreenMode, mediaPlayer, mediaContainer);
    }
}
