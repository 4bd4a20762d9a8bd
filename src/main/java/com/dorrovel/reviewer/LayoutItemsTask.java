package com.dorrovel.reviewer;

import com.codename1.w.ae;

import java.util.ArrayList;

/**
 * Index, width and height are fixed at creation, so a later run uses the values from when it was
 * scheduled.
 */
final class LayoutItemsTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final ArrayList items;
   private final ae label;
   private final int index;
   private final int width;
   private final int height;


   private LayoutItemsTask(ResourceLoaderThread loader, ArrayList items, ae label, int index, int width, int height) {
      this.loader = loader;
      this.items = items;
      this.label = label;
      this.index = index;
      this.width = width;
      this.height = height;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList items, ae label, int index, int width, int height) {
      return new LayoutItemsTask(loader, items, label, index, width, height);
   }

   /**
    * Forwards to ResourceLoaderThread.layoutItems in the same argument order.
    */
   public void run() {
      ResourceLoaderThread.layoutItems(this.loader, this.items, this.label, this.index, this.width, this.height);
   }
}
