/*
 * Builds the screen that shows one publication folder as a row of tabs, one per visible page, and
 * keeps the static state that its listeners share. Building reads dispositivo.txt, metadata.csv,
 * portadaOculta.txt and orientacion.txt from publipath. It then decides which pages are visible,
 * creates one empty placeholder per visible page, and fills only the current tab and its
 * neighbours with PageViewer instances. After that, PageChangeListener moves the filled window
 * using the static visiblePages, currentIndex and coverHidden, and calls updateMedia.
 * ReloadListener builds a new PublicationForm at the current tab with isReturning set.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;
import com.codename1.w.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class PublicationForm extends com.codename1.w.x
  {
    /**
     * True when the form is rebuilt by ReloadListener. It then skips adjustCurrentIndex, because
     * the number passed in is already a tab index, not a page number.
     */
    private final boolean isReturning;
    /**
     * Starts as the requested page number and becomes a tab index in buildForm: popup pages before
     * it are subtracted and, with the cover hidden, one more.
     */
    private int pageNumber;
    
    /**
     * Maps tab index to page number: entry i is the page shown on tab i. It is static so the
     * listeners and updateMedia can read it, and every new form overwrites it.
     */
    public static ArrayList<Integer> visiblePages;
    /**
     * True when portadaOculta.txt contains "true"; page 0, the cover, then gets no tab, and tab 0
     * shows the first visible page after it.
     */
    public static boolean coverHidden;
    /**
     * Tab index of the page on screen, shared with PageChangeListener and ReloadListener.
     */
    public static int currentIndex;
    /**
     * When non-zero, the current tab shows this page number in place of the visiblePages entry,
     * and adjustCurrentIndex is skipped.
     */
    public static int forcedPage = 0;
    
    final String publipath;
    
    /**
     * Text of dispositivo.txt, or "768x1024" when it is empty or cannot be read; every PageViewer
     * receives it.
     */
    String screenSize;
    
    /**
     * Rows of metadata.csv, parsed by com.codename1.k.d built with the tab character. Row i-1
     * describes page i, and column 6 holds a comma list whose fourth item marks a popup page.
     */
    String[][] metadata;
    /**
     * Outer container shared with every PageViewer; the tabs go into it inside
     * orientationPlaceHolder, and showOrientationMessage passes its container to its r().
     */
    com.codename1.w.p pageHolder;
    
    final int bookId;
    
    private Boolean isLandscape;
    
    private final char separator = '/';

    /**
     * forcedPage is stored in the static field before buildForm runs, because buildForm reads it
     * to choose the shown page and to decide whether to adjust the index.
     */
    public PublicationForm(String publipath, int pageNumber, int bookId, boolean isReturning, int forcedPage)
      {
        super();
        
        this.publipath = publipath;
        this.pageNumber = pageNumber;
        this.bookId = bookId;
        
        this.isReturning = isReturning;
        
        PublicationForm.forcedPage = forcedPage;
        
        buildForm();
      }
    
    /**
     * A true flag picks the text and glyph asking to switch to portrait (vertical); false picks
     * the landscape (horizontal) one. h_2.g() chooses between the "TextoBlancoTablet" and
     * "TextoBlanco" styles. buildForm passes false when h_2.f() is true and the file says
     * landscape, and true when h_2.f() is false and the file says portrait.
     */
    private void showOrientationMessage(boolean forLandscape)
      {
        com.codename1.w.p orientationMessage = new com.codename1.w.p(new com.codename1.w.e.a(2));
        orientationMessage.a_("ContainerOrienta");
        com.codename1.w.ae icon = new com.codename1.w.ae();
        icon.a_(h_2.g() ? "TextoBlancoTablet" : "TextoBlanco");
        com.codename1.w.ae messageLabel = new com.codename1.w.ae();
        messageLabel.a_(h_2.g() ? "TextoBlancoTablet" : "TextoBlanco");
        if(forLandscape == true)
          {
            com.codename1.w.w.a(icon, (char)0xe0d4, 6f);
            messageLabel.c("Por favor, cambia a vertical");
          }
        else
          {
            com.codename1.w.w.a(icon, (char)0xe0d3, 6f);
            messageLabel.c("Por favor, cambia a horizontal");
          }
        orientationMessage.b("Center", com.codename1.w.e.b.a(new com.codename1.w.n[]{com.codename1.w.e.c.b(new com.codename1.w.n[]{icon}), messageLabel}));
        pageHolder.r(orientationMessage);
        M();
      }
    
    /**
     * The order of steps matters. screenSize and metadata must be set before any PageViewer is
     * built, and visiblePages and the pageNumber adjustments must be final before placeholders are
     * filled. currentIndex is set before setPageListener, so the listener starts from the shown
     * tab. An IOException while reading metadata.csv skips everything after it, so the form gets
     * no Center content and no ReloadListener.
     */
    private void buildForm()
      {
        isLandscape = h_2.f();
        
        PublicationForm.coverHidden = false;
        ShowMainFormCommand backgroundForm = new ShowMainFormCommand();
        
        a(new com.codename1.w.e.a());
        
        a_("FormFondo");
        g("Publi");
        
        d(backgroundForm);
        
        InputStream is = null;
        screenSize = "";
        try
          {
            is = com.codename1.k.l.a().h(publipath + separator + "dispositivo.txt");
            screenSize = com.codename1.k.y.a(is, "UTF8");
          }
        catch(IOException e)
          {
            
          }
        finally
          {
            try
            {
                if(is != null)
                    is.close();
            }
            catch(IOException e)
            {
            }
          }
        
        // screenSize is reset to "" before the read, so this test covers both an unreadable file
        // and an empty one.
        if(screenSize.equals(""))
            screenSize = "768x1024";
        
        boolean isOrientationAllowed = FileUtils.isOrientationAllowed(publipath);
        
        com.codename1.w.av tabs = new com.codename1.w.av();
        tabs.p();
        tabs.g("tabs");
        
        if(isOrientationAllowed)
            tabs.c(false); //Deshabilita el swipe
        
        com.codename1.k.d parser = new com.codename1.k.d((char)0x9);
        
        int countPages = 0;
        
        try
            {
                InputStream metadataStream = com.codename1.k.l.a().h(publipath + separator + "metadata.csv");
                metadata = parser.a(metadataStream, "UTF8");
                metadataStream.close();
                countPages = metadata.length;
                
                // One row means one page, and two rows where the second has no fields also count
                // as one. In both cases the single-page branch shows page 1.
                if (countPages == 1 || (countPages == 2 && (metadata[1].length == 0  )) )
                    {
                        this.pageNumber = 1;
                        countPages = 1;
                    }
                
                pageHolder = new com.codename1.w.p(new com.codename1.w.e.e());

                Hashtable<Integer, com.codename1.media.d> mediaPlayers = new Hashtable();  //Medios de la página anterior, actual y la siguiente.
                Hashtable<Integer, d_2> browsers = new Hashtable();   //Web views de la página anterior, actual y la siguiente.

                // A single page goes straight into the tabs, with no placeholders, no new
                // visiblePages and no page listener.
                if(countPages == 1) //Si es una sola página
                    tabs.a("Center", new PageViewer(publipath + separator + this.pageNumber + separator, publipath, this.pageNumber, screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, false, this));
                else    //Si es más de una página
                    {
                        //Inicialización
                        InputStream isCover = null; //Archivo que contiene la configuración para ocultar la portada.
                        try
                        {
                            isCover = com.codename1.k.l.a().h(publipath + "/portadaOculta.txt");
                            // Any text containing "true" hides the cover; an unreadable file
                            // leaves coverHidden false, as set at the start of buildForm.
                            PublicationForm.coverHidden = (com.codename1.k.y.a(isCover, "UTF8").indexOf("true") > -1 ? true : false);
                        }
                        catch(IOException e)
                        {
                            //Si no logra encontrar el archivo
                        }
                        finally
                        {
                            try
                            {
                                if(isCover != null)
                                    isCover.close();
                            }
                            catch(IOException e)
                            {
                            }
                        }
                        
                        // Asking for page 0 with the cover hidden shows page 1, since page 0 has
                        // no tab.
                        if(this.pageNumber == 0 && coverHidden)
                            this.pageNumber = 1;

                        int startingPoint = PublicationForm.coverHidden ? 1 : 0; //Dependiendo si la portada está oculta, no comienza desde 0.

                        //Se recorren todas las páginas.
                        visiblePages = new ArrayList();
                        // One empty placeholder is added per visible page, so tab i always matches
                        // visiblePages.get(i). For example, with 5 pages, the cover shown and page
                        // 2 a popup, visiblePages is [0, 1, 3, 4], giving four tabs.
                        for(int i = startingPoint; i < countPages; i++)
                          {
                            if(i == 0) //La portada
                                {
                            
                                        visiblePages.add(i);
                                        tabs.a("Center", new com.codename1.w.p(new com.codename1.w.e.a()));
                                }
                            else    //El resto de las páginas
                                {
                                    boolean popup = false;
                                    
                                    // The popup flag is the fourth comma-separated item of column
                                    // 6 in row i-1, and it must equal "true" exactly; rows with
                                    // three items or fewer count as visible.
                                    if(com.codename1.k.y.b(metadata[i-1][6], ",").length > 3) //Se verifica si la página está marcada como oculta.
                                            popup = com.codename1.k.y.b(metadata[i-1][6], ",")[3].equals("true"); //Si está marcado como oculto, se deja en true. 
                      
                                    if(!popup) //No se añade al ArrayList si está marcado como oculto
                                        {
                                            visiblePages.add(i);
                                            tabs.a("Center", new com.codename1.w.p(new com.codename1.w.e.a()));
                                        }
                                }
                          }
                        
                        final int nPages = visiblePages.size();
                        
                        // A fresh open turns the requested page number into a tab index by
                        // skipping popups; a return, or a forced page, uses the number as given.
                        if(!this.isReturning && forcedPage == 0) //Si regresa, se omite esta acción.
                           adjustCurrentIndex();
                        
                        // With the cover hidden, tab 0 holds page 1, so the index drops by one.
                        // For example, page 3 with no popups becomes tab 2.
                        if(PublicationForm.coverHidden)
                            this.pageNumber--;
                        
                        PublicationForm.currentIndex = this.pageNumber;
                        
                        try
                          {
                                // On the last tab the tab two back is also filled, because nothing
                                // lies ahead. Example: 5 tabs, current 4, tab 2 is filled. With
                                // the cover shown and an index of 0 or less, tab 0 gets the cover.
                                // With the cover hidden and two tabs there is no tab two back.
                                if(this.pageNumber + 1 == nPages && nPages > 1) //Es la última página y no es una sola, de modo que el número de página del panel es menor en una unidad
                                    {
                                        if(this.pageNumber - 2 <= 0 && !PublicationForm.coverHidden)
                                            {
                                                PageViewer page = new PageViewer(publipath + separator + "portada" + separator, publipath, 0, screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, true, this);  //Se crea la página
                                                com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) tabs.B(0);    //Se coloca la página ya creada
                                                previousPlaceHolder.b("Center", page);
                                            }
                                        else if(this.pageNumber - 2 >= 0)
                                            {
                                                PageViewer page = new PageViewer(publipath + separator + String.valueOf(visiblePages.get(this.pageNumber - 2)) + separator, publipath, visiblePages.get(this.pageNumber - 2), screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, false, this);  //Se crea la página
                                                com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) tabs.B(this.pageNumber - 2);    //Se coloca la página ya creada
                                                previousPlaceHolder.b("Center", page);
                                            }
                                    }

                                // The tab before the current one is filled from visiblePages, or
                                // with the cover at tab 0 when the current tab is 1 and the cover
                                // is shown. For example, current tab 3 fills tab 2.
                                if(this.pageNumber > 0)
                                    {
                                        if(this.pageNumber > 1 || PublicationForm.coverHidden) //Si no es la primera página
                                            {
                                                    PageViewer page = new PageViewer(publipath + separator + String.valueOf(visiblePages.get(this.pageNumber - 1)) + separator, publipath, visiblePages.get(this.pageNumber - 1), screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, false, this);
                                                    com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) tabs.B(this.pageNumber - 1);
                                                    previousPlaceHolder.b("Center", page);
                                            }
                                        else
                                            if(this.pageNumber == 1)
                                                {
                                                    //La primera página
                                                    PageViewer page = new PageViewer(publipath + separator + "portada" + separator, publipath, 0, screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, true, this);
                                                    com.codename1.w.p previousPlaceHolder = (com.codename1.w.p) tabs.B(0);
                                                    previousPlaceHolder.b("Center", page);
                                                }
                                        tabs.M();
                                    }

                                // At tab 0 or below with the cover shown, the cover goes into tab
                                // 0 and C(0) is called. Otherwise the current tab gets its page,
                                // or forcedPage when that is set, and C() is called with the tab
                                // index.
                                if(this.pageNumber <= 0 && !PublicationForm.coverHidden)
                                    {
                                        PageViewer page = new PageViewer(publipath + separator + "portada" + separator, publipath, 0, screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, true, this);
                                        com.codename1.w.p currentPlaceHolder = (com.codename1.w.p) tabs.B(0);
                                        currentPlaceHolder.b("Center", page);
                                        tabs.C(0);
                                    }
                                else
                                    {
                                        // forcedPage changes only which page the current tab
                                        // shows, not the tab index, so the neighbours are still
                                        // built from visiblePages around pageNumber.
                                        int shownPage = visiblePages.get(this.pageNumber + 0);
                                        if(PublicationForm.forcedPage != 0)
                                            shownPage = PublicationForm.forcedPage;
                                        PageViewer page = new PageViewer(publipath + separator + String.valueOf(shownPage) + separator, publipath, shownPage, screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, false, this);
                                        com.codename1.w.p currentPlaceHolder = (com.codename1.w.p) tabs.B(this.pageNumber + 0);
                                        currentPlaceHolder.b("Center", page);
                                        tabs.C((this.pageNumber + 0));
                                    }

                                // This holds even on the last tab, where
                                // visiblePages.get(pageNumber + 1) throws
                                // IndexOutOfBoundsException and the catch below ends the fill,
                                // after the current tab is already set. For example, with 4 tabs
                                // at index 3, 4 > 3 holds and get(4) throws.
                                if(nPages > this.pageNumber) //Siempre y cuando no sea la última
                                    {
                                        PageViewer page = new PageViewer(publipath + separator + String.valueOf(visiblePages.get(this.pageNumber + 1)) + separator, publipath, visiblePages.get(this.pageNumber + 1), screenSize, bookId, tabs, metadata, pageHolder, mediaPlayers, browsers, false, this);
                                        com.codename1.w.p nextPlaceHolder = (com.codename1.w.p) tabs.B(this.pageNumber + 1);
                                        nextPlaceHolder.b("Center", page);
                                        nextPlaceHolder.M();
                                    }
                          }
                          catch(IndexOutOfBoundsException oobe)
                            {
                                //No hay más páginas
                            }

                        // Two tabs or fewer get no PageChangeListener, so no swipe handler updates
                        // currentIndex for them.
                        if(nPages > 2) //Para más de 2 páginas
                            this.setPageListener(tabs, nPages, mediaPlayers, browsers);
                    }
                
                //Carga y muestra la ventana sobre detección de orientación (Si es permitida)
                com.codename1.w.p orientationPlaceHolder = new com.codename1.w.p(new com.codename1.w.e.a());
                
                // orientationPlaceHolder goes to pageHolder.r() before showOrientationMessage can
                // pass in its own container, which fixes the order of the two.
                pageHolder.r(orientationPlaceHolder);
                
                String permitted = FileUtils.readOrientation(publipath);
                
                // A null or "both" result means no restriction; the message appears only for the
                // two pairings given at showOrientationMessage.
                if(permitted != null && !permitted.equals("both"))
                    {
                        if(h_2.f())
                            {
                                if(permitted.equals("landscape"))
                                    showOrientationMessage(false);
                            }
                        else
                            if(!h_2.f() && permitted.equals("portrait"))
                                showOrientationMessage(true);
                    }
                
                orientationPlaceHolder.b("Center", tabs);
                
                b("Center", pageHolder);
                
                // ReloadListener, handed to l(), rebuilds the form from currentIndex and the
                // shared media map.
                l(ReloadListener.create(this, mediaPlayers));
              }
            catch(IOException e)
            {
            }
      }
      
    /**
     * Subtracts one for every popup among pages 1 to pageNumber (rows 0 to pageNumber-1); a row
     * counts when its fourth item contains "true". For example, page 4 with page 2 a popup gives
     * tab 3, which is where visiblePages [0, 1, 3, 4] holds page 4. Precondition: metadata has at
     * least pageNumber rows, each with a column 6.
     */
    private void adjustCurrentIndex()
    {
        int currentIndex = this.pageNumber;
        
        for(int i = 0; i < this.pageNumber; i++)
            {
                String popUp = metadata[i][6];
                
                if(com.codename1.k.y.b(popUp, ",").length > 3 )
                    if(com.codename1.k.y.b(popUp, ",")[3].indexOf("true") > -1)
                        {  //Si es página emergente
                            currentIndex--;
                        }
                }
        
        this.pageNumber = currentIndex;
        PublicationForm.currentIndex = this.pageNumber;
    }
    
    private void setPageListener(com.codename1.w.av tabs, final int nPages, Hashtable<Integer, com.codename1.media.d> mediaPlayers, Hashtable<Integer, d_2> browsers)
      {
        // nPages becomes the listener's tabCount and bounds its forward preload.
        tabs.a(PageChangeListener.create(this ,nPages, tabs, mediaPlayers, browsers));
      }

    /**
     * Compares each player's page with the pages in the current tab and its two neighbour tabs.
     * Those pages keep their players. Every other player gets y() and leaves the map. Entries with
     * a null player are ignored.
     */
    void updateMedia(Hashtable<Integer, com.codename1.media.d> mediaPlayers)
    {
        if(mediaPlayers == null || mediaPlayers.isEmpty())    return;
        
        Enumeration keys = mediaPlayers.keys();
                                                    
        // For example, with visiblePages [0, 1, 3, 4] and currentIndex 2, the current page is 3.
        // Keys 1 and 4 sit on adjacent tabs and get x(), key 3 gets w(), and key 5 has no tab, so
        // it gets y() and is removed.
        while(keys.hasMoreElements())
          {
               Integer playerIndex = (Integer)keys.nextElement();

               int currentPage = visiblePages.get(PublicationForm.currentIndex);

               // A key with no tab, such as a popup page, gets -1 and falls through to the
               // comparison with the current page.
               int tab = visiblePages.indexOf(playerIndex);
               if(tab > -1 && (tab == PublicationForm.currentIndex + 1 || tab == PublicationForm.currentIndex - 1))   //Si el "playerIndex" de la entrada es una entrada adyacente al índice actual...
                 {
                    com.codename1.media.d player = mediaPlayers.get(playerIndex);	//...se pausa.
                    try
                      {
                        player.x();
                      }
                    catch(NullPointerException npe)
                      {
                      }
                 }
               else
                 if(currentPage == playerIndex)
                     {
                        com.codename1.media.d player = mediaPlayers.get(playerIndex);
                        try
                          {
                            player.w();
                          }
                        catch(NullPointerException npe)
                          {
                          }
                    }
                  else
                    {
                      com.codename1.media.d player = mediaPlayers.get(playerIndex);
                      try
                        {
                          player.y();
                        }
                      catch(NullPointerException npe)
                        {
                        }
                      mediaPlayers.remove(playerIndex);
                    }
        }
        
    }
}
