package com.dorrovel.reviewer;

/**
 * Runnable that forwards one motion step to PreviewPanMotion.step for the captured motion.
 */
final class PreviewPanStepTask implements Runnable {

   private final PreviewPanMotion motion;


   private PreviewPanStepTask(PreviewPanMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewPanMotion motion) {
      return new PreviewPanStepTask(motion);
   }

   public void run() {
      PreviewPanMotion.step(this.motion);
   }

}
