package com.dorrovel.reviewer;

import com.codename1.w.aw;

/**
 * Runnable that passes the captured component to ConfirmActionListener.confirm when it runs.
 */
final class ConfirmActionRunnable implements Runnable {

   private final aw component;


   private ConfirmActionRunnable(aw component) {
      this.component = component;
   }

   public static Runnable create(aw component) {
      return new ConfirmActionRunnable(component);
   }

   public void run() {
      ConfirmActionListener.confirm(this.component);
   }
}
