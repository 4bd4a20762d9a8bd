/*
 * A Runnable built through of with a viewer and two p containers. Its run passes all three to the
 * static PageViewer.hideIdleDetailMenu, and since nothing in the task changes, each run repeats
 * the same call.
 */
package com.dorrovel.reviewer;

/**
 * Run by the detail menu's hide timer.
 */
final class DetailMenuIdleTask implements Runnable {
    private final PageViewer owner;
    private final com.codename1.w.p toolColumn;
    private final com.codename1.w.p menuPanel;

    private DetailMenuIdleTask(PageViewer owner, com.codename1.w.p toolColumn, com.codename1.w.p menuPanel) {
        this.owner = owner;
        this.toolColumn = toolColumn;
        this.menuPanel = menuPanel;
    }

    public static Runnable of(PageViewer owner, com.codename1.w.p toolColumn, com.codename1.w.p menuPanel) {
        return new DetailMenuIdleTask(owner, toolColumn, menuPanel);
    }

    @Override
    public void run() {
        PageViewer.hideIdleDetailMenu(owner, toolColumn, menuPanel);
    }
}
