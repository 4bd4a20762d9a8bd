/*
 * Implements n. Each value it receives becomes a call of the static PageViewer.onConnectionChecked
 * for the viewer given to of.
 */
package com.dorrovel.reviewer;

/**
 * Casts the value to Boolean. Any other type throws ClassCastException, while null passes through.
 */
final class ConnectionCheckListener implements com.codename1.x.n {
    private final PageViewer owner;

    private ConnectionCheckListener(PageViewer owner) {
        this.owner = owner;
    }

    public static com.codename1.x.n of(PageViewer owner) {
        return new ConnectionCheckListener(owner);
    }

    @Override
    public void a(Object value) {
        PageViewer.onConnectionChecked(owner, (Boolean) value);
    }
}
