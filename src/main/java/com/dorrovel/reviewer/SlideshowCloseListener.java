/*
 * Event adapter that passes the shared list of open slideshow keys, this slideshow's key, its back
 * panel, its layer and its frame container, plus each event, to the static
 * PageViewer.closeSlideshow. It keeps no state of its own.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * A slideshow's close button: removes it and its key.
 */
final class SlideshowCloseListener implements com.codename1.w.b.b {
    /**
     * The same list object the caller holds, not a copy. Any change closeSlideshow makes to it is
     * seen by everyone else that holds the list.
     */
    private final ArrayList<String> openSlideshowKeys;
    /**
     * This key is fixed at creation. The listener has to be built for one specific slideshow and
     * can't be reused for another.
     */
    private final String thisKey;
    private final com.codename1.w.p backPanel;
    private final com.codename1.w.n layer;
    private final com.codename1.w.p frameCont;

    private SlideshowCloseListener(ArrayList<String> openSlideshowKeys, String thisKey, com.codename1.w.p backPanel, com.codename1.w.n layer, com.codename1.w.p frameCont) {
        this.openSlideshowKeys = openSlideshowKeys;
        this.thisKey = thisKey;
        this.backPanel = backPanel;
        this.layer = layer;
        this.frameCont = frameCont;
    }

    public static com.codename1.w.b.b create(ArrayList<String> openSlideshowKeys, String thisKey, com.codename1.w.p backPanel, com.codename1.w.n layer, com.codename1.w.p frameCont) {
        return new SlideshowCloseListener(openSlideshowKeys, thisKey, backPanel, layer, frameCont);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        PageViewer.closeSlideshow(openSlideshowKeys, thisKey, backPanel, layer, frameCont, evt);
    }
}
