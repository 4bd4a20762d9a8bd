package com.dorrovel.reviewer;

import com.codename1.f.k;
import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

/**
 * Same captures as PageSetCallbackB, but here the selector comes right after sectionContainer and
 * there it comes last.
 */
final class PageSetCallback implements b {

   private final NewsSectionsForm form;
   private final int sectionIndex;
   private final p sectionContainer;
   private final k selector;
   private final p firstPanel;
   private final p secondPanel;
   private final p thirdPanel;


   private PageSetCallback(NewsSectionsForm form, int sectionIndex, p sectionContainer, k selector, p firstPanel, p secondPanel, p thirdPanel) {
      this.form = form;
      this.sectionIndex = sectionIndex;
      this.sectionContainer = sectionContainer;
      this.selector = selector;
      this.firstPanel = firstPanel;
      this.secondPanel = secondPanel;
      this.thirdPanel = thirdPanel;
   }

   public static b create(NewsSectionsForm form, int sectionIndex, p sectionContainer, k selector, p firstPanel, p secondPanel, p thirdPanel) {
      return new PageSetCallback(form, sectionIndex, sectionContainer, selector, firstPanel, secondPanel, thirdPanel);
   }

   /**
    * Keep this argument order matched to addCustomSection, since the three panels share a type and a
    * swap would still compile.
    */
   public void a(a event) {
      this.form.addCustomSection(this.sectionIndex, this.sectionContainer, this.selector, this.firstPanel, this.secondPanel, this.thirdPanel);
   }
}
