/*
 * Holds four components captured at creation so that tab changes can be handled without any state
 * of their own. Each call of a passes those references, together with the old and new index, to
 * the static NewsSectionsForm.updateTabBar.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.h;
import com.codename1.w.p;

/**
 * Forwards each tab selection, with the three tab buttons and the tab bar captured at creation, to
 * NewsSectionsForm.updateTabBar.
 */
final class TabSelectionListener implements h {

   private final p firstTab;
   private final p secondTab;
   private final p thirdTab;
   private final p tabBar;


   private TabSelectionListener(p firstTab, p secondTab, p thirdTab, p tabBar) {
      this.firstTab = firstTab;
      this.secondTab = secondTab;
      this.thirdTab = thirdTab;
      this.tabBar = tabBar;
   }

   public static h create(p firstTab, p secondTab, p thirdTab, p tabBar) {
      return new TabSelectionListener(firstTab, secondTab, thirdTab, tabBar);
   }

   /**
    * Both indexes are passed on unchanged and in the same order. No range or equality check is
    * made here.
    */
   public void a(int oldIndex, int newIndex) {
      NewsSectionsForm.updateTabBar(this.firstTab, this.secondTab, this.thirdTab, this.tabBar, oldIndex, newIndex);
   }
}
