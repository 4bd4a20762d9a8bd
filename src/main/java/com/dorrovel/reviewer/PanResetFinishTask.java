/*
 * Wraps a PreviewPanResetMotion so that running this Runnable calls PreviewPanResetMotion.finish
 * with it, letting that finish step be passed as a Runnable.
 */
package com.dorrovel.reviewer;

final class PanResetFinishTask implements Runnable {

   private final PreviewPanResetMotion motion;


   private PanResetFinishTask(PreviewPanResetMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewPanResetMotion motion) {
      return new PanResetFinishTask(motion);
   }

   public void run() {
      PreviewPanResetMotion.finish(this.motion);
   }

}
