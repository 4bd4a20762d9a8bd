/*
 * Captures a loader, the layer's media spot strings, a page component and three sizes, so that
 * ResourceLoaderThread.showVideos can run later as a Runnable. run passes all of them back
 * unchanged, and all placement maths stays in showVideos.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Places the layer's auto videos over the page.
 */
final class VideoShowTask implements Runnable {

   private final ResourceLoaderThread loader;
   /**
    * Held by reference, so entries added to the list between create and run are included.
    */
   private final ArrayList<String> mediaSpots;
   private final com.codename1.w.ae page;
   /**
    * shownHeight, imageHeight and topOffset are copied at create time. They are three int
    * parameters in a row, so their order must match showVideos exactly.
    */
   private final int shownHeight;
   private final int imageHeight;
   private final int topOffset;


   private VideoShowTask(ResourceLoaderThread loader, ArrayList<String> mediaSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset) {
      this.loader = loader;
      this.mediaSpots = mediaSpots;
      this.page = page;
      this.shownHeight = shownHeight;
      this.imageHeight = imageHeight;
      this.topOffset = topOffset;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList<String> mediaSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset) {
      return new VideoShowTask(loader, mediaSpots, page, shownHeight, imageHeight, topOffset);
   }

   public void run() {
      ResourceLoaderThread.showVideos(this.loader, this.mediaSpots, this.page, this.shownHeight, this.imageHeight, this.topOffset);
   }
}
