/*
 * Moves the filled window of pages along the pager as tabs change, driven by the static
 * PublicationForm.currentIndex. Each event moves that index by exactly one in the direction of
 * travel, builds a PageViewer for the tab that becomes adjacent on that side, and on the far side
 * calls b() on a placeholder with its h(0) child. Before that far-side step, owner.updateMedia
 * runs on the shared media map. Moving backwards also walks the browsers map and queues a replace,
 * refresh or reload runnable for each browser, chosen by how far its page is from the page now
 * shown.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;
import com.codename1.w.h_2;

import java.util.Enumeration;
import java.util.Hashtable;

final class PageChangeListener implements com.codename1.w.b.h
{
    private final PublicationForm owner;
    /**
     * Visible tab count passed in by PublicationForm (its nPages); it bounds the forward preload.
     */
    private final int tabCount;
    private final com.codename1.w.av pager;
    private final Hashtable mediaPlayers;
    /**
     * Map shared with PublicationForm and the PageViewers; its Integer keys are compared with page
     * numbers from visiblePages and its values are cast to d_2.
     */
    private final Hashtable browsers;
    
    private PageChangeListener(PublicationForm owner, int tabCount, com.codename1.w.av pager, Hashtable mediaPlayers, Hashtable browsers)
    {
        this.owner = owner;
        this.tabCount = tabCount;
        this.pager = pager;
        this.mediaPlayers = mediaPlayers;
        this.browsers = browsers;
    }
    
    public static com.codename1.w.b.h create(PublicationForm owner, int tabCount, com.codename1.w.av pager, Hashtable mediaPlayers, Hashtable browsers)
    {
        return new PageChangeListener(owner, tabCount, pager, mediaPlayers, browsers);
    }

    @Override
    public void a(final int from, int to)
      {
        if(to == from) return;  //No atiende al evento si no ocurrió ningún cambio.

          if(to > from) //Se mueve a la izquierda.
              {
                // The shared index moves by exactly one per event, whatever the gap between from
                // and to.
                PublicationForm.currentIndex++;
                
                // For example, with tabCount 5 and a new index of 3, 5 > 4 holds, so tab 4 gets
                // page visiblePages.get(4); at index 4, nothing is built ahead.
                if(tabCount > PublicationForm.currentIndex + 1) //Carga la siguiente página por adelantado.
                    {
                        PageViewer page = new PageViewer(owner.publipath + "/" + String.valueOf(PublicationForm.visiblePages.get(PublicationForm.currentIndex + 1)) + "/", owner.publipath, PublicationForm.visiblePages.get(PublicationForm.currentIndex + 1), owner.screenSize, owner.bookId, pager, owner.metadata, owner.pageHolder, mediaPlayers, browsers, false, owner);  //Se crea la siguiente página (La de la derecha)
                        com.codename1.w.p nextPlaceHolder = (com.codename1.w.p) pager.B(PublicationForm.currentIndex + 1);
                        nextPlaceHolder.b("Center", page);
                    }
                
                // With more than two tabs, updateMedia runs; once to > 1, the placeholder at
                // currentIndex - 2 gets b() with its h(0) child. For example, a new index of 3
                // affects tab 1.
                if(pager.m() > 2)
                    {
                        owner.updateMedia(mediaPlayers);
                        
                            if(to > 1)
                                {
                                    com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) pager.B(PublicationForm.currentIndex - 2);
                                    com.codename1.w.n previousPage = previousPlaceHolder.h(0);
                                    previousPlaceHolder.b(previousPage);
                                }
                    }
            }
        else
            {
                    // Moving backwards also changes the index by exactly one.
                    PublicationForm.currentIndex--;
                    
                    // For currentIndex - 1 > 0, the tab before the new index is filled from
                    // visiblePages. For example, a new index of 3 fills tab 2 with page
                    // visiblePages.get(2).
                    if(PublicationForm.currentIndex - 1 > 0)
                        {
                            PageViewer previousPage = new PageViewer(owner.publipath + "/" + String.valueOf(PublicationForm.visiblePages.get(PublicationForm.currentIndex - 1)) + "/", owner.publipath, PublicationForm.visiblePages.get(PublicationForm.currentIndex - 1), owner.screenSize, owner.bookId, pager, owner.metadata, owner.pageHolder, mediaPlayers, browsers, false, owner);
                            com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) pager.B(PublicationForm.currentIndex - 1);
                            previousPlaceHolder.b("Center", previousPage);
                        }
                    else
                        if(PublicationForm.currentIndex - 1 == 0)
                            {
                                com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) pager.B(0);
                                if(PublicationForm.coverHidden)
                                    {
                                        PageViewer previousPage = new PageViewer(owner.publipath + "/" + String.valueOf(PublicationForm.visiblePages.get(PublicationForm.currentIndex - 1)) + "/", owner.publipath, PublicationForm.visiblePages.get(PublicationForm.currentIndex - 1), owner.screenSize, owner.bookId, pager, owner.metadata, owner.pageHolder, mediaPlayers, browsers, false, owner);
                                        previousPlaceHolder.b("Center", previousPage);
                                    }
                                else
                                    {
                                        PageViewer previousPage = new PageViewer(owner.publipath + "/portada/", owner.publipath, 0, owner.screenSize, owner.bookId, pager, owner.metadata, owner.pageHolder, mediaPlayers, browsers, true, owner);
                                        previousPlaceHolder.b("Center", previousPage);
                                    }
                            }
                    
                    // The far-side step runs only when tab currentIndex + 2 exists. For example,
                    // with 6 tabs and a new index of 2, 6 > 4 holds and tab 4 is affected.
                    if(pager.m() > PublicationForm.currentIndex + 2)
                        {
                            owner.updateMedia(mediaPlayers);
                            
                            com.codename1.w.p nextPlaceHolder = (com.codename1.w.p) pager.B(PublicationForm.currentIndex + 2);
                            com.codename1.w.n nextPage = nextPlaceHolder.h(0);
                            nextPlaceHolder.b(nextPage);
                        }
                    
                    //Recargar los navegadores
                    if(browsers != null && !browsers.isEmpty())
                    {
                    // Each browser is judged by its key k against P, the page now shown
                    // (visiblePages.get(currentIndex)); every runnable is handed to h_2.a rather
                    // than run here.
                    Enumeration pageNumbers = browsers.keys();
                    while(pageNumbers.hasMoreElements())
                      {
                        Integer pageNumber = (Integer)pageNumbers.nextElement();
                        d_2 browser = (d_2) browsers.get(pageNumber);
                        
                        com.codename1.w.p browserHolder = browser.ar();
                        // The browser is in range when k - 1 <= P <= k + 1, or for any k once P >=
                        // metadata.length. In range, k == P queues a replace and P == k ± 1 queues
                        // a refresh. If only the metadata clause holds and k is farther than one,
                        // nothing is queued. Out of range queues a plain reload. For example, with
                        // P = 5, key 5 is replaced, keys 4 and 6 are refreshed, and key 8 is
                        // reloaded.
                        if((PublicationForm.visiblePages.get(PublicationForm.currentIndex) <= pageNumber + 1 && PublicationForm.visiblePages.get(PublicationForm.currentIndex) >= pageNumber - 1) || (PublicationForm.visiblePages.get(PublicationForm.currentIndex) >= owner.metadata.length))
                            {
                                if(PublicationForm.visiblePages.get(PublicationForm.currentIndex).compareTo(pageNumber) == 0)
                                    h_2.a(BrowserReplaceRunnable.create(owner, browserHolder, browser, browsers, pageNumber));
                                else
                                  if(PublicationForm.visiblePages.get(PublicationForm.currentIndex) == pageNumber + 1 || PublicationForm.visiblePages.get(PublicationForm.currentIndex) == pageNumber - 1)
                                    {
                                        h_2.a(BrowserRefreshRunnable.create(browser));
                                    }
                            }
                        else
                            {
                                h_2.a(BrowserReloadRunnable.create(browser));
                            }
                      }
                  }
            }
        
    }
    
}
