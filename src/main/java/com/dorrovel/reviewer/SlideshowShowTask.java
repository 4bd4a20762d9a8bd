/*
 * Deferred task that runs the static ResourceLoaderThread.showSlideshows with the loader, image
 * spots, page, three sizes and popup key list captured at creation. It passes them unchanged on
 * every run.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Opens the layer's auto pictures (slideshows) over the page.
 */
final class SlideshowShowTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final ArrayList<String> imageSpots;
   private final com.codename1.w.ae page;
   /**
    * shownHeight, imageHeight and topOffset are copied as ints when the task is created. Changes
    * made to the caller's values afterwards don't reach showSlideshows.
    */
   private final int shownHeight;
   private final int imageHeight;
   private final int topOffset;
   /**
    * A raw ArrayList, unlike imageSpots. Its element type is not checked here, and the list is
    * shared by reference with the caller.
    */
   private final ArrayList popupKeys;


   private SlideshowShowTask(ResourceLoaderThread loader, ArrayList<String> imageSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset, ArrayList popupKeys) {
      this.loader = loader;
      this.imageSpots = imageSpots;
      this.page = page;
      this.shownHeight = shownHeight;
      this.imageHeight = imageHeight;
      this.topOffset = topOffset;
      this.popupKeys = popupKeys;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList<String> imageSpots, com.codename1.w.ae page, int shownHeight, int imageHeight, int topOffset, ArrayList popupKeys) {
      return new SlideshowShowTask(loader, imageSpots, page, shownHeight, imageHeight, topOffset, popupKeys);
   }

   public void run() {
      ResourceLoaderThread.showSlideshows(this.loader, this.imageSpots, this.page, this.shownHeight, this.imageHeight, this.topOffset, this.popupKeys);
   }
}
