package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the target captured at creation, to NewsSectionsForm.onTargetChange.
 */
final class TargetChangeCallback implements b {

   private final av target;


   private TargetChangeCallback(av target) {
      this.target = target;
   }

   public static b create(av target) {
      return new TargetChangeCallback(target);
   }

   public void a(a event) {
      NewsSectionsForm.onTargetChange(this.target, event);
   }
}
