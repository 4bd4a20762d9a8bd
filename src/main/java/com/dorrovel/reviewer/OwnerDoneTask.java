package com.dorrovel.reviewer;

/**
 * Runnable that calls NewsSectionsForm.onOwnerDone for the captured form.
 */
final class OwnerDoneTask implements Runnable {

   private final NewsSectionsForm form;


   private OwnerDoneTask(NewsSectionsForm form) {
      this.form = form;
   }

   public static Runnable create(NewsSectionsForm form) {
      return new OwnerDoneTask(form);
   }

   public void run() {
      NewsSectionsForm.onOwnerDone(this.form);
   }
}
