package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with both views captured at creation, to NewsSectionsForm.onPairEvent in
 * that order.
 */
final class PairPageCallback implements b {

   private final av firstView;
   private final av secondView;


   private PairPageCallback(av firstView, av secondView) {
      this.firstView = firstView;
      this.secondView = secondView;
   }

   public static b create(av firstView, av secondView) {
      return new PairPageCallback(firstView, secondView);
   }

   public void a(a event) {
      NewsSectionsForm.onPairEvent(this.firstView, this.secondView, event);
   }
}
