package com.dorrovel.reviewer;

/**
 * Runnable wrapper that calls PreviewMotion.resetPress on the captured motion when it runs (the
 * end of the double-tap window).
 */
final class RefreshLayoutTask implements Runnable {

   private final PreviewMotion builder;


   private RefreshLayoutTask(PreviewMotion builder) {
      this.builder = builder;
   }

   public static Runnable create(PreviewMotion builder) {
      return new RefreshLayoutTask(builder);
   }

   public void run() {
      PreviewMotion.resetPress(this.builder);
   }
}
