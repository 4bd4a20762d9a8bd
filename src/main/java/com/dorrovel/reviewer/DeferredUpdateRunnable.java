package com.dorrovel.reviewer;

import com.codename1.w.aw;

/**
 * Runnable that passes the captured component to DeferredUpdateTask.update when it runs.
 */
final class DeferredUpdateRunnable implements Runnable {

   private final aw component;


   private DeferredUpdateRunnable(aw component) {
      this.component = component;
   }

   public static Runnable create(aw component) {
      return new DeferredUpdateRunnable(component);
   }

   public void run() {
      DeferredUpdateTask.update(this.component);
   }
}
