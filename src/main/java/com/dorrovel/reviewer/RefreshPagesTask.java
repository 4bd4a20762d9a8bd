package com.dorrovel.reviewer;

/**
 * Runnable wrapper so PagePreviewBuilder.refreshPages can be run later for this builder.
 */
final class RefreshPagesTask implements Runnable {

   private final PagePreviewBuilder builder;


   private RefreshPagesTask(PagePreviewBuilder builder) {
      this.builder = builder;
   }

   public static Runnable create(PagePreviewBuilder builder) {
      return new RefreshPagesTask(builder);
   }

   public void run() {
      PagePreviewBuilder.refreshPages(this.builder);
   }
}
