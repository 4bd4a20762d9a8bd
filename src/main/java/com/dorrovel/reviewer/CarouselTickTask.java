/*
 * Holds one form and, each time run is called, passes it to the static onCarouselTick. It keeps no
 * state that changes, so the same task can be run repeatedly.
 */
package com.dorrovel.reviewer;

/**
 * Runnable that calls NewsSectionsForm.onCarouselTick for the captured form.
 */
final class CarouselTickTask implements Runnable {

   private final NewsSectionsForm form;


   private CarouselTickTask(NewsSectionsForm form) {
      this.form = form;
   }

   public static Runnable create(NewsSectionsForm form) {
      return new CarouselTickTask(form);
   }

   public void run() {
      NewsSectionsForm.onCarouselTick(this.form);
   }
}
