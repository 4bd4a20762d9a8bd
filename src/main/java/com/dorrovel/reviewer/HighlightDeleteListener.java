/*
 * Captures a highlight together with its layer group, list, layer index and two sizes, and on each
 * a(...) call hands all seven values and the event to PreviewMotion.removeHighlight. This class
 * never touches the list itself. The ArrayList is the same object the caller holds, so whatever
 * removeHighlight does to it is seen by that caller. All fields are final and are set only through
 * create().
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

import java.util.ArrayList;

/**
 * The close button of a highlight's menu: has PreviewMotion.removeHighlight drop the highlight and
 * save the layer's highlights.
 */
final class HighlightDeleteListener implements b {

   private final PreviewMotion motion;
   private final p layerGroup;
   /**
    * Raw ArrayList, passed on as it is; no element type is enforced here.
    */
   private final ArrayList highlights;
   private final HighlightStroke highlight;
   private final int layerIndex;
   private final int scaledHeight;
   private final int pageCount;


   private HighlightDeleteListener(PreviewMotion motion, p layerGroup, ArrayList highlights, HighlightStroke highlight, int layerIndex, int scaledHeight, int pageCount) {
      this.motion = motion;
      this.layerGroup = layerGroup;
      this.highlights = highlights;
      this.highlight = highlight;
      this.layerIndex = layerIndex;
      this.scaledHeight = scaledHeight;
      this.pageCount = pageCount;
   }

   public static b create(PreviewMotion motion, p layerGroup, ArrayList highlights, HighlightStroke highlight, int layerIndex, int scaledHeight, int pageCount) {
      return new HighlightDeleteListener(motion, layerGroup, highlights, highlight, layerIndex, scaledHeight, pageCount);
   }

   public void a(a event) {
      PreviewMotion.removeHighlight(this.motion, this.layerGroup, this.highlights, this.highlight, this.layerIndex, this.scaledHeight, this.pageCount, event);
   }
}
