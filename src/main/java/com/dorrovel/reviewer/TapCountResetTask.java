/*
 * Binds one PreviewMotion to a Runnable so the reset can be queued or delayed; create is the only
 * way to build one.
 */
package com.dorrovel.reviewer;

/**
 * Runnable wrapper that calls PreviewMotion.resetPress on the captured motion when it runs (the
 * end of the double-tap window).
 */
final class TapCountResetTask implements Runnable {

   private final PreviewMotion motion;


   private TapCountResetTask(PreviewMotion motion) {
      this.motion = motion;
   }

   public static Runnable create(PreviewMotion motion) {
      return new TapCountResetTask(motion);
   }

   public void run() {
      PreviewMotion.resetPress(this.motion);
   }
}
