/*
 * A subclass of m_2 whose method a checks and clears the shared carouselShown flag, then queues a
 * CarouselCloseTask through pageContainer.aU().a. That task later calls the static closeCarousel,
 * which reads the viewer's pageContainer, pageHost, mainForm, backCommand, mediaPlayers and
 * pageIndex directly. These viewer fields are therefore shared state, and closeCarousel uses them
 * as they are when the task runs, not as they were when the command was built.
 */
package com.dorrovel.reviewer;

import com.codename1.w.m_2;

import java.util.Enumeration;

/**
 * The image carousel's back command: slides the carousel out and lets the page's players go on.
 */
class CarouselBackCommand
    extends m_2
  {
    PageViewer viewer;
    /**
     * A shared one-element flag. The action runs only while it is true and clears it, so repeated
     * events do nothing until it is set again.
     */
    Boolean[] carouselShown;
    com.codename1.w.p photoWindow;
    
    CarouselBackCommand(PageViewer viewer, String title, Boolean[] carouselShown, com.codename1.w.p photoWindow)
    {
        super(title);
        this.viewer = viewer;
        this.carouselShown = carouselShown;this.photoWindow = photoWindow;
    }
    
    public void a(com.codename1.w.b.a evt) {
        // The Boolean is unboxed here, so a null element throws NullPointerException.
        if (this.carouselShown[0]) {
            this.carouselShown[0] = false;
            // The work is deferred through aU().a rather than run inside the event.
            viewer.pageContainer.aU().a(CarouselCloseTask.create(this, photoWindow));
        }
    }

    static void closeCarousel(CarouselBackCommand action, com.codename1.w.p photoWindow) {
        // Only the viewer comes from the command. photoWindow comes from the task, which a builds
        // with the command's own photoWindow field, so both refer to the same window.
        PageViewer viewer = action.viewer;
        viewer.pageContainer.M();
        photoWindow.k(photoWindow.ad());
        photoWindow.j(true);
        viewer.pageContainer.v(300, 255);
        viewer.pageContainer.b(photoWindow);
        viewer.pageHost.c(true);
        viewer.mainForm.d(viewer.backCommand);
        // If the current page has media, w() is called on every entry in mediaPlayers, not
        // only the current page's entries. Null entries are skipped.
        if (viewer.mediaPlayers.containsKey(viewer.pageIndex)) {
            Enumeration enumeration = viewer.mediaPlayers.elements();
            while (enumeration.hasMoreElements()) {
                com.codename1.media.d media = (com.codename1.media.d) enumeration.nextElement();
                if (media != null) {
                    media.w();
                }
            }
        }
    }
}
