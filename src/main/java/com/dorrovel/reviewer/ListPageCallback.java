package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

import java.util.ArrayList;

/**
 * Like PageLayoutCallback but without a counter, and items comes before page here.
 */
final class ListPageCallback implements b {

   private final PreviewMotion builder;
   private final ArrayList items;
   private final p page;
   private final int index;
   private final int width;
   private final int height;


   private ListPageCallback(PreviewMotion builder, ArrayList items, p page, int index, int width, int height) {
      this.builder = builder;
      this.items = items;
      this.page = page;
      this.index = index;
      this.width = width;
      this.height = height;
   }

   public static b create(PreviewMotion builder, ArrayList items, p page, int index, int width, int height) {
      return new ListPageCallback(builder, items, page, index, width, height);
   }

   /**
    * Keep this order in step with PreviewMotion.removeNote, with the event passed last.
    */
   public void a(a event) {
      PreviewMotion.removeNote(this.builder, this.items, this.page, this.index, this.width, this.height, event);
   }
}
