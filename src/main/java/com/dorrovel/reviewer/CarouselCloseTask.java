/*
 * A Runnable queued by CarouselBackCommand.a. It keeps the command and photo window it was given
 * and, when run, calls the static closeCarousel with them; that method reaches the viewer through
 * the command.
 */
package com.dorrovel.reviewer;

/**
 * Defers CarouselBackCommand.closeCarousel for the captured command and photo window.
 */
final class CarouselCloseTask implements Runnable {
    private final CarouselBackCommand command;
    private final com.codename1.w.p photoWindow;

    private CarouselCloseTask(CarouselBackCommand command, com.codename1.w.p photoWindow) {
        this.command = command;
        this.photoWindow = photoWindow;
    }

    public static Runnable create(CarouselBackCommand command, com.codename1.w.p photoWindow) {
        return new CarouselCloseTask(command, photoWindow);
    }

    @Override
    public void run() {
        CarouselBackCommand.closeCarousel(this.command, this.photoWindow);
    }
}
