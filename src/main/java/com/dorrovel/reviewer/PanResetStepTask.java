package com.dorrovel.reviewer;

/**
 * Runnable that advances the captured pan-reset motion through PreviewPanResetMotion.step.
 */
final class PanResetStepTask implements Runnable {

   private final PreviewPanResetMotion motion;


   private PanResetStepTask(PreviewPanResetMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewPanResetMotion motion) {
      return new PanResetStepTask(motion);
   }

   public void run() {
      PreviewPanResetMotion.step(this.motion);
   }

}
