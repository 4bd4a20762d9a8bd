package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * The index is fixed at creation, so every event is reported to onIndexChange for that same index.
 */
final class IndexChangeCallback implements b {

   private final NewsSectionsForm form;
   private final int index;


   private IndexChangeCallback(NewsSectionsForm form, int index) {
      this.form = form;
      this.index = index;
   }

   public static b create(NewsSectionsForm form, int index) {
      return new IndexChangeCallback(form, index);
   }

   public void a(a event) {
      NewsSectionsForm.onIndexChange(this.form, this.index, event);
   }
}
