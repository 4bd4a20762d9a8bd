package com.dorrovel.reviewer;

/**
 * Runnable wrapper that calls PagePreviewBuilder.refreshLayout on the captured builder when it
 * runs.
 */
final class RefreshLayoutTask implements Runnable {

   private final PagePreviewBuilder builder;


   private RefreshLayoutTask(PagePreviewBuilder builder) {
      this.builder = builder;
   }

   public static Runnable create(PagePreviewBuilder builder) {
      return new RefreshLayoutTask(builder);
   }

   public void run() {
      PagePreviewBuilder.refreshLayout(this.builder);
   }
}
