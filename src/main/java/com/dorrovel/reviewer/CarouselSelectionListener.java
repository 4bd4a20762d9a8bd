/*
 * Implements h. Method a receives two ints and forwards them, after eight values captured at
 * creation, to the static PageViewer.onCarouselSelection. imageNums is a list held by reference,
 * so additions or removals made elsewhere are seen on the next selection change. The fallback
 * image, both ae arrows, backButton and swipeWrapper are fixed references.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;

/**
 * Keeps the images around the carousel's selection loaded and updates its arrows and counter.
 */
final class CarouselSelectionListener implements com.codename1.w.b.h {
    private final PageViewer owner;
    private final com.codename1.w.f.b carouselList;
    private final com.codename1.w.aa fallback;
    private final ArrayList<Integer> imageNums;
    private final f_2 backButton;
    private final com.codename1.w.p swipeWrapper;
    private final com.codename1.w.ae previousArrow;
    private final com.codename1.w.ae nextArrow;

    private CarouselSelectionListener(PageViewer owner, com.codename1.w.f.b carouselList, com.codename1.w.aa fallback, ArrayList<Integer> imageNums, f_2 backButton, com.codename1.w.p swipeWrapper, com.codename1.w.ae previousArrow, com.codename1.w.ae nextArrow) {
        this.owner = owner;
        this.carouselList = carouselList;
        this.fallback = fallback;
        this.imageNums = imageNums;
        this.backButton = backButton;
        this.swipeWrapper = swipeWrapper;
        this.previousArrow = previousArrow;
        this.nextArrow = nextArrow;
    }

    public static com.codename1.w.b.h create(PageViewer owner, com.codename1.w.f.b carouselList, com.codename1.w.aa fallback, ArrayList<Integer> imageNums, f_2 backButton, com.codename1.w.p swipeWrapper, com.codename1.w.ae previousArrow, com.codename1.w.ae nextArrow) {
        return new CarouselSelectionListener(owner, carouselList, fallback, imageNums, backButton, swipeWrapper, previousArrow, nextArrow);
    }

    @Override
    public void a(int oldIndex, int newIndex) {
        // oldIndex comes before newIndex here, as in a's own parameters. Both are int, so swapping
        // them would still compile.
        PageViewer.onCarouselSelection(owner, carouselList, fallback, imageNums, backButton, swipeWrapper, previousArrow, nextArrow, oldIndex, newIndex);
    }
}
