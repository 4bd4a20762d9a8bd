/*
 * Captures one form, a section index and five widget references, and implements b so that its
 * method a calls the form's instance method addCustomSection with them. Instances come only from
 * create and every field is final. The event argument is ignored, so every firing repeats the same
 * call with the same arguments.
 */
package com.dorrovel.reviewer;

import com.codename1.f.k;
import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

/**
 * Forwards each event, with the section and its rows captured at creation, to
 * NewsSectionsForm.addCustomSection.
 */
final class AddSectionCallback implements b {

   private final NewsSectionsForm form;
   private final int sectionIndex;
   private final p removePanel;
   private final k hint;
   private final p deleteRow;
   private final p addPanel;
   private final p editRow;


   private AddSectionCallback(NewsSectionsForm form, int sectionIndex, p removePanel, k hint, p deleteRow, p addPanel, p editRow) {
      this.form = form;
      this.sectionIndex = sectionIndex;
      this.removePanel = removePanel;
      this.hint = hint;
      this.deleteRow = deleteRow;
      this.addPanel = addPanel;
      this.editRow = editRow;
   }

   /**
    * The return type is the interface b, so callers register the result without seeing this class.
    * Each call builds a new instance.
    */
   public static b create(NewsSectionsForm form, int sectionIndex, p removePanel, k hint, p deleteRow, p addPanel, p editRow) {
      return new AddSectionCallback(form, sectionIndex, removePanel, hint, deleteRow, addPanel, editRow);
   }

   public void a(a event) {
      this.form.addCustomSection(this.sectionIndex, this.removePanel, this.hint, this.deleteRow, this.addPanel, this.editRow);
   }
}
