/*
 * Event listener that ties one tabs component to NewsSectionsForm, so showMyPanelTab knows which
 * tabs an event belongs to.
 */
package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the tabs captured at creation, to NewsSectionsForm.showMyPanelTab.
 */
final class MyPanelTabCallback implements b {

   private final av tabs;


   private MyPanelTabCallback(av tabs) {
      this.tabs = tabs;
   }

   /**
    * Each call returns a new listener for the given tabs.
    */
   public static b create(av tabs) {
      return new MyPanelTabCallback(tabs);
   }

   public void a(a event) {
      NewsSectionsForm.showMyPanelTab(this.tabs, event);
   }
}
