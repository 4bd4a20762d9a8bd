/*
 * Wraps a PreviewMotion so that its static handleSingleTap can run later, for example after a
 * delay, always on the same motion fixed at creation.
 */
package com.dorrovel.reviewer;

/**
 * Runnable wrapper so PreviewMotion.handleSingleTap can be run later for this motion.
 */
final class SingleTapTask implements Runnable {

   private final PreviewMotion motion;


   private SingleTapTask(PreviewMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewMotion motion) {
      return new SingleTapTask(motion);
   }

   public void run() {
      PreviewMotion.handleSingleTap(this.motion);
   }
}
