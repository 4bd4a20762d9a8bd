package com.dorrovel.reviewer;

import com.codename1.w.d_2;

/**
 * Captures the form, data source and listener once and passes them unchanged, in this order, to
 * PageViewer.applyBounds each time it runs.
 */
final class ReviewLoadRunnable implements Runnable {
    private final com.codename1.w.p form;
    private final com.codename1.f.d dataSource;
    private final d_2 listener;

    private ReviewLoadRunnable(com.codename1.w.p form, com.codename1.f.d dataSource, d_2 listener) {
        this.form = form;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public static Runnable create(com.codename1.w.p form, com.codename1.f.d dataSource, d_2 listener) {
        return new ReviewLoadRunnable(form, dataSource, listener);
    }

    @Override
    public void run() {
        PageViewer.applyBounds(this.form, this.dataSource, this.listener);
    }
}
