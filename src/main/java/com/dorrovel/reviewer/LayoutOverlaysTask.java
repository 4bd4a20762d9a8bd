package com.dorrovel.reviewer;

import com.codename1.w.ae;

import java.util.ArrayList;

/**
 * Index and size are fixed at creation, while items and overlays are held as live list references.
 */
final class LayoutOverlaysTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final ArrayList items;
   private final ae label;
   private final int index;
   private final int width;
   private final int height;
   private final ArrayList overlays;


   private LayoutOverlaysTask(ResourceLoaderThread loader, ArrayList items, ae label, int index, int width, int height, ArrayList overlays) {
      this.loader = loader;
      this.items = items;
      this.label = label;
      this.index = index;
      this.width = width;
      this.height = height;
      this.overlays = overlays;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList items, ae label, int index, int width, int height, ArrayList overlays) {
      return new LayoutOverlaysTask(loader, items, label, index, width, height, overlays);
   }

   /**
    * The overlays list goes last, matching the parameter order of
    * ResourceLoaderThread.layoutOverlays.
    */
   public void run() {
      ResourceLoaderThread.layoutOverlays(this.loader, this.items, this.label, this.index, this.width, this.height, this.overlays);
   }
}
