/*
 * Wraps a PreviewPanMotion so that running this Runnable calls PreviewPanMotion.finish with it,
 * letting that finish step be passed as a Runnable.
 */
package com.dorrovel.reviewer;

final class PreviewPanFinishTask implements Runnable {

   private final PreviewPanMotion motion;


   private PreviewPanFinishTask(PreviewPanMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewPanMotion motion) {
      return new PreviewPanFinishTask(motion);
   }

   public void run() {
      PreviewPanMotion.finish(this.motion);
   }

}
