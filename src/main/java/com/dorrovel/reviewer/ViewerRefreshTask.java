package com.dorrovel.reviewer;

/**
 * Defers runViewerRefresh on owner until this is run.
 */
final class ViewerRefreshTask implements Runnable {
    private final PageViewer owner;

        private ViewerRefreshTask(PageViewer owner) {
            this.owner = owner;
        }

        public static Runnable create(PageViewer owner) {
            return new ViewerRefreshTask(owner);
        }

    @Override
    public void run() {
            PageViewer.runViewerRefresh(owner);
    }
}
