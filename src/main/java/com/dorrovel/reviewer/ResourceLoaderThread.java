/*
 * Background thread that sleeps delay[0] milliseconds and then queues one task for each non-empty
 * resource list. Animation, audio, video and web entries go through h_2.a, and slideshow entries
 * go through com.codename1.w.s.c().a. The constructor only stores references, so the lists and the
 * delay array are read when run reaches them, not when the thread is built. The static methods
 * take the same arguments the tasks are created with. Each calls viewer.pageHost.c(true) when
 * done, except that startPopupAnimations does so only while detailOpen is false.
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;

import java.io.IOException;
import java.util.ArrayList;

// Waits the given delay, then adds the page's animations, audio and hotspots
class ResourceLoaderThread
    extends Thread
  {
    PageViewer viewer;
    /**
     * A negative delay[0] makes sleep throw IllegalArgumentException, which ends the thread before
     * any task is queued.
     */
    int[] delay;
    com.codename1.w.a.e[] animations;
    com.codename1.w.ae page;
    ArrayList<com.codename1.w.p> componentsToRemove;
    ArrayList<String> audioFiles;
    ArrayList<String> mediaSpots;
    int shownHeight;
    int imageHeight;
    int topOffset;
    ArrayList<String> imageSpots;
    ArrayList popupKeys;
    ArrayList<String> webSpots;
    
    ResourceLoaderThread(PageViewer viewer, int[] delay, com.codename1.w.a.e[] animations, com.codename1.w.ae page, ArrayList<com.codename1.w.p> componentsToRemove, ArrayList<String> audioFiles, ArrayList<String> mediaSpots, int shownHeight, int imageHeight, int topOffset, ArrayList<String> imageSpots, ArrayList popupKeys, ArrayList<String> webSpots)
    {
        this.viewer = viewer;
        this.delay = delay;
        this.animations = animations;this.page = page;this.componentsToRemove = componentsToRemove;this.audioFiles = audioFiles;this.mediaSpots = mediaSpots;this.shownHeight = shownHeight;this.imageHeight = imageHeight;this.topOffset = topOffset;this.imageSpots = imageSpots;this.popupKeys = popupKeys;this.webSpots = webSpots;
    }
    
    public void run()
    {
        // An interrupt only cuts the wait short, and every list is still processed.
        try {
            sleep(this.delay[0]);
        }
        catch (InterruptedException e) {}
        // Each list is tested on its own. With all of them empty, the thread just waits and exits.
        if (this.animations.length > 0) {
            h_2.a(PopupAnimationsStartTask.create(this, this.animations, this.page, this.componentsToRemove));
        }
        if (this.audioFiles.size() > 0) {
            h_2.a(SoundPlayTask.create(this, this.audioFiles));
        }
        if (this.mediaSpots.size() > 0) {
            h_2.a(VideoShowTask.create(this, this.mediaSpots, this.page, this.shownHeight, this.imageHeight, this.topOffset));
        }
        if (this.imageSpots.size() > 0) {
            com.codename1.w.s.c().a(SlideshowShowTask.create(this, this.imageSpots, this.page, this.shownHeight, this.imageHeight, this.topOffset, this.popupKeys));
        }
        if (this.webSpots.size() > 0) {
            h_2.a(WebViewShowTask.create(this, this.webSpots, this.page, this.shownHeight, this.imageHeight, this.topOffset));
        }
      }

    static void startPopupAnimations(ResourceLoaderThread loader, com.codename1.w.a.e[] animations, com.codename1.w.ae page, ArrayList<com.codename1.w.p> componentsToRemove) {
        // All animations are combined by e.a into one before being passed on. Each listed
        // component for which page.ar().w returns true is then passed to page.ar().b, with M()
        // after each.
        com.codename1.w.a.e animation = com.codename1.w.a.e.a(animations);
        page.ar().aU().a(animation);
        for (com.codename1.w.p component : componentsToRemove) {
            if (page.ar().w(component)) {
                page.ar().b(component);
                page.ar().M();
            }
        }
        // While detailOpen is set, finishing the animations leaves pageHost alone.
        if (!loader.viewer.detailOpen) {
            loader.viewer.pageHost.c(true);
        }
    }

    static void playSounds(ResourceLoaderThread loader, ArrayList<String> audioFiles) {
        for (String audioFile : audioFiles) {
            // Each file is opened as audio/mpeg from its path. An IOException skips that file and
            // the loop continues. pageHost.c(true) runs after the last file either way.
            try {
                com.codename1.media.d media = com.codename1.media.e.a(com.codename1.k.l.a().h(audioFile), "audio/mpeg");
                media.n();
                media.w();
            } catch (IOException e) {}
        }
        loader.viewer.pageHost.c(true);
    }

    static void showVideos(ResourceLoaderThread loader, ArrayList<String> mediaSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset) {
        PageViewer viewer = loader.viewer;
        for (String entry : mediaSpots) {
            // Entries whose com.codename1.k.y.b result with "+" has fewer than three elements are
            // skipped. Element 0 is a name under contentPath and element 1 the coordinates. An "@"
            // anywhere in the entry sets the flag passed to showVideo.
            if (com.codename1.k.y.b(entry, "+").length >= 3) {
                String coordinates = com.codename1.k.y.b(entry, "+")[1];
                String path = viewer.contentPath + com.codename1.k.y.b(entry, "+")[0];
                Boolean flagged = entry.indexOf("@") > -1;
                viewer.showVideo(path, coordinates, page.ar(), shownHeight, imageHeight, topOffset, true, new Boolean[]{false}, flagged);
            }
        }
        viewer.pageHost.c(true);
    }

    static void showSlideshows(ResourceLoaderThread loader, ArrayList<String> imageSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset, ArrayList popupKeys) {
        for (String entry : imageSpots) {
            // Entries whose element 1 is "0,0-_0,0" are skipped. Element 1 must exist, or
            // ArrayIndexOutOfBoundsException stops the loop before pageHost.c(true).
            if (!com.codename1.k.y.b(entry, "+")[1].equals("0,0-_0,0")) {
                loader.viewer.showPopupPage(entry, page.ar(), shownHeight, imageHeight, topOffset, popupKeys, true);
            }
        }
        loader.viewer.pageHost.c(true);
    }

    static void showWebViews(ResourceLoaderThread loader, ArrayList<String> webSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset) {
        PageViewer viewer = loader.viewer;
        for (String entry : webSpots) {
            if (com.codename1.k.y.b(entry, "+").length >= 3) {
                String coordinates = com.codename1.k.y.b(entry, "+")[1];
                // Zipped HTML content is opened from its extracted index page
                if (new com.codename1.x.a.b(".*[0-9]+_html_.*\\.zip.*").b(entry)) {
                    String zipName = com.codename1.k.y.b(entry, "+")[0];
                    // Example: element 0 "12_html_intro.zip" gives folder "12_html_intro" and
                    // indexPath contentPath + "12_html_intro/index.html". A name with no '.'
                    // throws StringIndexOutOfBoundsException.
                    String folder = zipName.substring(0, zipName.lastIndexOf('.'));
                    String indexPath = viewer.contentPath + folder + "/index.html";
                    viewer.showWebView(indexPath, coordinates, page.ar(), shownHeight, imageHeight, topOffset, true, true);
                    continue;
                }
                // All other entries pass element 0 as given, with the last flag false.
                String url = com.codename1.k.y.b(entry, "+")[0];
                viewer.showWebView(url, coordinates, page.ar(), shownHeight, imageHeight, topOffset, true, false);
            }
        }
        viewer.pageHost.c(true);
    }

}
