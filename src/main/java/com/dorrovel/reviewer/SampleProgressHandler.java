/*
 * Event adapter for the static LibraryForm.onProgress. Each event arrives with the four values
 * captured at creation. The event itself is passed cast to com.codename1.k.s.
 */
package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.onProgress with shared arrays. progress, currentReq and
 * processing are not copied, so later changes to them are seen.
 */
final class SampleProgressHandler implements com.codename1.w.b.b {

    private final int[] progress;
    private final com.codename1.r.a slider;
    private final com.codename1.k.g[] currentReq;
    private final boolean[] processing;

    private SampleProgressHandler(int[] progress, com.codename1.r.a slider, com.codename1.k.g[] currentReq, boolean[] processing) {
        this.progress = progress;
        this.slider = slider;
        this.currentReq = currentReq;
        this.processing = processing;
    }

    /**
     * The parameter order here matches the constructor's order, while onProgress receives the same
     * four values in that order followed by the event.
     */
    public static com.codename1.w.b.b create(int[] progress, com.codename1.r.a slider, com.codename1.k.g[] currentReq,
                                   boolean[] processing) {
        return new SampleProgressHandler(progress, slider, currentReq, processing);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The cast throws ClassCastException unless this listener only gets com.codename1.k.s
        // events.
        LibraryForm.onProgress(this.progress, this.slider, this.currentReq, this.processing, (com.codename1.k.s) evt);
    }
}
