/*
 * Event adapter that ignores nothing but the source: each event is passed, together with the form
 * and the fixed news id, to the static NewsSectionsForm.openSlideNews.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * The news id is fixed at creation, so every event is reported to openSlideNews for that same id.
 */
final class SlideTapCallback implements b {

   private final NewsSectionsForm form;
   private final int newsId;


   private SlideTapCallback(NewsSectionsForm form, int newsId) {
      this.form = form;
      this.newsId = newsId;
   }

   public static b create(NewsSectionsForm form, int newsId) {
      return new SlideTapCallback(form, newsId);
   }

   public void a(a event) {
      NewsSectionsForm.openSlideNews(this.form, this.newsId, event);
   }
}
