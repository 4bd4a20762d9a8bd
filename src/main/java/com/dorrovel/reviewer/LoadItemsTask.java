package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Runnable that calls ResourceLoaderThread.loadItems with the loader and item list captured at
 * creation.
 */
final class LoadItemsTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final ArrayList items;


   private LoadItemsTask(ResourceLoaderThread loader, ArrayList items) {
      this.loader = loader;
      this.items = items;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList items) {
      return new LoadItemsTask(loader, items);
   }

   public void run() {
      ResourceLoaderThread.loadItems(this.loader, this.items);
   }
}
