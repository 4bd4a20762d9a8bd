package com.dorrovel.reviewer;

import com.codename1.w.a.e;
import com.codename1.w.ae;

import java.util.ArrayList;

/**
 * Holds the entries array and the items list by reference and not as copies, so any change made
 * before run is seen by ResourceLoaderThread.loadEntries.
 */
final class LoadEntriesTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final e[] entries;
   private final ae label;
   private final ArrayList items;


   private LoadEntriesTask(ResourceLoaderThread loader, e[] entries, ae label, ArrayList items) {
      this.loader = loader;
      this.entries = entries;
      this.label = label;
      this.items = items;
   }

   public static Runnable create(ResourceLoaderThread loader, e[] entries, ae label, ArrayList items) {
      return new LoadEntriesTask(loader, entries, label, items);
   }

   public void run() {
      ResourceLoaderThread.loadEntries(this.loader, this.entries, this.label, this.items);
   }
}
