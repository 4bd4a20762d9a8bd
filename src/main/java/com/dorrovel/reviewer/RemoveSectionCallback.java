/*
 * Event adapter whose every event calls removeCustomSection on the captured form with the same
 * index, panels, rows and hint. It ignores the event itself and keeps no state of its own beyond
 * these final references.
 */
package com.dorrovel.reviewer;

import com.codename1.f.k;
import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

/**
 * Forwards each event, with the section and its rows captured at creation, to
 * NewsSectionsForm.removeCustomSection.
 */
final class RemoveSectionCallback implements b {

   private final NewsSectionsForm form;
   /**
    * This index is final and never updated here. If sections shift after creation, later events
    * still pass this original number.
    */
   private final int sectionIndex;
   private final p addPanel;
   private final p editRow;
   private final p removePanel;
   private final p deleteRow;
   private final k hint;


   private RemoveSectionCallback(NewsSectionsForm form, int sectionIndex, p addPanel, p editRow, p removePanel, p deleteRow, k hint) {
      this.form = form;
      this.sectionIndex = sectionIndex;
      this.addPanel = addPanel;
      this.editRow = editRow;
      this.removePanel = removePanel;
      this.deleteRow = deleteRow;
      this.hint = hint;
   }

   public static b create(NewsSectionsForm form, int sectionIndex, p addPanel, p editRow, p removePanel, p deleteRow, k hint) {
      return new RemoveSectionCallback(form, sectionIndex, addPanel, editRow, removePanel, deleteRow, hint);
   }

   public void a(a event) {
      this.form.removeCustomSection(this.sectionIndex, this.addPanel, this.editRow, this.removePanel, this.deleteRow, this.hint);
   }
}
