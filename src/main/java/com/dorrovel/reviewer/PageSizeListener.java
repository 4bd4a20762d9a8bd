package com.dorrovel.reviewer;

import com.codename1.w.b.h;
import com.codename1.w.p;

/**
 * Forwards each size report, with the four pages captured at creation, to
 * NewsSectionsForm.updateTabBar in first-to-fourth order.
 */
final class PageSizeListener implements h {

   private final p firstPage;
   private final p secondPage;
   private final p thirdPage;
   private final p fourthPage;


   private PageSizeListener(p firstPage, p secondPage, p thirdPage, p fourthPage) {
      this.firstPage = firstPage;
      this.secondPage = secondPage;
      this.thirdPage = thirdPage;
      this.fourthPage = fourthPage;
   }

   public static h create(p firstPage, p secondPage, p thirdPage, p fourthPage) {
      return new PageSizeListener(firstPage, secondPage, thirdPage, fourthPage);
   }

   public void a(int width, int height) {
      NewsSectionsForm.updateTabBar(this.firstPage, this.secondPage, this.thirdPage, this.fourthPage, width, height);
   }
}
