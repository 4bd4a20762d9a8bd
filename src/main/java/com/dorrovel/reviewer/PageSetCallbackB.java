package com.dorrovel.reviewer;

import com.codename1.f.k;
import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

/**
 * Same captures as PageSetCallback, but here the selector comes last, after the three panels.
 */
final class PageSetCallbackB implements b {

   private final NewsSectionsForm form;
   private final int sectionIndex;
   private final p sectionContainer;
   private final p firstPanel;
   private final p secondPanel;
   private final p thirdPanel;
   private final k selector;


   private PageSetCallbackB(NewsSectionsForm form, int sectionIndex, p sectionContainer, p firstPanel, p secondPanel, p thirdPanel, k selector) {
      this.form = form;
      this.sectionIndex = sectionIndex;
      this.sectionContainer = sectionContainer;
      this.firstPanel = firstPanel;
      this.secondPanel = secondPanel;
      this.thirdPanel = thirdPanel;
      this.selector = selector;
   }

   public static b create(NewsSectionsForm form, int sectionIndex, p sectionContainer, p firstPanel, p secondPanel, p thirdPanel, k selector) {
      return new PageSetCallbackB(form, sectionIndex, sectionContainer, firstPanel, secondPanel, thirdPanel, selector);
   }

   /**
    * Keep this argument order matched to removeCustomSection, since the panels share a type and a swap
    * would still compile.
    */
   public void a(a event) {
      this.form.removeCustomSection(this.sectionIndex, this.sectionContainer, this.firstPanel, this.secondPanel, this.thirdPanel, this.selector);
   }
}
