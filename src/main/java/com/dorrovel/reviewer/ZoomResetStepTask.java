package com.dorrovel.reviewer;

/**
 * Runnable that advances the captured zoom-reset motion one step through
 * PreviewZoomResetMotion.step.
 */
final class ZoomResetStepTask implements Runnable {

   private final PreviewZoomResetMotion motion;


   private ZoomResetStepTask(PreviewZoomResetMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewZoomResetMotion motion) {
      return new ZoomResetStepTask(motion);
   }

   public void run() {
      PreviewZoomResetMotion.step(this.motion);
   }

}
