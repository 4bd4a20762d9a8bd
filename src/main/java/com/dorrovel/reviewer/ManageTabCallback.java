/*
 * Event listener that ties one tabs component to NewsSectionsForm, so the static handler knows
 * which tabs an event belongs to.
 */
package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the tabs captured at creation, to NewsSectionsForm.showManageTab.
 */
final class ManageTabCallback implements b {

   private final av tabs;


   private ManageTabCallback(av tabs) {
      this.tabs = tabs;
   }

   /**
    * Each call builds a new listener, with nothing cached.
    */
   public static b create(av tabs) {
      return new ManageTabCallback(tabs);
   }

   public void a(a event) {
      NewsSectionsForm.showManageTab(this.tabs, event);
   }
}
