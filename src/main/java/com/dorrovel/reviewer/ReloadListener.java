/*
 * When its event fires, and only while FileUtils.reloading is false, it rebuilds the publication
 * form at the tab now shown. It first calls y() on every non-null player in the shared media map
 * and clears the map. It then calls b() on the owner with com.codename1.w.a.d.c(), builds a new
 * PublicationForm with isReturning true and forcedPage 0, and calls cl() on it.
 */
package com.dorrovel.reviewer;

import java.util.Enumeration;
import java.util.Hashtable;

final class ReloadListener implements com.codename1.w.b.b
{
    private final PublicationForm owner;
    
    private final Hashtable mediaPlayers;
    
    private ReloadListener(PublicationForm owner, Hashtable mediaPlayers)
    {
        this.owner = owner;
        this.mediaPlayers = mediaPlayers;
    }
    
    public static com.codename1.w.b.b create(PublicationForm owner, Hashtable mediaPlayers)
    {
        return new ReloadListener(owner, mediaPlayers);
    }

    @Override
    public void a(com.codename1.w.b.a evt)
    {
        if(FileUtils.reloading == false)
        {
            if(!mediaPlayers.isEmpty())
                  {
                    Enumeration players = mediaPlayers.elements();

                    while(players.hasMoreElements())
                      {
                        com.codename1.media.d player = (com.codename1.media.d) players.nextElement();
                        if(player != null)
                          {
                            player.y();
                          }
                      }

                    mediaPlayers.clear();
                  }
                    
            owner.b(com.codename1.w.a.d.c());
            
            // currentIndex is a tab index, and with the cover hidden buildForm subtracts one
            // again, so one is added here first. For example, currentIndex 2 with the cover hidden
            // passes 3, which buildForm turns back into tab 2.
            int tabIndex = PublicationForm.coverHidden ? PublicationForm.currentIndex + 1 : PublicationForm.currentIndex;
            
            new PublicationForm(owner.publipath, tabIndex, owner.bookId, true, 0).cl();
        }
    }
    
}
