package com.dorrovel.reviewer;

import com.codename1.k.y;
import com.codename1.w.h_2;
import com.codename1.w.p;
import com.codename1.w.s;

import java.util.ArrayList;

/**
 * Runs on its own thread and shares counter with RotationStepTask, resetting it to 0 after the
 * last image, so three images cycle 0,1,2,0.
 */
final class RotationTask implements Runnable {

   private final SlideshowSpec slideshow;
   private final int interval;
   private final int[] counter;
   private final ArrayList images;
   private final p container;


   private RotationTask(SlideshowSpec slideshow, int interval, int[] counter, ArrayList images, p container) {
      this.slideshow = slideshow;
      this.interval = interval;
      this.counter = counter;
      this.images = images;
      this.container = container;
   }

   public static Runnable create(SlideshowSpec slideshow, int interval, int[] counter, ArrayList images, p container) {
      return new RotationTask(slideshow, interval, counter, images, container);
   }

   public void run() {
      // Keeps rotating while this page stays near the publication's current page
      while((!this.slideshow.hasCover || this.slideshow.pageIndex >= PublicationForm.currentIndex - 1) && (this.slideshow.pageIndex <= PublicationForm.currentIndex + 1 || PublicationForm.currentIndex >= this.slideshow.pageCount) && s.c().A().bF().equals("Publi") && !h_2.b()) {
         y.a(this.interval);
         // With a cover, a slideshow only advances while its page is exactly the current one, yet
         // keeps looping while the outer condition holds.
         if(this.slideshow.hasCover && this.slideshow.pageIndex != PublicationForm.currentIndex) {
            continue;
         }

         if(this.counter[0] + 1 < this.images.size()) {
            this.counter[0]++;
         } else {
            this.counter[0] = 0;
         }

         // The counter changes before the step task is built, so that task shows the new image.
         h_2.a(RotationStepTask.create(this.slideshow, this.images, this.counter, this.container));
      }

   }
}
