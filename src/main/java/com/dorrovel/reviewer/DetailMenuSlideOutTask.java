/*
 * A Runnable holding a viewer and an int captured at creation. Its run passes both to the static
 * PageViewer.slideDetailMenuOut, so the child count is the one taken at creation, not at run time.
 */
package com.dorrovel.reviewer;

/**
 * Slides the detail menu out once pageContainer has finished its pending animations.
 */
final class DetailMenuSlideOutTask implements Runnable {
    private final PageViewer owner;
    private final int menuChildCount;

    private DetailMenuSlideOutTask(PageViewer owner, int menuChildCount) {
        this.owner = owner;
        this.menuChildCount = menuChildCount;
    }

    public static Runnable of(PageViewer owner, int menuChildCount) {
        return new DetailMenuSlideOutTask(owner, menuChildCount);
    }

    @Override
    public void run() {
        PageViewer.slideDetailMenuOut(owner, menuChildCount);
    }
}
