/*
 * Defers ResourceLoaderThread.startPopupAnimations until the task runs, passing the loader, the
 * animations array, the page and the list of containers to remove. The list is held by reference,
 * so entries the caller adds after creation but before run are included.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Runs the layer's auto-popup animations together and then takes away the containers they leave.
 */
final class PopupAnimationsStartTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final com.codename1.w.a.e[] animations;
   private final com.codename1.w.ae page;
   /**
    * Not copied, so the caller and this task share one list.
    */
   private final ArrayList<com.codename1.w.p> componentsToRemove;


   private PopupAnimationsStartTask(ResourceLoaderThread loader, com.codename1.w.a.e[] animations, com.codename1.w.ae page, ArrayList<com.codename1.w.p> componentsToRemove) {
      this.loader = loader;
      this.animations = animations;
      this.page = page;
      this.componentsToRemove = componentsToRemove;
   }

   public static Runnable create(ResourceLoaderThread loader, com.codename1.w.a.e[] animations, com.codename1.w.ae page, ArrayList<com.codename1.w.p> componentsToRemove) {
      return new PopupAnimationsStartTask(loader, animations, page, componentsToRemove);
   }

   public void run() {
      ResourceLoaderThread.startPopupAnimations(this.loader, this.animations, this.page, this.componentsToRemove);
   }
}
