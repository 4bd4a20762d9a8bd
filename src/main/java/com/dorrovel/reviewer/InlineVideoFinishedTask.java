/*
 * A Runnable that, when run, passes its viewer, the active flag and two containers to
 * PageViewer.onInlineVideoFinished; all four are fixed at create() time.
 */
package com.dorrovel.reviewer;

/**
 * Removes an inline video once it has finished, unless it is the active one.
 */
final class InlineVideoFinishedTask implements Runnable {
    private final PageViewer owner;
    /**
     * A boxed Boolean captured once: reassigning the caller's variable later is not seen here, and
     * a null is passed on as it is.
     */
    private final Boolean active;
    private final com.codename1.w.p videoSurface;
    private final com.codename1.w.p mediaPanel;

    private InlineVideoFinishedTask(PageViewer owner, Boolean active, com.codename1.w.p videoSurface, com.codename1.w.p mediaPanel) {
        this.owner = owner;
        this.active = active;
        this.videoSurface = videoSurface;
        this.mediaPanel = mediaPanel;
    }

    public static Runnable create(PageViewer owner, Boolean active, com.codename1.w.p videoSurface, com.codename1.w.p mediaPanel) {
        return new InlineVideoFinishedTask(owner, active, videoSurface, mediaPanel);
    }

    @Override
    public void run() {
        PageViewer.onInlineVideoFinished(owner, active, videoSurface, mediaPanel);
    }
}
