package com.dorrovel.reviewer;

/**
 * enabled is captured as a Boolean value, not a holder, so later changes by the caller are not
 * seen. mediaArray is shared and is read at run time.
 */
final class MediaStopTask implements Runnable {
    private final PageViewer owner;
    private final Boolean enabled;
    private final com.codename1.media.d[] mediaArray;
    private final com.codename1.w.p panel;

        private MediaStopTask(PageViewer owner, Boolean enabled, com.codename1.media.d[] mediaArray, com.codename1.w.p panel) {
            this.owner = owner;
            this.enabled = enabled;
            this.mediaArray = mediaArray;
            this.panel = panel;
        }

        public static Runnable create(PageViewer owner, Boolean enabled, com.codename1.media.d[] mediaArray, com.codename1.w.p panel) {
            return new MediaStopTask(owner, enabled, mediaArray, panel);
        }

    @Override
    public void run() {
            PageViewer.runMediaStop(owner, enabled, mediaArray, panel);
    }
}
