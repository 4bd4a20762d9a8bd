package com.dorrovel.reviewer;

/**
 * Packs the arguments of one executeViewerStep call so it can run later. The arrays are shared, so
 * the step sees their contents at run time, not at creation.
 */
final class ViewerStepRunnable implements Runnable {
    private final PageViewer owner;
    private final Boolean[] flags;
    private final com.codename1.w.l.e[] timers;
    private final int index;
    private final Integer[] values;
    private final int delay;

        private ViewerStepRunnable(PageViewer owner, Boolean[] flags, com.codename1.w.l.e[] timers, int index, Integer[] values, int delay) {
            this.owner = owner;
            this.flags = flags;
            this.timers = timers;
            this.index = index;
            this.values = values;
            this.delay = delay;
        }

        public static Runnable create(PageViewer owner, Boolean[] flags, com.codename1.w.l.e[] timers, int index, Integer[] values, int delay) {
            return new ViewerStepRunnable(owner, flags, timers, index, values, delay);
        }

    @Override
    public void run() {
            PageViewer.executeViewerStep(owner, flags, timers, index, values, delay);
    }
}
