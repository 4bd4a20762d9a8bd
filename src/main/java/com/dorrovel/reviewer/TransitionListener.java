package com.dorrovel.reviewer;

/**
 * Forwards the event to onTransitionMediaFinished with the player and the two components captured
 * when this was created.
 */
final class TransitionListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final com.codename1.media.d player;
    private final com.codename1.w.p component;
    private final com.codename1.w.p previous;

        private TransitionListener(PageViewer owner, com.codename1.media.d player, com.codename1.w.p component, com.codename1.w.p previous) {
            this.owner = owner;
            this.player = player;
            this.component = component;
            this.previous = previous;
        }

        public static com.codename1.w.b.b create(PageViewer owner, com.codename1.media.d player, com.codename1.w.p component, com.codename1.w.p previous) {
            return new TransitionListener(owner, player, component, previous);
        }

    @Override
    public void a(com.codename1.w.b.a evt) {
            PageViewer.onTransitionMediaFinished(owner, player, component, previous, evt);
    }
}
