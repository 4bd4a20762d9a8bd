package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the target captured at creation, to NewsSectionsForm.onTargetAction.
 */
final class TargetActionCallback implements b {

   private final av target;


   private TargetActionCallback(av target) {
      this.target = target;
   }

   public static b create(av target) {
      return new TargetActionCallback(target);
   }

   public void a(a event) {
      NewsSectionsForm.onTargetAction(this.target, event);
   }
}
