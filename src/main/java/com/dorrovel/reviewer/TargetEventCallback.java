package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the target captured at creation, to NewsSectionsForm.onTargetEvent.
 */
final class TargetEventCallback implements b {

   private final av target;


   private TargetEventCallback(av target) {
      this.target = target;
   }

   public static b create(av target) {
      return new TargetEventCallback(target);
   }

   public void a(a event) {
      NewsSectionsForm.onTargetEvent(this.target, event);
   }
}
