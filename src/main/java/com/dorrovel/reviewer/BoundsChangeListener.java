package com.dorrovel.reviewer;

import com.codename1.w.b.g;
import com.codename1.w.f_2;

/**
 * Forwards every bounds report, with the form and target captured at creation, to
 * ReviewForm.access$900.
 */
final class BoundsChangeListener implements g {

   private final ReviewForm form;
   private final f_2 target;


   private BoundsChangeListener(ReviewForm form, f_2 target) {
      this.form = form;
      this.target = target;
   }

   public static g create(ReviewForm form, f_2 target) {
      return new BoundsChangeListener(form, target);
   }

   public void a(int x, int y, int width, int height) {
      ReviewForm.access$900(this.form, this.target, x, y, width, height);
   }
}
