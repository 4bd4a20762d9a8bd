package com.dorrovel.reviewer;

import com.codename1.w.h_2;

import java.io.IOException;
import java.util.ArrayList;

// Waits the given delay, then adds the page's animations, audio and hotspots
class ResourceLoaderThread
    extends Thread
  {
    ReviewViewer viewer;
    /**
     * One-element holder; delay[0] is read once when run starts.
     */
    int[] delay;
    com.codename1.w.a.e[] animations;
    com.codename1.w.ae page;
    ArrayList<com.codename1.w.p> componentsToRemove;
    ArrayList<String> audioFiles;
    ArrayList<String> mediaSpots;
    int imageWidth;
    int imageHeight;
    int topOffset;
    ArrayList<String> imageSpots;
    ArrayList loadedImages;
    ArrayList<String> webSpots;
    
    ResourceLoaderThread(ReviewViewer viewer, int[] delay, com.codename1.w.a.e[] animations, com.codename1.w.ae page, ArrayList<com.codename1.w.p> componentsToRemove, ArrayList<String> audioFiles, ArrayList<String> mediaSpots, int imageWidth, int imageHeight, int topOffset, ArrayList<String> imageSpots, ArrayList loadedImages, ArrayList<String> webSpots)
    {
        this.viewer = viewer;
        this.delay = delay;
        this.animations = animations;this.page = page;this.componentsToRemove = componentsToRemove;this.audioFiles = audioFiles;this.mediaSpots = mediaSpots;this.imageWidth = imageWidth;this.imageHeight = imageHeight;this.topOffset = topOffset;this.imageSpots = imageSpots;this.loadedImages = loadedImages;this.webSpots = webSpots;
    }
    
    public void run()
    {
        try {
            // An interrupt only cuts the wait short; loading still continues.
            sleep(this.delay[0]);
        }
        catch (InterruptedException localInterruptedException) {}
        // Each resource group is posted as its own task, in this order: animations, audio, media,
        // images, web. Image spots go through s.c().a instead of h_2.a.
        if (this.animations.length > 0) {
            h_2.a(() -> {
                com.codename1.w.a.e animation = com.codename1.w.a.e.a(this.animations);
                this.page.ar().aU().a(animation);
                for (com.codename1.w.p component : this.componentsToRemove) {
                    // Only components still in the container are removed, and the container
                    // refreshes after each removal.
                    if (this.page.ar().w(component)) {
                        this.page.ar().b(component);
                        this.page.ar().M();
                    }
                }
                // While hostLocked is set, finishing the animations leaves pageHost alone.
                if (!viewer.hostLocked) {
                    viewer.pageHost.c(true);
                }
            });
        }
        if (this.audioFiles.size() > 0) {
            h_2.a(() -> {
                for (String audioFile : this.audioFiles) {
                    try {
                        // Every file is opened as audio/mpeg. An IOException skips that file and
                        // the rest still play.
                        com.codename1.media.d media = com.codename1.media.e.a(com.codename1.k.l.a().h(audioFile), "audio/mpeg");
                        media.n();
                        media.w();
                    } catch (IOException localIOException) {}
                }
                viewer.pageHost.c(true);
            });
        }
        if (this.mediaSpots.size() > 0) {
            h_2.a(() -> {
                for (String entry : this.mediaSpots) {
                    // Entries are '+'-separated: field 0 is a path relative to contentPath and
                    // field 1 holds the coordinates. Entries with fewer than three fields are
                    // skipped. An '@' anywhere in the entry sets the flag.
                    if (com.codename1.k.y.b(entry, "+").length >= 3) {
                        String coordinates = com.codename1.k.y.b(entry, "+")[1];
                        String path = viewer.contentPath + com.codename1.k.y.b(entry, "+")[0];
                        Boolean flagged = entry.indexOf("@") > -1;
                        viewer.addMediaSpot(path, coordinates, this.page.ar(), this.imageWidth, this.imageHeight, this.topOffset, true, new Boolean[]{false}, flagged);
                    }
                }
                viewer.pageHost.c(true);
            });
        }
        if (this.imageSpots.size() > 0) {
            com.codename1.w.s.c().a(() -> {
                for (String entry : this.imageSpots) {
                    // Entries need a second '+' field. Those whose coordinates equal "0,0-_0,0"
                    // are skipped.
                    if (!com.codename1.k.y.b(entry, "+")[1].equals("0,0-_0,0")) {
                        viewer.addImageSpot(entry, this.page.ar(), this.imageWidth, this.imageHeight, this.topOffset, this.loadedImages, true);
                    }
                }
                viewer.pageHost.c(true);
            });
        }
        if (this.webSpots.size() > 0) {
            h_2.a(() -> {
                for (String entry : this.webSpots) {
                    if (com.codename1.k.y.b(entry, "+").length >= 3) {
                        String coordinates = com.codename1.k.y.b(entry, "+")[1];
                        // Zipped HTML content is opened from its extracted index page
                        if (new com.codename1.x.a.b(".*[0-9]+_html_.*\\.zip.*").b(entry)) {
                            String zipName = com.codename1.k.y.b(entry, "+")[0];
                            String folder = zipName.substring(0, zipName.lastIndexOf('.'));
                            String indexPath = viewer.contentPath + folder + "/index.html";
                            viewer.addWebSpot(indexPath, coordinates, this.page.ar(), this.imageWidth, this.imageHeight, this.topOffset, true, true);
                            continue;
                        }
                        // Any other entry passes field 0 unchanged, with the last argument false.
                        String url = com.codename1.k.y.b(entry, "+")[0];
                        viewer.addWebSpot(url, coordinates, this.page.ar(), this.imageWidth, this.imageHeight, this.topOffset, true, false);
                    }
                }
                viewer.pageHost.c(true);
            });
        }
      }

}
