/*
 * Carries out one slideshow step: it puts the image at counter[0] into a new ae and passes that
 * with container.h(0) to container.b, using the d value that the spec's flag at index 4 selects.
 */
package com.dorrovel.reviewer;

import com.codename1.k.y;
import com.codename1.w.a.d;
import com.codename1.w.aa;
import com.codename1.w.ae;
import com.codename1.w.p;

import java.util.ArrayList;

final class RotationStepTask implements Runnable {

   private final SlideshowSpec slideshow;
   private final ArrayList images;
   private final int[] counter;
   private final p container;


   private RotationStepTask(SlideshowSpec slideshow, ArrayList images, int[] counter, p container) {
      this.slideshow = slideshow;
      this.images = images;
      this.counter = counter;
      this.container = container;
   }

   public static Runnable create(SlideshowSpec slideshow, ArrayList images, int[] counter, p container) {
      return new RotationStepTask(slideshow, images, counter, container);
   }

   public void run() {
      ae label = new ae();
      // counter[0] is only read here, because RotationTask advances it before it creates this
      // task.
      label.T().a((aa)this.images.get(this.counter[0]));
      // Only the exact string "true" at index 4 selects d.c(), and any other value uses d.b(0,
      // false, 300).
      if(y.b(this.slideshow.spec, "+")[4].equals("true")) {
         this.container.b(this.container.h(0), label, d.c());
      } else {
         this.container.b(this.container.h(0), label, d.b(0, false, 300));
      }

   }
}
