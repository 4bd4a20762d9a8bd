/*
 * Event adapter that passes the tabs captured at creation, together with each event, to the static
 * NewsSectionsForm.showReportsTab.
 */
package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the tabs captured at creation, to NewsSectionsForm.showReportsTab.
 */
final class ReportsTabCallback implements b {

   private final av tabs;


   private ReportsTabCallback(av tabs) {
      this.tabs = tabs;
   }

   public static b create(av tabs) {
      return new ReportsTabCallback(tabs);
   }

   public void a(a event) {
      NewsSectionsForm.showReportsTab(this.tabs, event);
   }
}
