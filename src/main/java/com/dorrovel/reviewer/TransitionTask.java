package com.dorrovel.reviewer;

/**
 * Defers runPanelTransition. up is a boxed Boolean and is passed on as is, including null.
 */
final class TransitionTask implements Runnable {
    private final PageViewer owner;
    private final Boolean up;
    private final com.codename1.w.p overlay;
    private final com.codename1.w.p modal;

        private TransitionTask(PageViewer owner, Boolean up, com.codename1.w.p overlay, com.codename1.w.p modal) {
            this.owner = owner;
            this.up = up;
            this.overlay = overlay;
            this.modal = modal;
        }

        public static Runnable create(PageViewer owner, Boolean up, com.codename1.w.p overlay, com.codename1.w.p modal) {
            return new TransitionTask(owner, up, overlay, modal);
        }

    @Override
    public void run() {
            PageViewer.runPanelTransition(owner, up, overlay, modal);
    }
}
