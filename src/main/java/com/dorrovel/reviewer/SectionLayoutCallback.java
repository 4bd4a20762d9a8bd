/*
 * On every event the event is ignored and the captured form's refreshSectionLayout is called.
 * slidePanel is read from the form at event time, not at creation, so a panel that replaced it
 * later is the one used.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;

/**
 * Forwards each event, with the form captured at creation, to NewsSectionsForm.refreshSectionLayout.
 */
final class SectionLayoutCallback implements b {

   private final NewsSectionsForm form;


   private SectionLayoutCallback(NewsSectionsForm form) {
      this.form = form;
   }

   public static b create(NewsSectionsForm form) {
      return new SectionLayoutCallback(form);
   }

   public void a(a event) {
      this.form.refreshSectionLayout(this.form.slidePanel);
   }
}
