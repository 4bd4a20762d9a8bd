/*
 * Adapts the g scroll-listener interface to a static HelpForm call, so the form and link this
 * listener was made for go along with every scroll event.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.g;
import com.codename1.w.f_2;

/**
 * Forwards every scroll report, with the form and link captured at creation, to
 * HelpForm.updateLinkVisibility.
 */
final class LinkVisibilityListener implements g {

   private final HelpForm form;
   private final f_2 link;


   private LinkVisibilityListener(HelpForm form, f_2 link) {
      this.form = form;
      this.link = link;
   }

   public static g create(HelpForm form, f_2 link) {
      return new LinkVisibilityListener(form, link);
   }

   /**
    * The four ints go through unchanged and in the same order.
    */
   public void a(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      HelpForm.updateLinkVisibility(this.form, this.link, scrollX, scrollY, oldScrollX, oldScrollY);
   }
}
