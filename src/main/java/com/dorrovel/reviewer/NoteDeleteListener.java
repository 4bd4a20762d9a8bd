/*
 * Listener that captures everything PreviewMotion.removeNote needs (the note list, the layer
 * group, the layer index, the scaled height and the page count) and passes it on with each event.
 */
package com.dorrovel.reviewer;

import com.codename1.w.b.a;
import com.codename1.w.b.b;
import com.codename1.w.p;

import java.util.ArrayList;

/**
 * The close button of the selected note's menu: has PreviewMotion.removeNote drop the note, save
 * the layer's notes and delete the note's photo.
 */
final class NoteDeleteListener implements b {

   private final PreviewMotion motion;
   /**
    * Held by reference, not copied, so changes made through it show up in the caller's list too.
    */
   private final ArrayList notes;
   private final p layerGroup;
   /**
    * These ints are copied at creation, so they keep the values from when the listener was built,
    * even if the layer or sizes change later.
    */
   private final int layerIndex;
   private final int scaledHeight;
   private final int pageCount;


   private NoteDeleteListener(PreviewMotion motion, ArrayList notes, p layerGroup, int layerIndex, int scaledHeight, int pageCount) {
      this.motion = motion;
      this.notes = notes;
      this.layerGroup = layerGroup;
      this.layerIndex = layerIndex;
      this.scaledHeight = scaledHeight;
      this.pageCount = pageCount;
   }

   public static b create(PreviewMotion motion, ArrayList notes, p layerGroup, int layerIndex, int scaledHeight, int pageCount) {
      return new NoteDeleteListener(motion, notes, layerGroup, layerIndex, scaledHeight, pageCount);
   }

   public void a(a event) {
      PreviewMotion.removeNote(this.motion, this.notes, this.layerGroup, this.layerIndex, this.scaledHeight, this.pageCount, event);
   }
}
