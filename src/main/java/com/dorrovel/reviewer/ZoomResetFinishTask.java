/*
 * Wraps a PreviewZoomResetMotion so that running this Runnable calls PreviewZoomResetMotion.finish
 * with it, letting that finish step be passed as a Runnable.
 */
package com.dorrovel.reviewer;

final class ZoomResetFinishTask implements Runnable {

   private final PreviewZoomResetMotion motion;


   private ZoomResetFinishTask(PreviewZoomResetMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewZoomResetMotion motion) {
      return new ZoomResetFinishTask(motion);
   }

   public void run() {
      PreviewZoomResetMotion.finish(this.motion);
   }

}
