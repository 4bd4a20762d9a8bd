package com.dorrovel.reviewer;

/**
 * Runnable wrapper so PreviewMotion.handleSingleTap can be run later for this motion.
 */
final class RefreshPagesTask implements Runnable {

   private final PreviewMotion builder;


   private RefreshPagesTask(PreviewMotion builder) {
      this.builder = builder;
   }

   public static Runnable create(PreviewMotion builder) {
      return new RefreshPagesTask(builder);
   }

   public void run() {
      PreviewMotion.handleSingleTap(this.builder);
   }
}
