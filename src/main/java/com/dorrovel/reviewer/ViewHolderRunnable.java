package com.dorrovel.reviewer;

/**
 * Defers ShowMediaAction.bindView, passing the captured loader first and the view second.
 */
final class ViewHolderRunnable implements Runnable {
    private final ShowMediaAction loader;
    private final com.codename1.w.p view;

    private ViewHolderRunnable(ShowMediaAction loader, com.codename1.w.p view) {
        this.loader = loader;
        this.view = view;
    }

    public static Runnable create(ShowMediaAction loader, com.codename1.w.p view) {
        return new ViewHolderRunnable(loader, view);
    }

    @Override
    public void run() {
        ShowMediaAction.bindView(this.loader, this.view);
    }
}
