/*
 * Implements b around two av objects. Unlike the section callback, it calls the static
 * NewsSectionsForm.showAddTab and also passes the event through after them.
 */
package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with both tab sets captured at creation, to NewsSectionsForm.showAddTab.
 */
final class AddTabCallback implements b {

   private final av sectionsTabs;
   private final av editTabs;


   private AddTabCallback(av sectionsTabs, av editTabs) {
      this.sectionsTabs = sectionsTabs;
      this.editTabs = editTabs;
   }

   public static b create(av sectionsTabs, av editTabs) {
      return new AddTabCallback(sectionsTabs, editTabs);
   }

   public void a(a event) {
      NewsSectionsForm.showAddTab(this.sectionsTabs, this.editTabs, event);
   }
}
