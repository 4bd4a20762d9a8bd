/*
 * Captures a loader, the layer's web spot strings, a page component and three sizes, so that
 * ResourceLoaderThread.showWebViews can run later as a Runnable. run passes all of them back
 * unchanged, and all placement maths stays in showWebViews.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Places the layer's auto web views over the page.
 */
final class WebViewShowTask implements Runnable {

   private final ResourceLoaderThread loader;
   /**
    * Held by reference, so entries added to the list between create and run are included.
    */
   private final ArrayList<String> webSpots;
   private final com.codename1.w.ae page;
   /**
    * shownHeight, imageHeight and topOffset are copied at create time. They are three int
    * parameters in a row, so their order must match showWebViews exactly.
    */
   private final int shownHeight;
   private final int imageHeight;
   private final int topOffset;


   private WebViewShowTask(ResourceLoaderThread loader, ArrayList<String> webSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset) {
      this.loader = loader;
      this.webSpots = webSpots;
      this.page = page;
      this.shownHeight = shownHeight;
      this.imageHeight = imageHeight;
      this.topOffset = topOffset;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList<String> webSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset) {
      return new WebViewShowTask(loader, webSpots, page, shownHeight, imageHeight, topOffset);
   }

   public void run() {
      ResourceLoaderThread.showWebViews(this.loader, this.webSpots, this.page, this.shownHeight, this.imageHeight, this.topOffset);
   }
}
