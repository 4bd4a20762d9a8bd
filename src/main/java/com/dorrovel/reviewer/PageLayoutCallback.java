package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

import java.util.ArrayList;

/**
 * Captures the page, items, highlight, index and size when created, and passes them to
 * PreviewMotion.removeHighlight on each event.
 */
final class PageLayoutCallback implements b {

   private final PreviewMotion builder;
   private final p page;
   private final ArrayList items;
   private final HighlightStroke highlight;
   private final int index;
   private final int width;
   private final int height;


   private PageLayoutCallback(PreviewMotion builder, p page, ArrayList items, HighlightStroke highlight, int index, int width, int height) {
      this.builder = builder;
      this.page = page;
      this.items = items;
      this.highlight = highlight;
      this.index = index;
      this.width = width;
      this.height = height;
   }

   public static b create(PreviewMotion builder, p page, ArrayList items, HighlightStroke highlight, int index, int width, int height) {
      return new PageLayoutCallback(builder, page, items, highlight, index, width, height);
   }

   /**
    * The argument order must match removeHighlight, with the event last and the ints passed through
    * unchanged.
    */
   public void a(a event) {
      PreviewMotion.removeHighlight(this.builder, this.page, this.items, this.highlight, this.index, this.width, this.height, event);
   }
}
