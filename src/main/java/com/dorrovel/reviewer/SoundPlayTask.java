/*
 * Deferred task that runs the static ResourceLoaderThread.playSounds with the loader and the audio
 * file list captured at creation. The list is shared by reference, not copied.
 */
package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Plays the layer's auto sounds.
 */
final class SoundPlayTask implements Runnable {

   private final ResourceLoaderThread loader;
   private final ArrayList<String> audioFiles;


   private SoundPlayTask(ResourceLoaderThread loader, ArrayList<String> audioFiles) {
      this.loader = loader;
      this.audioFiles = audioFiles;
   }

   public static Runnable create(ResourceLoaderThread loader, ArrayList<String> audioFiles) {
      return new SoundPlayTask(loader, audioFiles);
   }

   public void run() {
      ResourceLoaderThread.playSounds(this.loader, this.audioFiles);
   }
}
