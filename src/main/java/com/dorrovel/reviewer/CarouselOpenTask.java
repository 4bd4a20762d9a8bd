/*
 * A Runnable capturing a viewer and a photo window. Its run passes both to the static
 * PageViewer.openCarousel, so the opening can be queued instead of running where the task was
 * built.
 */
package com.dorrovel.reviewer;

/**
 * Slides the image carousel in over the page.
 */
final class CarouselOpenTask implements Runnable {
    private final PageViewer owner;
    private final com.codename1.w.p photoWindow;

    private CarouselOpenTask(PageViewer owner, com.codename1.w.p photoWindow) {
        this.owner = owner;
        this.photoWindow = photoWindow;
    }

    public static Runnable create(PageViewer owner, com.codename1.w.p photoWindow) {
        return new CarouselOpenTask(owner, photoWindow);
    }

    @Override
    public void run() {
        PageViewer.openCarousel(owner, photoWindow);
    }
}
