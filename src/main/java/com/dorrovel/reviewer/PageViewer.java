/*
 * Shows one page of a publication as a vertical stack of layer images, with timed step images,
 * hotspot popups and media, plus the reader's highlights and notes. The constructor ends in init,
 * which calls setupPage; setupPage builds each layer through buildImagePage, whose thread groups
 * automatic hotspot actions by delay for startAutoPopups. trackLayerScroll turns scrolling into
 * currentSlide and scrollShift, which the override of b reads to place slide images. Static
 * methods take the owner and one-slot arrays, so the listeners and tasks wrapping them share state
 * such as the swap lists, mediaPlayers and savedScroll. Highlights and notes are stored per
 * bookId, pageIndex and layer.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.m_2;
import com.codename1.w.r;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Each instance serves one page index and does all its building in the constructor. The close
 * handlers for media, web and the finished-media callback rebuild the page by creating a new
 * PublicationForm rather than updating this object in place.
 */
public class PageViewer extends com.codename1.w.p
{

    /**
     * Section names read by loadSections from secciones.txt under bookRoot, comma separated. A
     * read error leaves it an empty array, and showDetailMenu then adds no sections button. Handed
     * as is to NewsSectionsForm.
     */
    private String sections[];
    /**
     * Built in init on top of ShowMainFormCommand. After that command's own action it calls y() on
     * every player in mediaPlayers and empties the table. The media and web close handlers pass it
     * to mainForm.d again.
     */
    m_2 backCommand;
    /**
     * True while the detail menu or one of its tool menus is up. showDetailMenu returns at once
     * while it is set, and enableSwipe and dragPopup skip pageHost.c(true) while it is set.
     */
    boolean detailOpen;
    /**
     * Horizontal offset of the thumbnail row. buildThumbnailBar accumulates it to centre the
     * current page, the row's override of o uses it until scrollReady is set, and every path that
     * closes the menu sets it back to 0.
     */
    int scrollOffset;
    /**
     * Latest vertical scroll of the page, written by trackLayerScroll. setupPage passes it back
     * after a rebuild, rescaling it first when orientationState is 2; buildPopupAnimation
     * overwrites it before asking for a reload.
     */
    int savedScroll;
    int lastScrollY;
    /**
     * Reference width of the source images. It starts as the number before "x" in scaleSpec, and
     * setupPage replaces it with the page's own non-zero value from column 5. showPopupPage,
     * showVideo and showWebView divide source x values by it.
     */
    private int imageScale;
    /**
     * Address given to the browser by openWebNavigator when showWebPage is true, and passed to
     * h_2.a by the external-browser button.
     */
    String homeUrl;
    /**
     * nextImage and previousImage are the slide images on either side of the layer boundary. The
     * override of b picks them from slideImages when currentSlide changes and places nextImage
     * below scrollShift and previousImage above it.
     */
    private com.codename1.w.u nextImage;
    private com.codename1.w.u previousImage;
    /**
     * Index into pageHeights used to cap clipHeight. It follows currentSlide, except on the first
     * pass at slide 0, where it is 1.
     */
    private int imageIndex;
    /**
     * One height per layer, filled by buildImagePage with each layer's targetHeight and read by
     * the layer scroll listener to work out which layer is on screen.
     */
    private int pageHeights[];
    /**
     * Set when at least one IMGPF<n>.png exists for a layer; the override of b does nothing beyond
     * its super call while it is false.
     */
    private boolean hasSlides;
    /**
     * One slot per layer, null where IMGPF<n>.png is missing. It is sized only when coverOnly is
     * false, so cover-only pages keep it null and hasSlides false.
     */
    private com.codename1.w.u slideImages[];
    /**
     * Loaded from /theme.res in init; an IOException leaves it null. The menus, note views and
     * carousel take their fixed images from it.
     */
    com.codename1.w.l.d themeResource;
    boolean paused;
    boolean popupShown;
    boolean slideshowRunning;
    /**
     * Gate for the step-image timer: executeViewerStep only works while it is true. Many popup and
     * media paths set it back to true when they finish.
     */
    boolean needsRefresh;
    boolean ready;
    /**
     * These lists hold page indices whose layer a hotspot swapped with that transition ("full"
     * swaps with flip); a "close" hotspot swaps it back the same way. The step-image timer pauses
     * while pageIndex is in any of them.
     */
    final ArrayList<Integer> plainSwapPages;
    final ArrayList<Integer> flipSwapPages;
    final ArrayList<Integer> fadeSwapPages;
    final ArrayList<Integer> downslideSwapPages;
    final ArrayList<Integer> upslideSwapPages;
    final ArrayList<Integer> leftslideSwapPages;
    final ArrayList<Integer> rightslideSwapPages;
    /**
     * Selected pencil colour: 0 while the pencil menu is closed, 1 to 5 for yellow, blue, red,
     * pink and green while it is open, stored under "lapiz". hideIdleDetailMenu leaves the menu up
     * while it is above 0.
     */
    int pencilTool;
    /**
     * Value of h_2.f() when this page was built. The media close command, onMediaFinished and the
     * web close command compare it with the current value and rebuild the page when they differ.
     */
    Boolean lastOrientation;
    /**
     * Set to 2 by those close handlers just before the rebuild. setupPage then scales savedScroll
     * and resets it to 0, so the rescaling happens once.
     */
    int orientationState;
    /**
     * Page whose scroll position should be restored. setupPage applies savedScroll only when this
     * equals pageIndex and orientationState is not 0, unless reloadPending is set.
     */
    int returnPage;
    String closeWebLabel;
    /**
     * TRUE while a connection check is outstanding; init starts one only when it is FALSE.
     */
    Boolean checkingConnection;
    /**
     * Result of the last connection check. It starts true, so openWebNavigator loads homeUrl until
     * a check reports otherwise; when false, the offline view is shown instead.
     */
    Boolean showWebPage;
    /**
     * Set by buildPopupAnimation when placing a popup throws IllegalArgumentException. setupPage
     * then restores savedScroll through StateResetRunnable, and resetState clears this flag after
     * its 200 ms pause.
     */
    boolean reloadPending;
    /**
     * True when bookRoot/portada exists. It adds the sections button, tools and thumbnail bar to
     * the detail menu, makes groupAutoActions wait for this page to be the selected one, and skips
     * the M() call after embedded media are added.
     */
    boolean hasCover;
    private com.codename1.w.u coverImage;
    /**
     * currentSlide as last handled by the override of b; a difference makes it pick new neighbour
     * images.
     */
    private int lastScrollIndex;
    int currentSlide;
    /**
     * Distance from the top of the view to the next layer boundary, or 0 when no boundary is in
     * view. setupPage sets it for a short first slide, and trackLayerScroll recomputes it on every
     * scroll.
     */
    int scrollShift;
    /**
     * Starts true so the first call of the override of b takes the slide 0 branch; cleared after
     * that pass.
     */
    private boolean slideChanged;
    /**
     * Result of FileUtils.isOrientationAllowed(bookRoot). When true, buildImagePage starts no
     * automatic actions and the menu close paths leave out pageHost.c(true).
     */
    boolean offlineMode;
    private final char pathSeparator;
    /**
     * Folder of this page's files. File names are appended with no separator added, so it must
     * already end with one.
     */
    final String contentPath;
    final String bookRoot;
    /**
     * One-based: row pageIndex - 1 of pageData describes this page. It is also the key for
     * mediaPlayers, webViews and stored highlights and notes.
     */
    int pageIndex;
    private final String scaleSpec;
    /**
     * Part of every highlight and note storage key.
     */
    final int bookId;
    /**
     * Its c(false) is called while an overlay, menu or carousel is open and c(true) when one
     * closes; executeViewerStep checks pageHost.w(owner) on every tick.
     */
    final com.codename1.w.av pageHost;
    /**
     * Per-page rows. Column 1 holds the title shown under thumbnails, column 4 the hotspot
     * records, column 5 the layer list with scale and step counts, and column 6 comma-separated
     * flags whose third entry can turn on adjustTopOffset.
     */
    final String pageData[][];
    /**
     * The detail menu takes child 1 and, with a cover, the thumbnail bar child 2; hideDetailMenu
     * and the tool menus rely on those positions. The carousel, media panel and browser are added
     * here too.
     */
    final com.codename1.w.p pageContainer;
    /**
     * Players keyed by page index. placeVideo stores the inline player under pageIndex, replacing
     * an earlier one; backCommand, openThumbnailPage and the sections command call y() on them all
     * and clear the table.
     */
    Hashtable<Integer, com.codename1.media.d> mediaPlayers;
    /**
     * Web views keyed by page index; showWebView and swapInWebView add entries, closeWebView
     * removes them.
     */
    Hashtable<Integer, d_2> webViews;
    /**
     * When true, setupPage shows only portada.png with its cover hotspots and builds no layers,
     * step timers or slides.
     */
    private final boolean coverOnly;
    final com.codename1.w.x mainForm;

    /**
     * Every field default is set before init runs, because init and setupPage read bookRoot,
     * contentPath, pageData and the swap lists; calling init earlier would see them unset.
     */
    public PageViewer(String contentPath, String bookRoot, int pageIndex, String scaleSpec, int bookId, com.codename1.w.av pageHost, String pageData[][], com.codename1.w.p pageContainer, Hashtable<Integer, com.codename1.media.d> mediaPlayers, Hashtable<Integer, d_2> webViews, boolean coverOnly, 
            com.codename1.w.x mainForm)
    {
        paused = false;
        popupShown = false;
        slideshowRunning = false;
        needsRefresh = true;
        ready = true;
        plainSwapPages = new ArrayList<>();
        flipSwapPages = new ArrayList<>();
        fadeSwapPages = new ArrayList<>();
        downslideSwapPages = new ArrayList<>();
        upslideSwapPages = new ArrayList<>();
        leftslideSwapPages = new ArrayList<>();
        rightslideSwapPages = new ArrayList<>();
        pencilTool = 0;
        // Taken once here and later compared with h_2.f() to detect a change while an overlay was
        // open.
        lastOrientation = Boolean.valueOf(h_2.f());
        orientationState = 0;
        returnPage = 0;
        closeWebLabel = "Cierra web";
        checkingConnection = Boolean.valueOf(false);
        showWebPage = Boolean.valueOf(true);
        reloadPending = false;
        hasCover = false;
        coverImage = null;
        lastScrollIndex = 0;
        currentSlide = 0;
        scrollShift = 0;
        slideChanged = true;
        offlineMode = false;
        pathSeparator = '/';
        this.contentPath = contentPath;
        this.bookRoot = bookRoot;
        this.pageIndex = pageIndex;
        this.scaleSpec = scaleSpec;
        this.bookId = bookId;
        this.pageHost = pageHost;
        this.pageData = pageData;
        this.pageContainer = pageContainer;
        this.mediaPlayers = mediaPlayers;
        this.webViews = webViews;
        this.coverOnly = coverOnly;
        this.mainForm = mainForm;
        init();
    }

    private void init()
    {
        try
        {
            // A missing or unreadable theme is ignored; themeResource then stays null for the rest
            // of this page's life.
            themeResource = com.codename1.w.l.d.d("/theme.res");
        }
        catch(IOException ignored) { }
        backCommand = new ShowMainFormCommand() {

            @Override
            public void a(com.codename1.w.b.a evt)
            {
                // The parent action runs first, then every non-null player gets y() before the
                // table is emptied, so no player of this page is left registered.
                super.a(evt);
                if(!mediaPlayers.isEmpty())
                {
                    for(Enumeration enumeration = mediaPlayers.elements(); enumeration.hasMoreElements();)
                    {
                        com.codename1.media.d mediaplayer = (com.codename1.media.d)enumeration.nextElement();
                        if(mediaplayer != null)
                            mediaplayer.y();
                    }

                    mediaPlayers.clear();
                }
            }

        };
        a(new com.codename1.w.e.e());
        // A second check is not started while one is running.
        if(!checkingConnection.booleanValue())
            checkConnection();
        // The cover test looks for a portada entry in bookRoot, while buildCover later loads
        // portada.png from contentPath.
        if(new com.codename1.k.k(bookRoot + "/portada").d())
            hasCover = true;
        // offlineMode must be known before setupPage, because buildImagePage reads it when
        // deciding whether to start automatic actions.
        offlineMode = FileUtils.isOrientationAllowed(bookRoot);
        // Runs last because setupPage reads themeResource, hasCover and offlineMode set above.
        setupPage();
    }

    /**
     * Adds the slide images after super.b. Nothing more happens unless hasSlides is true, and the
     * neighbour images are picked again only when currentSlide moved since the last call or
     * slideChanged is set.
     */
    @Override
    protected void b(com.codename1.w.y graphics)
    {
        super.b(graphics);
        if(hasSlides)
        {
            // On the first pass at slide 0, previousImage and coverImage are slide 0 and nextImage
            // is slide 1 when it exists, with imageIndex 1. Later, for currentSlide 2,
            // previousImage is slideImages[1], nextImage and coverImage slideImages[2], and
            // imageIndex 2.
            if(lastScrollIndex != currentSlide || slideChanged)
            {
                lastScrollIndex = currentSlide;
                if(slideChanged && currentSlide == 0)
                {
                    previousImage = slideImages[currentSlide];
                    if(slideImages.length > currentSlide + 1)
                        nextImage = slideImages[currentSlide + 1];
                    coverImage = slideImages[currentSlide];
                    imageIndex = currentSlide + 1;
                } else
                {
                    if(currentSlide > 0)
                        previousImage = slideImages[currentSlide - 1];
                    nextImage = slideImages[currentSlide];
                    coverImage = slideImages[currentSlide];
                    imageIndex = currentSlide;
                }
                // Cleared so that from here on only a change of currentSlide triggers the new
                // pick.
                slideChanged = false;
            }
            // A non-zero scrollShift means a layer boundary is in view: nextImage gets the band
            // from scrollShift down and previousImage the band above it.
            if(scrollShift != 0)
            {
                // clipHeight is what is left below the boundary, capped at h_2.e() and at the
                // layer's height. With h_2.e() 1920 and scrollShift 500 it is 1420; if
                // pageHeights[imageIndex] is 1000 it becomes 1000. It is used only in the h_2.f()
                // branch.
                int clipHeight = h_2.e() - scrollShift;
                if(clipHeight > h_2.e())
                    clipHeight = h_2.e();
                if(pageHeights.length > imageIndex && clipHeight > pageHeights[imageIndex])
                    clipHeight = pageHeights[imageIndex];
                if(h_2.f())
                {
                    if(nextImage != null)
                    {
                        // When h_2.f() is true the image is sized from h_2.e(): width j() *
                        // h_2.e() / k(). An image 1000 by 1500 with h_2.e() 1920 gives 1280.
                        int scanSize = (nextImage.j() * h_2.e()) / nextImage.k();
                        graphics.b(0, scrollShift, h_2.d(), clipHeight);
                        graphics.a(nextImage, -0, 0, scanSize, h_2.e());
                    }
                    if(previousImage != null)
                    {
                        int scanSize = (previousImage.j() * h_2.e()) / previousImage.k();
                        graphics.b(0, 0, h_2.d(), scrollShift);
                        graphics.a(previousImage, -0, 0, scanSize, h_2.e());
                    }
                } else
                {
                    if(nextImage != null)
                    {
                        // Otherwise the height comes from h_2.d(): k() * h_2.d() / j(), so a 1000
                        // by 1500 image with h_2.d() 1080 is 1620 high.
                        int scanSize = (h_2.d() * nextImage.k()) / nextImage.j();
                        graphics.b(0, scrollShift, h_2.d(), scanSize - 0);
                        graphics.a(nextImage, 0, -0, h_2.d(), scanSize);
                    }
                    if(previousImage != null)
                    {
                        int scanSize = (h_2.d() * previousImage.k()) / previousImage.j();
                        graphics.b(0, -0, h_2.d(), scrollShift + 0);
                        graphics.a(previousImage, 0, -0, h_2.d(), scanSize);
                    }
                }
                // After both images graphics.b gets the full 0, 0, h_2.d(), h_2.e() area, the same
                // kind of call that set each band above.
                graphics.b(0, 0, h_2.d(), h_2.e());
                aT();
            } else
            if(coverImage != null)
            {
                if(h_2.f())
                {
                    int height = h_2.e();
                    int width = (h_2.e() * coverImage.j()) / coverImage.k();
                    graphics.a(coverImage, -0, 0, width, height);
                } else
                {
                    int width = h_2.d();
                    int height = (h_2.d() * coverImage.k()) / coverImage.j();
                    graphics.a(coverImage, 0, -0, width, height);
                }
            }
        }
    }

    /**
     * Builds the page content. In order: it clears this page from the layer-swap lists, reads the
     * scale, loads the first slides, adds one group per layer (or the cover when coverOnly),
     * restores the scroll position, and loads the section names.
     */
    private void setupPage()
    {
        // Gets the numbers of plain pic: hotspots without a "+" part from prepareMedia, each
        // number once, and is handed to every layer's PreviewMotion.
        ArrayList<Integer> pictureNumbers = new ArrayList<>();
        // Only the number before "x" counts: scaleSpec "1536x2048" gives 1536. A non-numeric value
        // throws NumberFormatException out of the constructor.
        imageScale = Integer.parseInt(com.codename1.k.y.b(scaleSpec, "x")[0]);
        // indexOf gives a position, so remove(int) takes out that entry; only the first occurrence
        // of pageIndex goes, and a page listed twice stays listed once.
        if(plainSwapPages.contains(pageIndex))
            plainSwapPages.remove(plainSwapPages.indexOf(Integer.valueOf(pageIndex)));
        if(flipSwapPages.contains(pageIndex))
            flipSwapPages.remove(flipSwapPages.indexOf(Integer.valueOf(pageIndex)));
        if(fadeSwapPages.contains(pageIndex))
            fadeSwapPages.remove(fadeSwapPages.indexOf(Integer.valueOf(pageIndex)));
        if(downslideSwapPages.contains(pageIndex))
            downslideSwapPages.remove(downslideSwapPages.indexOf(Integer.valueOf(pageIndex)));
        if(upslideSwapPages.contains(pageIndex))
            upslideSwapPages.remove(upslideSwapPages.indexOf(Integer.valueOf(pageIndex)));
        if(leftslideSwapPages.contains(pageIndex))
            leftslideSwapPages.remove(leftslideSwapPages.indexOf(Integer.valueOf(pageIndex)));
        if(rightslideSwapPages.contains(pageIndex))
            rightslideSwapPages.remove(rightslideSwapPages.indexOf(Integer.valueOf(pageIndex)));
        int curImageIndex = 0;
        a_("SinMargenes");
        // Syncing lastScrollIndex here keeps the override of b from treating the current slide as
        // new; slideChanged still forces its first pass.
        lastScrollIndex = currentSlide;
        // For a first slide shorter than h_2.e() the boundary starts in view: an IMGPF0 1000 wide
        // and 1200 high with h_2.d() 1080 scales to 1296, below 1920, so scrollShift becomes 1296.
        if(com.codename1.k.l.a().d(contentPath + "IMGPF0.png"))
        {
            coverImage = FileUtils.loadImage(contentPath + "IMGPF0.png");
            if(com.codename1.k.l.a().d(contentPath + "IMGPF1.png"))
                nextImage = FileUtils.loadImage(contentPath + "IMGPF1.png");
            int scanSize = (h_2.d() * coverImage.k()) / coverImage.j();
            if(scanSize < h_2.e())
                scrollShift = scanSize;
        }
        if(!coverOnly)
        {
            a(new com.codename1.w.e.b(2));
            p(false);
            I(true);
            t(false);
            // One Hotspot array per "*" entry of column 4, in layer order; fewer entries than
            // layers leave the later layers with null regions.
            ArrayList<Hotspot[]> items = parsePageItems();
            // Column 5 holds one ":"-separated part per layer, with the scale before "+" and the
            // step count after "_". For "1536x2048_2:1536x2048_0" there are two layers, imageScale
            // 1536, and layer 0 cycles two steps.
            String parts[] = com.codename1.k.y.b(pageData[pageIndex - 1][5], ":");
            String scaleVal = com.codename1.k.y.b(parts[0], "+")[0];
            try
            {
                // A zero or unparsable scale leaves imageScale as read from scaleSpec.
                int scaleFactor = Integer.parseInt(com.codename1.k.y.b(scaleVal, "x")[0]);
                if(scaleFactor != 0)
                    imageScale = scaleFactor;
            }
            catch(NumberFormatException ignored) { }
            int layerCount = parts.length;
            boolean adjustTopOffset = false;
            // adjustTopOffset can only be true when h_2.f() is true and column 6 has a third comma
            // field equal to "true".
            if(com.codename1.k.y.b(pageData[pageIndex - 1][6], ",").length > 2 && h_2.f())
                adjustTopOffset = com.codename1.k.y.b(pageData[pageIndex - 1][6], ",")[2].equals("true");
            pageHeights = new int[layerCount];
            slideImages = new com.codename1.w.u[layerCount];
            // All slide images are loaded before any layer is built; missing files leave null
            // slots, and hasSlides becomes true as soon as one exists.
            for(int layerIdx = 0; layerIdx < layerCount; layerIdx++)
                if(com.codename1.k.l.a().d(contentPath + "IMGPF" + layerIdx + ".png"))
                {
                    slideImages[layerIdx] = FileUtils.loadImage(contentPath + "IMGPF" + layerIdx + ".png");
                    hasSlides = true;
                }

            for(int layerIdx = 0; layerIdx < layerCount; layerIdx++)
            {
                // One-slot holder so the step timer built below sees the value set once the layer
                // is built.
                Boolean layerBuilt[] = {
                    Boolean.valueOf(false)
                };
                // curImageIndex rises with layerIdx, so layer n uses IMGP<n>.png and its step
                // files IMGP<n>_<k>.png.
                String layerFilename = "IMGP" + curImageIndex + ".png";
                // Every layer part must have a number after "_"; without it this line throws and
                // the page is not built.
                int stepCount = Integer.parseInt(com.codename1.k.y.b(parts[layerIdx], "_")[1]);
                com.codename1.w.p layerGroup = new com.codename1.w.p(new com.codename1.w.e.e());
                Hotspot pageRegions[] = items.size() > layerIdx ? items.get(layerIdx) : null;
                // Runs for every layer and rescans all of column 4 each time; pictureNumbers skips
                // numbers it already holds and unzipping is skipped once index.html exists, so
                // repeats add nothing.
                prepareMedia(pictureNumbers);
                // buildImagePage writes pageHeights[curImageIndex] and sums the array, so layers
                // not yet built still count as 0 for this layer's scroll listener.
                f_2 pageImage = buildImagePage(pageHeights, pictureNumbers, pageRegions, layerCount, curImageIndex, contentPath + layerFilename, Boolean.valueOf(false), adjustTopOffset);
                layerBuilt[0] = Boolean.valueOf(true);
                layerGroup.a(pageImage);
                a(layerGroup);
                // coverImage is loaded again from IMGPF0 once layer 0 is in place.
                if(layerIdx == 0 && com.codename1.k.l.a().d(contentPath + "IMGPF0.png"))
                    coverImage = FileUtils.loadImage(contentPath + "IMGPF0.png");
                // Step counter shared with the timer callback; it starts at 1 so the first tick
                // shows step _1.
                Integer stepNumber[] = {
                    Integer.valueOf(1)
                };
                // Ticks every 1000 ms. With stepCount 2 the layer shows _1, _2, then the base
                // image, then _1 again. A missing step file is skipped, but the counter still
                // advances.
                if(stepCount > 0)
                {
                    com.codename1.w.l.e stepTimer[] = {
                        null
                    };
                    // Captured as a final copy because curImageIndex changes after this pass.
                    final int layerNumber = curImageIndex;
                    // Cycles the layer image through its numbered steps while no overlay is open
                    stepTimer[0] = new com.codename1.w.l.e(ViewerStepRunnable.create(this, layerBuilt, stepTimer, layerNumber, stepNumber, stepCount));
                    stepTimer[0].a(1000, true, mainForm);
                }
                curImageIndex++;
            }

            A(adjustTopOffset);
        } else
        {
            com.codename1.w.p coverWrap = new com.codename1.w.p(new com.codename1.w.e.b(2));
            coverWrap.I(true);
            coverWrap.t(false);
            coverWrap.r(buildCover());
            a(coverWrap);
        }
        // Reads as (returnPage == pageIndex and orientationState != 0) or reloadPending. Without
        // either, the page keeps its initial scroll.
        if(returnPage == pageIndex && orientationState != 0 || reloadPending)
        {
            // After an orientation change the old scroll is rescaled by C() / D(): savedScroll
            // 1000 with C() 1080 and D() 1920 becomes 562.
            if(orientationState == 2)
                savedScroll = (savedScroll * com.codename1.w.s.c().C()) / com.codename1.w.s.c().D();
            orientationState = 0;
            if(reloadPending)
            {
                // A pending reload applies savedScroll through resetState after its 200 ms pause
                // and only then clears reloadPending; otherwise the saved value is passed at once.
                com.codename1.w.s.c().a(StateResetRunnable.create(this));
            } else
            {
                a(0, savedScroll, 1, 1, this);
            }
        }
        // Sections are read last; the value returned is just the argument and is not used.
        loadSections(1);
    }

    /**
     * One step-timer tick for one layer. It works on child layerNumber of the owner and replaces
     * that child's first element's image with the base image or the next numbered step image.
     */
    static void executeViewerStep(PageViewer owner, Boolean layerBuilt[], com.codename1.w.l.e stepTimer[], int layerNumber, Integer stepNumber[], int stepCount)
    {
        // The timer shows nothing until this layer's image is built. It also
        // pauses while needsRefresh is false or while this page is in any layer-swap
        // list.
        if(owner.needsRefresh && layerBuilt[0].booleanValue() && !owner.plainSwapPages.contains(owner.pageIndex) && !owner.flipSwapPages.contains(owner.pageIndex) && !owner.fadeSwapPages.contains(owner.pageIndex)
                && !owner.downslideSwapPages.contains(owner.pageIndex) && !owner.upslideSwapPages.contains(owner.pageIndex) && !owner.leftslideSwapPages.contains(owner.pageIndex) && !owner.rightslideSwapPages.contains(owner.pageIndex))
        {
            // When pageHost.w(owner) is false, stepTimer[0].a() is called; the rest of this tick
            // still runs.
            if(!owner.pageHost.w(owner))
                stepTimer[0].a();
            String stepFile = "IMGP" + layerNumber + "_" + stepNumber[0] + ".png";
            // The child is fetched and cast before the count check below, so layerNumber must
            // already be a valid child index holding a com.codename1.w.p.
            com.codename1.w.p stepGroup = (com.codename1.w.p)owner.h(layerNumber);
            // Only a layer whose first element is a com.codename1.w.ae is stepped; other content
            // leaves the counter unchanged.
            if(owner.bZ() - 1 >= layerNumber && stepGroup.h(0) instanceof com.codename1.w.ae)
            {
                com.codename1.w.ae stepLabel = (com.codename1.w.ae)stepGroup.h(0);
                if(stepNumber[0].intValue() > stepCount)
                {
                    // Set to 0 here and raised to 1 below, so the tick after the base image shows
                    // step _1.
                    stepNumber[0] = Integer.valueOf(0);
                    String baseFile = "IMGP" + layerNumber + ".png";
                    // Loading and showing the image are handed to com.codename1.w.s.c().a as tasks
                    // rather than done inside this tick.
                    com.codename1.w.s.c().a(LayerBaseImageTask.create(owner, baseFile, stepLabel));
                } else
                if(com.codename1.k.l.a().d(owner.contentPath + stepFile))
                {
                    com.codename1.w.s.c().a(LayerStepImageTask.create(owner, stepFile, stepLabel));
                }
                stepNumber[0] = Integer.valueOf(stepNumber[0].intValue() + 1);
            }
        }
    }

    /**
     * showLayerBaseImage and showLayerStepImage have identical bodies: contentPath plus the file
     * name goes through FileUtils.loadImage, the result to stepLabel.bj().a, then aT() is called.
     */
    static void showLayerBaseImage(PageViewer owner, String baseFile, com.codename1.w.ae stepLabel)
    {
        com.codename1.w.u stepImage = FileUtils.loadImage(owner.contentPath + baseFile);
        stepLabel.bj().a(stepImage);
        stepLabel.aT();
    }

    static void showLayerStepImage(PageViewer owner, String stepFile, com.codename1.w.ae stepLabel)
    {
        com.codename1.w.u stepImage = FileUtils.loadImage(owner.contentPath + stepFile);
        stepLabel.bj().a(stepImage);
        stepLabel.aT();
    }

    /**
     * Waits 200 ms, then passes savedScroll to owner.a and clears reloadPending. If the wait is
     * interrupted nothing else happens and reloadPending stays set, so the next setupPage tries
     * again.
     */
    static void resetState(PageViewer owner)
    {
        try
        {
            Thread.sleep(200L);
            owner.a(0, owner.savedScroll, 1, 1, owner);
            owner.reloadPending = false;
        }
        catch(InterruptedException ignored) { }
    }

    /**
     * Reads the cover's hotspots from dataPortada.txt. Records are separated by ".-" and have the
     * form "x1,y1__x2,y2=action"; "10,20__300,400=next" gives Hotspot(10, 20, 300, 400, "next"). A
     * read error is ignored and leaves the text empty.
     */
    private Hotspot[] readCoverData()
    {
        InputStream stream = null;
        String coverContent = "";
        try
        {
            stream = com.codename1.k.l.a().h(contentPath + "dataPortada.txt");
            coverContent = com.codename1.k.y.a(stream, "UTF8");
        }
        catch(IOException ignored) { }
        finally
        {
            if(stream != null)
                try
                {
                    stream.close();
                }
                catch(IOException ignored) { }
        }
        String coverGroups[] = com.codename1.k.y.b(coverContent, ".-");
        Hotspot clickTargets[] = null;
        // Only the first record is tested for "="; when it has one, every record must have "=",
        // "__" and both comma pairs, or parsing throws. Without it the method returns null and the
        // cover has no hotspots.
        if(coverGroups[0].indexOf("=") > -1)
        {
            clickTargets = new Hotspot[coverGroups.length];
            for(int j = 0; j < coverGroups.length; j++)
            {
                String parsed[] = com.codename1.k.y.b(coverGroups[j], "=");
                String action = parsed[1];
                parsed = com.codename1.k.y.b(parsed[0], "__");
                String topLeft = parsed[0];
                String bottomRight = parsed[1];
                parsed = com.codename1.k.y.b(topLeft, ",");
                String x1 = parsed[0];
                String y1 = parsed[1];
                parsed = com.codename1.k.y.b(bottomRight, ",");
                String x2 = parsed[0];
                String y2 = parsed[1];
                clickTargets[j] = new Hotspot(Integer.parseInt(x1), Integer.parseInt(y1), Integer.parseInt(x2), Integer.parseInt(y2), action);
            }

        }
        return clickTargets;
    }

    /**
     * Builds the cover view: portada.png scaled to h_2.d() wide, with its hotspots, and a scroll
     * listener that keeps coverScrollY current for ImagePreviewPane.
     */
    private f_2 buildCover()
    {
        Integer coverScrollY[] = {
            Integer.valueOf(0)
        };
        com.codename1.w.u coverImg = FileUtils.loadImage(contentPath + "portada.png");
        com.codename1.w.u scannedCover[] = {
            coverImg
        };
        Hotspot clickTargets[] = readCoverData();
        int scaledWidth = scannedCover[0].j();
        // A cover 1000 wide and 1500 high with h_2.d() 1080 gets scaledHeight 1620.
        int scaledHeight = (scannedCover[0].k() * h_2.d()) / scaledWidth;
        // imageHeight is scaledHeight only when h_2.d() exceeds h_2.e(), otherwise h_2.e();
        // listHeight is never less than h_2.e().
        int imageHeight = h_2.d() > h_2.e() ? scaledHeight : h_2.e();
        int listHeight = scaledHeight < h_2.e() ? h_2.e() : scaledHeight;
        f_2 coverContainer = new ImagePreviewPane(this, scannedCover, scaledHeight, coverScrollY, imageHeight, clickTargets, listHeight);
        coverContainer.a_("VistaImagen");
        coverContainer.m(false);
        // Byte 33 is set only for a cover taller than h_2.e(), the same value buildImagePage sets
        // for tall layers and buildPopupAnimation for popups.
        if(scaledHeight > h_2.e())
            coverContainer.T().a((byte)33);
        coverContainer.T().a(coverImg);
        // coverScrollY holds the latest scrollY for ImagePreviewPane.
        a(CoverScrollListener.of(coverScrollY));
        return coverContainer;
    }

    /**
     * Only scrollY is kept; the other arguments are ignored.
     */
    static void trackCoverScroll(Integer coverScrollY[], int scrollX, int scrollY, int oldX, int oldY)
    {
        coverScrollY[0] = scrollY;
    }

    /**
     * Builds the widget for one layer and returns it. It records the layer's targetHeight in
     * layerHeights, loads the stored highlights and notes, adds a scroll listener that tracks the
     * top layer, and, unless offline, starts a thread for the layer's automatic hotspot actions.
     */
    private f_2 buildImagePage(int layerHeights[], ArrayList<Integer> pictureNumbers, Hotspot clickRegions[], int pageCount, int layerIndex, String imagePath, Boolean forceWideView, boolean alignTop)
    {
        // layerScrollY, topLayer, popupKeys and videoTouched are one-slot or shared objects given
        // to PreviewMotion, the scroll listener and the automatic-action thread, so all three see
        // the same values.
        Integer layerScrollY[] = {
            Integer.valueOf(aI())
        };
        lastScrollY = aI();
        int topLayer[] = {
            0
        };
        ArrayList<String> popupKeys = new ArrayList<>();
        Boolean videoTouched[] = {
            Boolean.valueOf(false)
        };
        com.codename1.w.aa pageImage = FileUtils.loadImage(imagePath);
        int imgWidth = pageImage.j();
        int imgHeight = pageImage.k();
        // The layer at h_2.d() wide: an image 1000 by 1200 with h_2.d() 1080 gives 1296.
        int scaledHeight = (h_2.d() * imgHeight) / imgWidth;
        int targetHeight;
        // Reads as (single layer shorter than h_2.e()) or (alignTop and h_2.f()). In the first
        // case a 1296-high layer with h_2.e() 1920 takes 1920, leaving room to centre it.
        if(pageCount == 1 && scaledHeight < h_2.e() || alignTop && h_2.f())
            targetHeight = h_2.e();
        else
            targetHeight = scaledHeight;
        layerHeights[layerIndex] = targetHeight;
        // Both loaders get scaledHeight, not targetHeight, so their centring offset (h_2.e() -
        // scaledHeight) / 2 matches the one saveHighlights and saveNotes take off.
        ArrayList<HighlightStroke> highlights = loadHighlights(layerIndex, scaledHeight, pageCount);
        ArrayList<Note> notes = loadNotes(layerIndex, scaledHeight, pageCount);
        f_2 pageWidget = new PreviewMotion(this, highlights, notes, forceWideView, scaledHeight, alignTop, pageImage, imagePath, layerIndex, popupKeys, topLayer, layerScrollY, layerHeights, pageCount, clickRegions, imgWidth, imgHeight, pictureNumbers, videoTouched, targetHeight);
        pageWidget.a_("VistaImagen");
        pageWidget.m(false);
        pageWidget.T().a(pageImage);
        // Byte 33 goes to layers that reach h_2.e() or share the page with other layers, never to
        // alignTop layers.
        if((scaledHeight >= h_2.e() || pageCount > 1) && !alignTop)
            pageWidget.T().a((byte)33);
        // The sum covers only layers built so far, since later entries of layerHeights are still
        // 0, and the listener keeps this value.
        int pageHeightSum = 0;
        for(int hi = 0; hi < layerHeights.length; hi++)
            pageHeightSum += layerHeights[hi];

        final int totalHeight = pageHeightSum;
        // Tracks which layer is on screen and how far the next slide image overlaps it
        a(LayerScrollListener.of(this, layerScrollY, layerHeights, topLayer, totalHeight));
        // Runs on a new thread because groupAutoActions calls com.codename1.k.y.a between its
        // checks and may wait for this page to become the selected one.
        if(clickRegions != null && !offlineMode)
            new Thread(AutoActionGroupingTask.create(this, clickRegions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes)).start();
        return pageWidget;
    }

    /**
     * Updates the shared scroll state on every scroll: layerScrollY, savedScroll and lastScrollY
     * get scrollY, topLayer gets the layer containing it, and currentSlide and scrollShift
     * describe which layers fill the view.
     */
    static void trackLayerScroll(PageViewer owner, Integer layerScrollY[], int layerHeights[], int topLayer[], int totalHeight, int scrollX, int scrollY, int oldX, int oldY)
    {
        layerScrollY[0] = Integer.valueOf(scrollY);
        owner.savedScroll = scrollY;
        owner.lastScrollY = scrollY;
        // topLayer is the first layer whose cumulative bottom is past scrollY. With heights 1920
        // and 2400 and scrollY 2000, the first bottom 1920 is not past it but 4320 is, so topLayer
        // is 1. Past the last layer it keeps its old value.
        int layerBottom = 0;
        for(int k = 0; k < layerHeights.length; k++)
        {
            layerBottom += layerHeights[k];
            if(layerScrollY[0].intValue() < layerBottom)
            {
                topLayer[0] = k;
                break;
            }
        }

        owner.scrollShift = 0;
        int visibleBottom = 0;
        // currentSlide is the first layer whose bottom lies below scrollY + h_2.e(); each layer
        // passed before it sets scrollShift. With heights 1920 and 2400, h_2.e() 1920 and scrollY
        // 1000, layer 0 gives scrollShift 1920 - 1000 = 920, then layer 1 becomes currentSlide.
        for(int k = 0; k < layerHeights.length; k++)
        {
            visibleBottom += layerHeights[k];
            if(layerScrollY[0].intValue() + h_2.e() < visibleBottom)
            {
                owner.currentSlide = k;
                break;
            }
            // A boundary counts only when it lies below scrollY and is not the bottom of the whole
            // stack; otherwise scrollShift goes back to 0.
            if(layerScrollY[0].intValue() < visibleBottom && totalHeight > visibleBottom)
                owner.scrollShift = visibleBottom - layerScrollY[0].intValue();
            else
                owner.scrollShift = 0;
        }

    }

    /**
     * Sorts the layer's automatic hotspots by delay. The group with delay 0 or less starts at once
     * through ImmediateActionsTask; the rest go to TimedActionsSortTask after a pause and, with a
     * cover, after this page becomes the selected one.
     */
    static void groupAutoActions(PageViewer owner, Hotspot clickRegions[], int pageCount, int topLayer[], Integer layerScrollY[], int layerHeights[], f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes)
    {
        Hashtable<Integer, ArrayList<Hotspot>> timedActions = new Hashtable<>();
        Hashtable<Integer, ArrayList<Hotspot>> immediateActions = new Hashtable<>();
        for(Hotspot hotspot : clickRegions)
        {
            // Only actions starting with autopop, autosound, autovideo, autoweb or autopic are
            // collected; every other hotspot is skipped here.
            if(hotspot.getAction().startsWith("autopop") || hotspot.getAction().startsWith("autosound") || hotspot.getAction().startsWith("autovideo")
                    || hotspot.getAction().startsWith("autoweb") || hotspot.getAction().startsWith("autopic"))
            {
                int delay;
                // The delay sits in a different field per kind. autopic: the sixth "+" field after
                // ":". autovideo and autoweb: the text before "@" cut at "+", second field if
                // fewer than three, else third. autopop: third comma value of the second "+" field
                // after ":", so "autopop:3+100,200,2" gives 2. autosound: the second "+" field, so
                // "autosound:a.mp3+3" gives 3.
                if(!hotspot.getAction().startsWith("autopop") && !hotspot.getAction().startsWith("autosound"))
                {
                    if(hotspot.getAction().startsWith("autopop"))
                        delay = Integer.parseInt(com.codename1.k.y.b(com.codename1.k.y.b(hotspot.getAction(), "::")[1], "+")[2]);
                    else
                    if(hotspot.getAction().startsWith("autopic"))
                    {
                        delay = Integer.parseInt(com.codename1.k.y.b(com.codename1.k.y.b(hotspot.getAction(), ":")[1], "+")[5]);
                    } else
                    {
                        String key = hotspot.getAction();
                        if(hotspot.getAction().indexOf("@") > -1)
                            key = com.codename1.k.y.b(hotspot.getAction(), "@")[0];
                        String tokens[] = com.codename1.k.y.b(key, "+");
                        delay = tokens.length < 3 ? Integer.parseInt(tokens[1]) : Integer.parseInt(tokens[2]);
                    }
                } else
                {
                    String tokens[] = com.codename1.k.y.b(com.codename1.k.y.b(hotspot.getAction(), ":")[1], "+");
                    String values[] = com.codename1.k.y.b(tokens[1], ",");
                    delay = hotspot.getAction().startsWith("autopop") ? Integer.parseInt(values[2]) : Integer.parseInt(tokens[1]);
                }
                // Sounds and videos never join the immediate group, even with delay 0; they are
                // keyed by their own delay in timedActions. Everything else at 0 or below shares
                // the single list under key 0.
                if(delay <= 0 && !hotspot.getAction().startsWith("autosound") && !hotspot.getAction().startsWith("autovideo"))
                {
                    if(immediateActions.containsKey(0))
                    {
                        ArrayList<Hotspot> group = immediateActions.get(0);
                        group.add(hotspot);
                        immediateActions.put(0, group);
                    } else
                    {
                        ArrayList<Hotspot> group = new ArrayList<>();
                        group.add(hotspot);
                        immediateActions.put(0, group);
                    }
                } else
                if(timedActions.containsKey(delay))
                {
                    ArrayList<Hotspot> group = timedActions.get(delay);
                    group.add(hotspot);
                    timedActions.put(delay, group);
                } else
                {
                    ArrayList<Hotspot> group = new ArrayList<>();
                    group.add(hotspot);
                    timedActions.put(delay, group);
                }
            }
        }

        // The immediate group is passed to h_2.a wrapped in ImmediateActionsTask.
        if(immediateActions.size() > 0)
            h_2.a(ImmediateActionsTask.create(owner, immediateActions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes));
        // Timed groups follow only after com.codename1.k.y.a(600), the page-selection wait and a
        // further com.codename1.k.y.a(100).
        if(timedActions.size() > 0)
        {
            com.codename1.k.y.a(600);
            // Without a cover nothing is awaited; with one, the loop ends as soon as this page is
            // the entry at PublicationForm.currentIndex or hasCover goes false.
            if(owner.hasCover)
            {
                int waits = 0;
                // Waits until this page is the one selected in the publication
                while(owner.pageIndex != PublicationForm.visiblePages.get(PublicationForm.currentIndex).intValue() && owner.hasCover) 
                {
                    // Each poll holds the lock on PublicationForm.visiblePages and calls
                    // com.codename1.k.y.a(100) between checks.
                    synchronized(PublicationForm.visiblePages)
                    {
                        waits++;
                        com.codename1.k.y.a(100);
                        // While this page is not the selected one, the thread gives up and
                        // starts no timed action in these cases: the selected position is
                        // the first one; this page lies before the previous entry of
                        // visiblePages or after the next one; mainForm is no longer
                        // h_2.c(); or h_2.b() is true.
                        if(PublicationForm.currentIndex - 1 < 0)
                            return;
                        if(PublicationForm.visiblePages.get(PublicationForm.currentIndex - 1).intValue() > -1 && owner.pageIndex < PublicationForm.visiblePages.get(PublicationForm.currentIndex - 1).intValue()
                                || PublicationForm.currentIndex + 1 < PublicationForm.visiblePages.size() && owner.pageIndex > PublicationForm.visiblePages.get(PublicationForm.currentIndex + 1).intValue()
                                || owner.mainForm != h_2.c() || h_2.b())
                            return;
                    }
                }
            }
            com.codename1.k.y.a(100);
            h_2.a(TimedActionsSortTask.create(owner, timedActions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes));
        }
    }

    /**
     * Starts the immediate list, then hands SwipeEnableTask to owner.aU().a. When that throws
     * NullPointerException the catch does enableSwipe's work directly.
     */
    static void startImmediateActions(PageViewer owner, Hashtable<Integer, ArrayList<Hotspot>> immediateActions, int pageCount, int topLayer[], Integer layerScrollY[], int layerHeights[], f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes)
    {
        Enumeration<ArrayList<Hotspot>> groups = immediateActions.elements();
        while(groups.hasMoreElements()) 
            owner.startAutoPopups(pageCount, topLayer, layerScrollY, layerHeights, pageWidget, groups.nextElement(), layerIndex, popupKeys, pageImage, imagePath, Boolean.valueOf(alignTop), highlights, notes);
        try
        {
            owner.aU().a(SwipeEnableTask.create(owner));
        }
        catch(NullPointerException npe)
        {
            if(!owner.detailOpen)
                owner.pageHost.c(true);
        }
    }

    /**
     * pageHost.c(true) is called only while the detail menu is closed.
     */
    static void enableSwipe(PageViewer owner)
    {
        if(!owner.detailOpen)
            owner.pageHost.c(true);
    }

    /**
     * Collects the delays and sorts them ascending, so keys 5, 2 and 8 become 2, 5 and 8, then
     * hands the groups on in that order through TimedActionsStartTask. When owner.aU().a throws
     * NullPointerException the same loop runs here.
     */
    static void sortTimedActions(PageViewer owner, Hashtable<Integer, ArrayList<Hotspot>> timedActions, int pageCount, int topLayer[], Integer layerScrollY[], int layerHeights[], f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes)
    {
        Enumeration<Integer> keys = timedActions.keys();
        ArrayList<Integer> delays = new ArrayList<>();
        while(keys.hasMoreElements()) 
            delays.add(keys.nextElement());
        int sortedDelays[] = new int[delays.size()];
        for(int k = 0; k < delays.size(); k++)
            sortedDelays[k] = delays.get(k);

        Arrays.sort(sortedDelays);
        try
        {
            owner.aU().a(TimedActionsStartTask.create(owner, sortedDelays, timedActions, pageCount, topLayer, layerScrollY, layerHeights, pageWidget, layerIndex, popupKeys, pageImage, imagePath, alignTop, highlights, notes));
        }
        catch(NullPointerException npe)
        {
            for(int sortedDelay : sortedDelays)
                owner.startAutoPopups(pageCount, topLayer, layerScrollY, layerHeights, pageWidget, timedActions.get(Integer.valueOf(sortedDelay)), layerIndex, popupKeys, pageImage, imagePath, Boolean.valueOf(alignTop), highlights, notes);

        }
    }

    static void startTimedActions(PageViewer owner, int sortedDelays[], Hashtable<Integer, ArrayList<Hotspot>> timedActions, int pageCount, int topLayer[], Integer layerScrollY[], int layerHeights[], f_2 pageWidget, int layerIndex, ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes)
    {
        // All timed groups are handed over in one pass. The delay value
        // itself travels on through the delay holder in startAutoPopups, not
        // through this loop.
        for(int sortedDelay : sortedDelays)
            owner.startAutoPopups(pageCount, topLayer, layerScrollY, layerHeights, pageWidget, timedActions.get(Integer.valueOf(sortedDelay)), layerIndex, popupKeys, pageImage, imagePath, Boolean.valueOf(alignTop), highlights, notes);

    }

    /**
     * Turns one group of hotspots into popups, sounds, videos, pictures and web pages for a layer.
     * Nothing is done when pageImage is null.
     */
    private void startAutoPopups(int pageCount, int topLayer[], Integer layerScrollY[], int layerHeights[], com.codename1.w.ae pageWidget, ArrayList<Hotspot> items, int layerIndex, 
            ArrayList<String> popupKeys, com.codename1.w.aa pageImage, String imagePath, Boolean alignTop, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes)
    {
        // Positions on the top layer are measured from the current scroll; other layers use 0 and
        // add the top layer's height below.
        int topOffset;
        if(topLayer[0] == 0)
            topOffset = layerScrollY[0].intValue();
        else
            topOffset = 0;
        if(pageImage != null)
        {
            int cachedWidth = pageImage.j();
            int cachedHeight = pageImage.k();
            // scanSize is the scaled page height, forced to h_2.e() for a single short layer or
            // when alignTop is set. topMargin is half of the slack between scanSize and
            // scaledHeight. shownHeight is what remains after removing topMargin at top and bottom.
            int scanSize = (h_2.d() * cachedHeight) / cachedWidth;
            if(pageCount == 1 && scanSize < h_2.e() || alignTop.booleanValue())
                scanSize = h_2.e();
            int scaledHeight = (h_2.d() * cachedHeight) / cachedWidth;
            int topMargin;
            // For example, with h_2.d() 1080, j() 1000, k() 1200, h_2.e() 1920 and one layer:
            // scaledHeight is 1296, scanSize is 1920, topMargin is 312 and shownHeight is 1296.
            if(h_2.e() >= scaledHeight)
                topMargin = (scanSize - scaledHeight) / 2;
            else
                topMargin = 0;
            int shownWidth = h_2.d();
            int shownHeight = scanSize - topMargin * 2;
            int delay[] = new int[1];
            ArrayList<String> soundFiles = new ArrayList<>();
            ArrayList<String> videoItems = new ArrayList<>();
            ArrayList<String> picItems = new ArrayList<>();
            ArrayList<String> webItems = new ArrayList<>();
            ArrayList<com.codename1.w.a.e> pendingPopups = new ArrayList<>();
            ArrayList<com.codename1.w.p> popupContainers = new ArrayList<>();
            for(Hotspot hotspot : items)
            {
                // autopop format: "autopop<kind>:<n>+<x>,<y>,<delay>"; the popup image is
                // IMG<n>.png and x, y are source pixels of the page image.
                if(hotspot.getAction().startsWith("autopop"))
                {
                    String popupParts[] = com.codename1.k.y.b(com.codename1.k.y.b(hotspot.getAction(), ":")[1], "+");
                    int imageNumber = Integer.parseInt(popupParts[0]);
                    String fname = contentPath + "IMG" + imageNumber + ".png";
                    if(com.codename1.k.l.a().d(fname))
                    {
                        // readPageItems adds 1 again, so the decrement makes it read
                        // IMG<n>.png.txt.
                        imageNumber--;
                        Hotspot clickRegions[] = readPageItems(imageNumber);
                        String coords[] = com.codename1.k.y.b(popupParts[1], ",");
                        int x = Integer.parseInt(coords[0]);
                        int y = Integer.parseInt(coords[1]);
                        delay[0] = Integer.parseInt(coords[2]);
                        // x is scaled by shownWidth over cachedWidth: x 500 on a page 1000 wide
                        // with h_2.d() 1080 becomes 540.
                        int px = (x * shownWidth) / cachedWidth;
                        // Image y is mapped as y * shownHeight / cachedHeight + topMargin. When this
                        // layer is not the one at the top, layerHeights at the top layer's index is
                        // added. With y 600, shownHeight 1296, cachedHeight 1200, topMargin 312 and
                        // topOffset 0, py is 960.
                        int py = layerIndex == topLayer[0] ? ((y * shownHeight) / cachedHeight + topMargin) - topOffset
                                : (y * shownHeight) / cachedHeight + topMargin + (layerHeights[topLayer[0]] - topOffset);
                        // popY is the same y without topOffset or the top layer's height, so it
                        // stays relative to this layer.
                        int popY = (y * shownHeight) / cachedHeight + topMargin;
                        com.codename1.w.p popupBox = new com.codename1.w.p(new com.codename1.w.e.c());
                        popupBox.a_("PopImagen");
                        com.codename1.w.p staticWrapper = new com.codename1.w.p();
                        staticWrapper.a_("PopImagen");
                        // popupBox is passed as the flip container and staticWrapper as the popup
                        // container, with srcX, srcY, srcW and srcH all 0.
                        com.codename1.w.a.e pendingAnim = buildPopupAnimation(popupBox, staticWrapper, new Boolean[] {
                            Boolean.valueOf(false)
                        }, layerScrollY[0].intValue(), fname, popupKeys, x, y, px, py, popY, clickRegions, pageWidget.ar(), pageImage, hotspot.getAction(), topLayer[0], topMargin, 0, 0, 0, 0, highlights, notes);
                        // A null result, from a missing or empty image or a failed crop, leaves
                        // the popup out of this group.
                        if(pendingAnim != null)
                        {
                            popupContainers.add(popupBox);
                            pendingPopups.add(pendingAnim);
                        }
                    }
                    continue;
                }
                if(hotspot.getAction().startsWith("autosound"))
                {
                    String split[] = com.codename1.k.y.b(hotspot.getAction(), ":");
                    // delay has a single slot that every hotspot overwrites, so only the
                    // value from the last hotspot in the group reaches ResourceLoaderThread. Timed
                    // groups share one delay key, so their values agree.
                    delay[0] = Integer.parseInt(com.codename1.k.y.b(split[1], "+")[1]);
                    // The sound file is contentPath plus the first "+" field after ":".
                    soundFiles.add(contentPath + com.codename1.k.y.b(split[1], "+")[0]);
                    continue;
                }
                if(hotspot.getAction().startsWith("autovideo"))
                {
                    // The delay is read from the text before "@", but the stored item keeps
                    // everything after the first ":", including any "@" suffix.
                    String key = hotspot.getAction();
                    if(hotspot.getAction().indexOf("@") > -1)
                        key = com.codename1.k.y.b(hotspot.getAction(), "@")[0];
                    String keyTokens[] = com.codename1.k.y.b(key, ":");
                    String tokens[] = com.codename1.k.y.b(hotspot.getAction(), ":");
                    String parts[] = com.codename1.k.y.b(keyTokens[1], "+");
                    delay[0] = Integer.parseInt(parts.length < 3 ? parts[1] : parts[2]);
                    videoItems.add(tokens[1]);
                    continue;
                }
                if(hotspot.getAction().startsWith("autopic"))
                {
                    String split[] = com.codename1.k.y.b(hotspot.getAction(), ":");
                    delay[0] = Integer.parseInt(com.codename1.k.y.b(split[1], "+")[5]);
                    // The whole text after ":" is kept, with all its "+" fields, and passed to
                    // ResourceLoaderThread.
                    picItems.add(split[1]);
                    continue;
                }
                // Any other kind, such as autoweb, uses "::": "autoweb::page.zip+a+4" stores
                // "page.zip+a+4" and sets delay 4.
                String split[] = com.codename1.k.y.b(hotspot.getAction(), "::");
                delay[0] = Integer.parseInt(com.codename1.k.y.b(split[1], "+")[2]);
                webItems.add(split[1]);
            }

            // The popup animations are copied into an array in the order they were built.
            com.codename1.w.a.e pendingAnims[] = new com.codename1.w.a.e[pendingPopups.size()];
            Iterator<com.codename1.w.a.e> iterator = pendingPopups.iterator();
            int animIdx = 0;
            while(iterator.hasNext()) 
            {
                pendingAnims[animIdx] = iterator.next();
                animIdx++;
            }
            // One ResourceLoaderThread per group gets every list and the shared delay slot; it is
            // started even when all lists are empty.
            new ResourceLoaderThread(this, delay, pendingAnims, pageWidget, popupContainers, soundFiles, videoItems, shownHeight, cachedHeight, topMargin, picItems, popupKeys, webItems).start();
        }
    }

    /**
     * Stores every highlight of one layer as "left,y1_right,y2_color_flagxheight". The centring
     * offset of a single short layer is taken off y so the values are relative to the page image.
     */
    void saveHighlights(ArrayList<HighlightStroke> highlights, int layer, int rawHeight, int pageCount)
    {
        int rec = 0;
        String highlightRecords[] = new String[highlights.size()];
        int startOffset;
        if(rawHeight < h_2.e() && pageCount == 1)
            startOffset = (h_2.e() - rawHeight) / 2;
        else
            startOffset = 0;
        for(HighlightStroke highlight : highlights)
        {
            // Only x is ordered: left is the smaller x and is paired with startY. startX 300, endX
            // 100, startY 700, endY 710, startOffset 312, colour 2, h_2.f() true and rawHeight
            // 1296 give "100,388_300,398_2_truex1296".
            int left = highlight.getStartX() < highlight.getEndX() ? highlight.getStartX() : highlight.getEndX();
            int right = highlight.getStartX() < highlight.getEndX() ? highlight.getEndX() : highlight.getStartX();
            highlightRecords[rec] = left + "," + (highlight.getStartY() - startOffset) + "_" + right + "," + (highlight.getEndY() - startOffset) + "_" + highlight.getColor() + "_" + h_2.f() + "x" + rawHeight;
            rec++;
        }

        // The whole array replaces what was stored under bookId_pageIndex_layer, so the list
        // passed in must hold every highlight of the layer.
        com.codename1.k.x.a().a(bookId + "_" + pageIndex + "_" + layer, highlightRecords);
    }

    /**
     * Notes use their own key, bookId_notas_pageIndex_layer, with entries
     * "x,y_color_text_orientationXscanSize". loadNotes splits the same entries on "_" and keeps
     * the fields between the colour and the last one as the text.
     */
    void saveNotes(ArrayList<Note> notes, int layer, int scanSize, int pageCount)
    {
        int rec = 0;
        String noteRecords[] = new String[notes.size()];
        // Same offset rule as saveHighlights: (h_2.e() - scanSize) / 2 for a single short layer,
        // else 0.
        int startY = scanSize < h_2.e() && pageCount == 1 ? (h_2.e() - scanSize) / 2 : 0;
        for(Note note : notes)
        {
            // x 200, y 800, startY 312, colour 3, text "hi", h_2.f() false and scanSize 1296 give
            // "200,488_3_hi_falsex1296".
            noteRecords[rec] = note.getX() + "," + (note.getY() - startY) + "_" + note.getColor() + "_" + note.getText() + "_" + h_2.f() + "x" + scanSize;
            rec++;
        }

        com.codename1.k.x.a().a(bookId + "_notas_" + pageIndex + "_" + layer, noteRecords);
    }

    /**
     * Reads the records saveHighlights wrote for this layer and turns them back into screen
     * positions. An absent key gives an empty list.
     */
    private ArrayList<HighlightStroke> loadHighlights(int layer, int scanSize, int pageCount)
    {
        ArrayList<HighlightStroke> highlights = new ArrayList<>();
        if(com.codename1.k.x.a().d(bookId + "_" + pageIndex + "_" + layer))
        {
            Object cachedHighlights[] = (Object[])com.codename1.k.x.a().f(bookId + "_" + pageIndex + "_" + layer);
            int startY;
            if(scanSize < h_2.e() && pageCount == 1)
                startY = (h_2.e() - scanSize) / 2;
            else
                startY = 0;
            for(Object record : cachedHighlights)
            {
                // Fields are start point, end point, colour and an optional "flagxheight"; records
                // without the fourth field are taken as stored, plus the centring offset.
                String startPoint = com.codename1.k.y.b((String)record, "_")[0];
                String endPoint = com.codename1.k.y.b((String)record, "_")[1];
                String colorName = com.codename1.k.y.b((String)record, "_")[2];
                String sourceDimensions = "";
                if(com.codename1.k.y.b((String)record, "_").length > 3)
                    sourceDimensions = com.codename1.k.y.b((String)record, "_")[3];
                int x1 = Integer.parseInt(com.codename1.k.y.b(startPoint, ",")[0]);
                int y1 = Integer.parseInt(com.codename1.k.y.b(startPoint, ",")[1]);
                int x2 = Integer.parseInt(com.codename1.k.y.b(endPoint, ",")[0]);
                int y2 = Integer.parseInt(com.codename1.k.y.b(endPoint, ",")[1]);
                int color = Integer.parseInt(colorName);
                Boolean targetOrientation = null;
                int targetHeightSaved = 0;
                if(!sourceDimensions.equals(""))
                {
                    targetOrientation = Boolean.valueOf(com.codename1.k.y.b(sourceDimensions, "x")[0].equals("true"));
                    targetHeightSaved = Integer.parseInt(com.codename1.k.y.b(sourceDimensions, "x")[1]);
                }
                // When the record came from the other h_2.f() state, x is scaled by h_2.d() /
                // h_2.e() and y by scanSize over the stored height before the offset is added. x
                // 1000 with h_2.d() 1080 and h_2.e() 1920 becomes 562; y 500 stored at 1296 with
                // scanSize 648 becomes 250 plus startY.
                if(targetOrientation != null && !targetOrientation.equals(h_2.f()))
                {
                    x1 = (x1 * h_2.d()) / h_2.e();
                    y1 = (y1 * scanSize) / targetHeightSaved + startY;
                    x2 = (x2 * h_2.d()) / h_2.e();
                    y2 = (y2 * scanSize) / targetHeightSaved + startY;
                } else
                if(startY != 0)
                {
                    y1 += startY;
                    y2 += startY;
                }
                highlights.add(new HighlightStroke(x1, y1, x2, y2, color, sourceDimensions));
            }

        }
        return highlights;
    }

    /**
     * Mirror of loadHighlights for notes, with the bookId_notas_pageIndex_layer key and the same
     * rescaling and centring offset.
     */
    private ArrayList<Note> loadNotes(int layer, int scanSize, int pageCount)
    {
        ArrayList<Note> notes = new ArrayList<>();
        if(com.codename1.k.x.a().d(bookId + "_notas_" + pageIndex + "_" + layer))
        {
            Object cachedNotes[] = (Object[])com.codename1.k.x.a().f(bookId + "_notas_" + pageIndex + "_" + layer);
            int startY;
            if(scanSize < h_2.e() && pageCount == 1)
                startY = (h_2.e() - scanSize) / 2;
            else
                startY = 0;
            for(Object record : cachedNotes)
            {
                String fields[] = com.codename1.k.y.b((String)record, "_");
                String position = fields[0];
                String colorName = fields[1];
                String noteText = fields[2];
                String noteDetails = "";
                // The details are the last field; a text holding "_" spans the fields between.
                if(fields.length > 3)
                {
                    noteDetails = fields[fields.length - 1];
                    noteText = String.join("_", java.util.Arrays.copyOfRange(fields, 2, fields.length - 1));
                }
                int x = Integer.parseInt(com.codename1.k.y.b(position, ",")[0]);
                int y = Integer.parseInt(com.codename1.k.y.b(position, ",")[1]);
                int color = Integer.parseInt(colorName);
                Boolean targetOrientation = null;
                int targetHeightSaved = 0;
                if(!noteDetails.equals(""))
                {
                    targetOrientation = Boolean.valueOf(com.codename1.k.y.b(noteDetails, "x")[0].equals("true"));
                    targetHeightSaved = Integer.parseInt(com.codename1.k.y.b(noteDetails, "x")[1]);
                }
                if(targetOrientation != null && !targetOrientation.equals(h_2.f()))
                {
                    x = (x * h_2.d()) / h_2.e();
                    y = (y * scanSize) / targetHeightSaved + startY;
                } else
                if(startY != 0)
                    y += startY;
                // noteDetails travels with the Note unchanged, so a later save writes the current
                // h_2.f() and height in its place.
                notes.add(new Note(x, y, color, noteText, noteDetails));
            }

        }
        return notes;
    }

    /**
     * Opens a small sheet to edit one note's text. It sets FileUtils.busy and FileUtils.reloading
     * and leaves closing to NoteEditCancelCommand, NoteEditAcceptListener or NoteExpandListener.
     */
    void showNoteEditor(ArrayList<Note> notes, Note selectedNote, int layer, int scanSize, int pageCount)
    {
        com.codename1.w.x userInterface = com.codename1.w.s.c().A();
        FileUtils.busy = true;
        // prevCmd from cL() is handed to all three closing paths, which pass it back to
        // userInterface.d.
        m_2 prevCmd = userInterface.cL();
        com.codename1.w.p noteShell = new com.codename1.w.p(new com.codename1.w.e.a());
        noteShell.a_("ContenedorBlanco");
        com.codename1.w.ae noteLabel = new com.codename1.w.ae("NOTA");
        noteLabel.a_("LabelR");
        f_2 clearButton = new f_2();
        clearButton.a_("botonInvisible");
        com.codename1.w.p headerRow = new com.codename1.w.p(new com.codename1.w.e.a(2));
        headerRow.b("Center", noteLabel).b("East", clearButton);
        com.codename1.w.w.a(clearButton, '\ue5d7');
        com.codename1.w.aw bodyArea = new com.codename1.w.aw(selectedNote.getText());
        // Colour codes 1 to 5 pick yellow, blue, red, pink and green backgrounds; any other value
        // falls back to yellow.
        switch(selectedNote.getColor())
        {
        case 1:
            bodyArea.a_("FondoNotaAmarilla");
            break;

        case 2:
            bodyArea.a_("FondoNotaAzul");
            break;

        case 3:
            bodyArea.a_("FondoNotaRoja");
            break;

        case 4:
            bodyArea.a_("FondoNotaRosa");
            break;

        case 5:
            bodyArea.a_("FondoNotaVerde");
            break;

        default:
            bodyArea.a_("FondoNotaAmarilla");
            break;
        }
        f_2 acceptButton = new f_2("Aceptar");
        acceptButton.a_("ButtonMain");
        f_2 cancelButton = new f_2();
        cancelButton.a_("ButtonMain");
        noteShell.b("North", headerRow).b("Center", bodyArea)
                .b("South", com.codename1.w.e.d.a(2, acceptButton, cancelButton));
        r sheet = new NoteEditorSheet(new com.codename1.w.e.d(1, 1), bodyArea);
        sheet.a(noteShell);
        sheet.a(com.codename1.w.a.d.b(1, true, 200));
        sheet.b(com.codename1.w.a.d.b(1, false, 200));
        // The cancel command also goes to userInterface.d, the same call acceptNoteEdit uses to
        // put prevCmd back.
        NoteEditCancelCommand cancel = new NoteEditCancelCommand("Cancelar", sheet, selectedNote, notes, userInterface, prevCmd, bodyArea);
        cancelButton.a(cancel);
        userInterface.d(cancel);
        acceptButton.g(NoteEditAcceptListener.create(this, sheet, selectedNote, bodyArea, notes, layer, scanSize, pageCount, userInterface, prevCmd));
        // clearButton does not clear the text: its listener closes this sheet and opens
        // showExpandedNote with the text typed so far.
        clearButton.g(NoteExpandListener.create(this, userInterface, prevCmd, sheet, notes, selectedNote, layer, bodyArea, scanSize, pageCount));
        // Placed at y (h_2.e() / 5) * 3, 1152 with h_2.e() 1920; the two sizes are h_2.d() / 15,
        // 72 for h_2.d() 1080.
        sheet.b(0, (h_2.e() / 5) * 3, h_2.d() / 15, h_2.d() / 15, false);
        FileUtils.reloading = true;
    }

    /**
     * Closes the sheet, clears both FileUtils flags, copies the typed text into the note, stores
     * all notes of the layer through saveNotes, restores prevCmd and finally hands stopNoteEditing
     * to h_2.a.
     */
    static void acceptNoteEdit(PageViewer owner, r sheet, Note selectedNote, com.codename1.w.aw bodyArea, ArrayList<Note> notes, int layer, int scanSize, int pageCount, com.codename1.w.x userInterface, m_2 prevCmd, com.codename1.w.b.a evt)
    {
        sheet.cn();
        FileUtils.busy = false;
        FileUtils.reloading = false;
        selectedNote.setText(bodyArea.p());
        owner.saveNotes(notes, layer, scanSize, pageCount);
        userInterface.d(prevCmd);
        h_2.a(NoteEditEndTask.create(bodyArea));
    }

    static void stopNoteEditing(com.codename1.w.aw bodyArea)
    {
        bodyArea.cj();
    }

    /**
     * userInterface.d(prevCmd) runs before showExpandedNote reads mainForm.cL(), so the expanded
     * view keeps the command from before the sheet. The typed text is passed on but not stored
     * here.
     */
    static void expandNote(PageViewer owner, com.codename1.w.x userInterface, m_2 prevCmd, r sheet, ArrayList<Note> notes, Note selectedNote, int layer, com.codename1.w.aw bodyArea, int scanSize, int pageCount, com.codename1.w.b.a evt)
    {
        userInterface.d(prevCmd);
        sheet.b(com.codename1.w.a.d.c());
        sheet.cn();
        owner.showExpandedNote(notes, selectedNote, layer, bodyArea.p(), scanSize, pageCount);
    }

    /**
     * Shows a full editor for one note with an optional photo and a share button, swapped in for
     * pageHost inside pageHost's parent. Cancel and accept swap back and clear the FileUtils
     * flags.
     */
    private void showExpandedNote(ArrayList<Note> notes, Note selectedNote, int layer, String noteText, int scanSize, int pageCount)
    {
        com.codename1.w.p sourceContainer = pageHost.ar();
        // The photo file is named after the note's position in the list, so it belongs to
        // whichever note holds that position.
        String imgPath = contentPath + "imgNota" + notes.indexOf(selectedNote) + ".png";
        m_2 previousBack = mainForm.cL();
        com.codename1.w.p noteOverlay = new com.codename1.w.p(new com.codename1.w.e.a());
        noteOverlay.a_("PopupDialogCopia");
        noteOverlay.T().b(new byte[] {
            1
        });
        noteOverlay.T().b(2, 2, 2, 2);
        com.codename1.w.p photoLayer = new com.codename1.w.p(new com.codename1.w.e.a());
        photoLayer.a_("Dialog");
        com.codename1.w.p dialogShell = new com.codename1.w.p(new com.codename1.w.e.e());
        com.codename1.w.aa refImg = themeResource.e("Dashed02.png");
        com.codename1.w.aa arrowDown = com.codename1.w.w.a('\ue3b0', com.codename1.w.g.j.a().a("FondoBarraDetalle"), 10F);
        com.codename1.w.p controlRow = new com.codename1.w.p(new com.codename1.w.e.b(2));
        com.codename1.w.p photoArea = new com.codename1.w.p(new com.codename1.w.e.e());
        // f returns h_2.d() by h_2.e() / 3. The override of b passes refImg over its full bounds
        // to graphics.a, and arrowDown centred when bj().d() is null: with V() 0, ab() 1080 and an
        // arrow 60 wide, x is 510.
        f_2 photoButton = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(h_2.d(), h_2.e() / 3);
            }

            @Override
            protected void b(com.codename1.w.y graphics)
            {
                super.b(graphics);
                graphics.a(refImg, V(), W(), ab(), ad());
                if(bj().d() == null)
                    graphics.a(arrowDown, (V() + ab() / 2) - arrowDown.j() / 2, (W() + ad() / 2) - arrowDown.k() / 2);
            }

        };
        // When h_2.h() is "and" and bx() is true, photoArea is taken out of controlRow after
        // super.a.
        com.codename1.w.aw noteInput = new com.codename1.w.aw(noteText) {

            @Override
            public void a(int x, int y)
            {
                super.a(x, y);
                if(bx() && h_2.h().equals("and") && controlRow.w(photoArea))
                {
                    controlRow.b(photoArea);
                    controlRow.M();
                }
            }

        };
        switch(selectedNote.getColor())
        {
        case 1:
            noteInput.a_("FondoNotaAmarilla");
            break;

        case 2:
            noteInput.a_("FondoNotaAzul");
            break;

        case 3:
            noteInput.a_("FondoNotaRoja");
            break;

        case 4:
            noteInput.a_("FondoNotaRosa");
            break;

        case 5:
            noteInput.a_("FondoNotaVerde");
            break;

        default:
            noteInput.a_("FondoNotaAmarilla");
            break;
        }
        noteInput.T().b(0, 0, 50, 50);
        com.codename1.w.ae noteLabel = new com.codename1.w.ae("NOTA EXPANDIDA");
        noteLabel.a_("LabelR");
        com.codename1.f.h shareButton = new com.codename1.f.h() {

            @Override
            public void a(com.codename1.w.b.a evt)
            {
                // With no photo file and empty text, a status with "No hay nada para compartir"
                // and 3000 is shown instead of the share action.
                if(!com.codename1.k.l.a().d(imgPath) && noteInput.p().equals(""))
                {
                    com.codename1.f.l.a status = com.codename1.f.l.a().b();
                    status.a("No hay nada para compartir");
                    status.a(com.codename1.w.w.a('\ue000', h_2.g() ? com.codename1.w.g.j.b().a("ComandoAtras") : com.codename1.w.g.j.b().a("TextoBlanco")));
                    status.a(3000);
                    status.a();
                } else
                {
                    super.a(evt);
                }
            }

        };
        shareButton.a_("ButtonMain");
        // The photo and text to share are attached when the panel is built, so text typed
        // afterwards is not part of them.
        if(com.codename1.k.l.a().d(imgPath))
            shareButton.a(imgPath, "image/png");
        if(!noteInput.p().equals(""))
            shareButton.a(noteInput.p());
        com.codename1.w.w.a(shareButton, '\ue80d', 3F);
        com.codename1.w.p headerRow = new com.codename1.w.p(new com.codename1.w.e.a(2));
        headerRow.T().b(new byte[] {
            1
        });
        headerRow.T().b(2, 2, 2, 2);
        headerRow.b("Center", noteLabel).b("East", shareButton);
        // Hides the photo area while the keyboard is up
        com.codename1.w.b.b keyboardListener = PhotoAreaToggleListener.create(noteInput, controlRow, photoArea);
        f_2 deletePhotoButton = new f_2();
        deletePhotoButton.a_("FondoAcciones");
        com.codename1.w.w.a(deletePhotoButton, '\ue872', 4F);
        // Deleting the photo removes the file and the icon. When photoArea holds a second
        // child, that child and deletePhotoButton are taken out too.
        deletePhotoButton.g(NotePhotoDeleteListener.create(this, imgPath, photoButton, photoArea, deletePhotoButton));
        // Cancel drops a note whose stored text is still empty, such as a new note never accepted,
        // and discards the typed text.
        m_2 cancelCommand = new m_2("Cancelar") {

            @Override
            public void a(com.codename1.w.b.a evt)
            {
                if(h_2.h().equals("and"))
                    com.codename1.w.s.c().b(keyboardListener);
                mainForm.d(previousBack);
                if(selectedNote.getText().equals(""))
                    notes.remove(selectedNote);
                if(noteInput.bx())
                    noteInput.cj();
                FileUtils.busy = false;
                FileUtils.reloading = false;
                // Swaps dialogShell back out for pageHost, the reverse of the pair passed at the
                // end of showExpandedNote.
                sourceContainer.b(dialogShell, pageHost, com.codename1.w.a.d.d(1, false, 300));
            }

        };
        f_2 cancelButton = new f_2();
        cancelButton.a_("ButtonMain");
        cancelButton.a(cancelCommand);
        f_2 acceptButton = new f_2("Aceptar");
        acceptButton.a_("ButtonMain");
        acceptButton.g(ExpandedNoteAcceptListener.create(this, keyboardListener, previousBack, selectedNote, noteInput, notes, layer, scanSize, pageCount, sourceContainer, dialogShell));
        com.codename1.w.p actionRow = new com.codename1.w.p(new com.codename1.w.e.d(2));
        actionRow.T().b(new byte[] {
            1
        });
        actionRow.T().b(2, 2, 0, 0);
        actionRow.d(new com.codename1.w.n[] {
            acceptButton, cancelButton
        });
        photoButton.a_("botonInvisible");
        photoButton.T().b(50, 50, 50, 50);
        photoButton.m(false);
        photoArea.r(photoButton);
        controlRow.d(new com.codename1.w.n[] {
            photoArea, actionRow
        });
        noteOverlay.b("North", headerRow).b("Center", noteInput)
                .b("South", controlRow);
        photoLayer.b("Center", noteOverlay);
        dialogShell.r(photoLayer);
        mainForm.d(cancelCommand);
        // The photo listener only acts while no photo file exists; with a photo present, a tap
        // does nothing until deletePhotoButton removes it.
        photoButton.g(PhotoPickerListener.create(this, imgPath, acceptButton, cancelButton, dialogShell, photoButton, photoArea, deletePhotoButton, noteInput));
        // keyboardListener is added only when h_2.h() is "and", and both closing paths remove it
        // under the same test.
        if(h_2.h().equals("and"))
            com.codename1.w.s.c().a(keyboardListener);
        // An existing photo is shown at once, with deletePhotoButton added to photoArea.
        if(com.codename1.k.l.a().d(imgPath))
        {
            com.codename1.w.u imgData = FileUtils.loadImage(imgPath);
            photoButton.T().a((byte)34);
            photoButton.T().a(imgData);
            photoButton.aT();
            photoArea.r(com.codename1.w.e.c.c(deletePhotoButton));
            photoArea.M();
        }
        // A detail menu still in pageContainer is taken out first, and noteTool and detailOpen are
        // reset.
        if(pageContainer.bZ() > 1)
        {
            pageContainer.b(pageContainer.h(1));
            pageContainer.M();
            FileUtils.noteTool = 0;
            detailOpen = false;
        }
        sourceContainer.a(pageHost, dialogShell, com.codename1.w.a.d.c(1, false, 300), true);
    }

    /**
     * Takes photoArea out while bx() is true and puts it back at position 0 otherwise, each only
     * when needed.
     */
    static void togglePhotoArea(com.codename1.w.aw noteInput, com.codename1.w.p controlRow, com.codename1.w.p photoArea, com.codename1.w.b.a evt)
    {
        if(noteInput.bx())
        {
            if(controlRow.w(photoArea))
                controlRow.b(photoArea);
        } else
        if(!controlRow.w(photoArea))
            controlRow.a(0, photoArea);
        controlRow.M();
    }

    static void deleteNotePhoto(PageViewer owner, String imgPath, f_2 photoButton, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.b.a evt)
    {
        if(com.codename1.k.l.a().d(imgPath))
        {
            com.codename1.k.l.a().c(imgPath);
            photoButton.T().a((com.codename1.w.aa)null);
            photoButton.aT();
            if(photoArea.bZ() > 1)
            {
                com.codename1.w.p deleteParent = deletePhotoButton.ar();
                photoArea.b(photoArea.h(1));
                deleteParent.b(deletePhotoButton);
                owner.mainForm.M();
            }
        }
    }

    /**
     * Like the cancel command of showExpandedNote but stores the typed text through saveNotes
     * first; an empty text is kept as an empty note rather than removed.
     */
    static void acceptExpandedNote(PageViewer owner, com.codename1.w.b.b keyboardListener, m_2 previousBack, Note selectedNote, com.codename1.w.aw noteInput, ArrayList<Note> notes, int layer, int scanSize, int pageCount, com.codename1.w.p sourceContainer, com.codename1.w.p dialogShell, com.codename1.w.b.a evt)
    {
        if(h_2.h().equals("and"))
            com.codename1.w.s.c().b(keyboardListener);
        owner.mainForm.d(previousBack);
        selectedNote.setText(noteInput.p());
        owner.saveNotes(notes, layer, scanSize, pageCount);
        if(noteInput.bx())
            noteInput.cj();
        FileUtils.busy = false;
        FileUtils.reloading = false;
        sourceContainer.b(dialogShell, owner.pageHost, com.codename1.w.a.d.d(1, false, 300));
    }

    /**
     * Only when no photo exists: places a camera and gallery chooser inside dialogShell and calls
     * w(false) on accept and cancel; each of the three chooser listeners calls w(true) on them and
     * removes the chooser.
     */
    static void openPhotoPicker(PageViewer owner, String imgPath, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, f_2 photoButton, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.aw noteInput, com.codename1.w.b.a evt)
    {
        if(!com.codename1.k.l.a().d(imgPath))
        {
            com.codename1.w.p pickerShell = new com.codename1.w.p(new com.codename1.w.e.a());
            com.codename1.w.p optionsRow = new com.codename1.w.p(new com.codename1.w.e.d(2));
            optionsRow.a_("ContenedorBlanco");
            com.codename1.w.p cameraOption = new com.codename1.w.p(new com.codename1.w.e.a());
            f_2 cameraButton = new f_2();
            cameraOption.s(cameraButton);
            com.codename1.w.ae cameraText = new com.codename1.w.ae("Toma una foto");
            cameraText.a_("ButtonMain");
            com.codename1.w.ae cameraIcon = new com.codename1.w.ae();
            cameraIcon.a_("botonInvisible");
            com.codename1.w.w.a(cameraIcon, '\ue3af', 15F);
            cameraOption.b("North", com.codename1.w.e.c.b(new com.codename1.w.n[] {
                cameraText
            })).b("Center", com.codename1.w.e.c.b(new com.codename1.w.n[] {
                cameraIcon
            }));
            com.codename1.w.p galleryOption = new com.codename1.w.p(new com.codename1.w.e.a());
            f_2 galleryButton = new f_2();
            galleryOption.s(galleryButton);
            com.codename1.w.ae galleryText = new com.codename1.w.ae("Elige de tu galer\u00eda");
            galleryText.a_("ButtonMain");
            com.codename1.w.ae galleryIcon = new com.codename1.w.ae();
            galleryIcon.a_("botonInvisible");
            com.codename1.w.w.a(galleryIcon, '\ue411', 15F);
            galleryOption.b("North", com.codename1.w.e.c.b(new com.codename1.w.n[] {
                galleryText
            })).b("Center", com.codename1.w.e.c.b(new com.codename1.w.n[] {
                galleryIcon
            }));
            optionsRow.d(new com.codename1.w.n[] {
                cameraOption, galleryOption
            });
            f_2 dismissButton = new f_2();
            dismissButton.a_("botonInvisible");
            acceptButton.w(false);
            cancelButton.w(false);
            pickerShell.b("South", optionsRow).b("Center", dismissButton);
            dialogShell.r(pickerShell);
            dialogShell.M();
            pickerShell.j(true);
            pickerShell.k(pickerShell.ad());
            dismissButton.g(PhotoPickerDismissListener.create(acceptButton, cancelButton, dialogShell, pickerShell));
            cameraButton.g(CameraPhotoListener.create(owner, acceptButton, cancelButton, dialogShell, pickerShell, photoButton, imgPath, photoArea, deletePhotoButton));
            galleryButton.g(GalleryPhotoListener.create(owner, acceptButton, cancelButton, dialogShell, pickerShell, noteInput, photoButton, imgPath, photoArea, deletePhotoButton));
            dialogShell.x(600);
        }
    }

    static void dismissPhotoPicker(f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, com.codename1.w.b.a dismissEvt)
    {
        acceptButton.w(true);
        cancelButton.w(true);
        dialogShell.b(pickerShell);
        dialogShell.M();
    }

    /**
     * Removes the chooser, then asks com.codename1.b.a.a for a photo path. A null path leaves the
     * note unchanged; otherwise the photo is written as "png" with 1.0 to imgPath and shown
     * through CapturedPhotoShowTask. An IOException shows "Error al capturar la foto" with 3000.
     */
    static void takeNotePhoto(PageViewer owner, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.b.a cameraEvt)
    {
        acceptButton.w(true);
        cancelButton.w(true);
        dialogShell.b(pickerShell);
        dialogShell.M();
        try
        {
            String photoPath = com.codename1.b.a.a(-1, photoButton.al());
            if(photoPath != null)
            {
                com.codename1.w.aa photo = com.codename1.w.aa.b(photoPath);
                OutputStream out = com.codename1.k.l.a().g(imgPath);
                com.codename1.w.l.c.a().b(photo, out, "png", 1.0F);
                out.close();
                h_2.a(CapturedPhotoShowTask.create(owner, photoButton, photo, photoArea, deletePhotoButton));
            }
        }
        catch(IOException ioe)
        {
            com.codename1.f.l.a status = com.codename1.f.l.a().b();
            status.a("Error al capturar la foto");
            status.a(com.codename1.w.w.a('\ue000', h_2.g() ? com.codename1.w.g.j.b().a("ComandoAtras") : com.codename1.w.g.j.b().a("TextoBlanco")));
            status.a(3000);
            status.a();
        }
    }

    /**
     * showCapturedPhoto and showPickedPhoto have identical bodies, one for each photo source.
     */
    static void showCapturedPhoto(PageViewer owner, f_2 photoButton, com.codename1.w.aa photo, com.codename1.w.p photoArea, f_2 deletePhotoButton)
    {
        photoButton.T().a((byte)34);
        photoButton.T().a(photo);
        photoButton.aT();
        photoArea.r(com.codename1.w.e.c.c(deletePhotoButton));
        owner.mainForm.M();
    }

    /**
     * When h_2.h() is "ios", noteInput.c(false) is called before the gallery opens;
     * storeGalleryPhoto calls c(true) first on every platform.
     */
    static void openGallery(PageViewer owner, f_2 acceptButton, f_2 cancelButton, com.codename1.w.p dialogShell, com.codename1.w.p pickerShell, com.codename1.w.aw noteInput, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.b.a galleryEvt)
    {
        acceptButton.w(true);
        cancelButton.w(true);
        dialogShell.b(pickerShell);
        dialogShell.M();
        if(h_2.h().equals("ios"))
            noteInput.c(false);
        h_2.a(GalleryResultListener.create(owner, noteInput, photoButton, imgPath, photoArea, deletePhotoButton), 0);
    }

    /**
     * Does nothing when the event or its i() value is null. The picked image goes through
     * c(photoButton.al()) before it is written to imgPath.
     */
    static void storeGalleryPhoto(PageViewer owner, com.codename1.w.aw noteInput, f_2 photoButton, String imgPath, com.codename1.w.p photoArea, f_2 deletePhotoButton, com.codename1.w.b.a pickedEvt)
    {
        noteInput.c(true);
        if(pickedEvt != null && pickedEvt.i() != null)
        {
            String pickedPath = (String)pickedEvt.i();
            if(pickedPath != null)
                try
                {
                    com.codename1.w.aa photo = com.codename1.w.aa.b(pickedPath).c(photoButton.al());
                    OutputStream out = com.codename1.k.l.a().g(imgPath);
                    com.codename1.w.l.c.a().b(photo, out, "png", 1.0F);
                    out.close();
                    h_2.a(PickedPhotoShowTask.create(owner, photoButton, photo, photoArea, deletePhotoButton));
                }
                catch(IOException ioe)
                {
                    com.codename1.f.l.a status = com.codename1.f.l.a().b();
                    status.a("Error al cargar la foto");
                    status.a(com.codename1.w.w.a('\ue000', h_2.g() ? com.codename1.w.g.j.b().a("ComandoAtras") : com.codename1.w.g.j.b().a("TextoBlanco")));
                    status.a(3000);
                    status.a();
                }
        }
    }

    static void showPickedPhoto(PageViewer owner, f_2 photoButton, com.codename1.w.aa photo, com.codename1.w.p photoArea, f_2 deletePhotoButton)
    {
        photoButton.T().a((byte)34);
        photoButton.T().a(photo);
        photoButton.aT();
        photoArea.r(com.codename1.w.e.c.c(deletePhotoButton));
        owner.mainForm.M();
    }

    /**
     * Builds a flat copy of the page at pageImg's size: an optional background file, pageImg, the
     * highlights, note icons and open popups, all in pageImg's pixel scale. Failures while reading
     * popups are caught and the image built so far is returned.
     */
    com.codename1.w.aa renderPageImage(com.codename1.w.aa pageImg, ArrayList<String> popupKeys, com.codename1.w.p popupLayer, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes, String imgPath)
    {
        com.codename1.w.aa img = com.codename1.w.aa.d(pageImg.j(), pageImg.k());
        // w is C() and h the page height at that width: a page 1000 by 1200 with C() 1080 has h
        // 1296.
        int w = com.codename1.w.s.c().C();
        int h = (pageImg.k() * w) / pageImg.j();
        int topOffset;
        // Same centring offset as startAutoPopups: with h_2.e() 1920 and h 1296 it is 312, taken
        // off every stored y.
        if(h_2.e() >= h)
            topOffset = (h_2.e() - h) / 2;
        else
            topOffset = 0;
        com.codename1.w.y draw = img.i();
        // When a file exists at imgPath it is passed first, at h_2.d() by h_2.e(), and pageImg
        // goes on top of it.
        if(new com.codename1.k.k(imgPath).d())
            draw.a(FileUtils.loadImage(imgPath), 0, 0, h_2.d(), h_2.e());
        draw.a(pageImg, 0, 0);
        if(!highlights.isEmpty())
        {
            for(HighlightStroke highlight : highlights)
            {
                int top = highlight.getStartY() - topOffset;
                int bottom = highlight.getEndY() - topOffset;
                com.codename1.w.c.c path = new com.codename1.w.c.c();
                // x is scaled by pageImg width over C(), for example x 100 becomes 200 with C()
                // 1080 and a page 2160 wide. y first loses the centring offset topOffset.
                int x = (highlight.getStartX() * pageImg.j()) / w;
                int x1 = (highlight.getEndX() * pageImg.j()) / w;
                // y maps back from screen rows to image rows: top 648 with pageImg 1200 high and h
                // 1296 gives 600.
                int y = (top * pageImg.k()) / h;
                int y1 = (bottom * pageImg.k()) / h;
                path.a((float)x, (float)y);
                path.b(x1, y1);
                com.codename1.w.au pen = new com.codename1.w.au();
                pen.a(22F);
                // Colour codes follow the pencil menu, 1 to 5; any other code keeps whatever
                // colour draw had before.
                switch(highlight.getColor())
                {
                case 1:
                    draw.a(com.codename1.c.a.a.g);
                    break;

                case 2:
                    draw.a(com.codename1.c.a.a.b);
                    break;

                case 3:
                    draw.a(16711680);
                    break;

                case 4:
                    draw.a(16716947);
                    break;

                case 5:
                    draw.a(com.codename1.c.a.a.f);
                    break;

                default:
                    break;
                }
                // d(120) is called before each stroke and d(255) once after the loop.
                draw.d(120);
                draw.a(path, pen);
            }

            draw.d(255);
        }
        if(!notes.isEmpty())
        {
            for(Note note : notes)
            {
                int top = note.getY() - topOffset;
                // Note icons use the same scaling as the highlights, with the icon picked by
                // colour and yellow as fallback.
                int xPos = (note.getX() * pageImg.j()) / w;
                int topPos = (top * pageImg.k()) / h;
                com.codename1.w.aa noteImg;
                switch(note.getColor())
                {
                case 1:
                    noteImg = themeResource.e("NotaAmarilla.png");
                    break;

                case 2:
                    noteImg = themeResource.e("NotaAzul.png");
                    break;

                case 3:
                    noteImg = themeResource.e("NotaRoja.png");
                    break;

                case 4:
                    noteImg = themeResource.e("NotaRosa.png");
                    break;

                case 5:
                    noteImg = themeResource.e("NotaVerde.png");
                    break;

                default:
                    noteImg = themeResource.e("NotaAmarilla.png");
                    break;
                }
                draw.a(noteImg, xPos, topPos);
            }

        }
        try
        {
            if(!popupKeys.isEmpty())
            {
                // Popups are read from child 1 of popupLayer onward. Each child's first element
                // needs bF() holding comma-separated integers: two for a com.codename1.w.ae, four
                // for a com.codename1.w.p or com.codename1.f.c.
                for(int i = 1; i < popupLayer.bZ(); i++)
                {
                    com.codename1.w.p root = (com.codename1.w.p)popupLayer.h(i);
                    if(root.h(0) instanceof com.codename1.w.ae)
                    {
                        com.codename1.w.ae label = (com.codename1.w.ae)root.h(0);
                        if(label.bF() != null)
                        {
                            String bounds[] = com.codename1.k.y.b(label.bF(), ",");
                            draw.a(label.bj().d(), Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]));
                        }
                    } else
                    if(root.h(0) instanceof com.codename1.w.p)
                    {
                        com.codename1.w.p atPanel = (com.codename1.w.p)root.h(0);
                        if(atPanel.bF() != null)
                        {
                            String bounds[] = com.codename1.k.y.b(atPanel.bF(), ",");
                            if(atPanel.h(0) instanceof com.codename1.w.ae)
                                draw.a(((com.codename1.w.ae)atPanel.h(0)).bj().d(), Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]), Integer.parseInt(bounds[2]), Integer.parseInt(bounds[3]));
                        }
                    } else
                    if(root.h(0) instanceof com.codename1.f.c)
                    {
                        com.codename1.f.c imageViewer = (com.codename1.f.c)root.h(0);
                        if(imageViewer.bF() != null)
                        {
                            String bounds[] = com.codename1.k.y.b(imageViewer.bF(), ",");
                            draw.a(imageViewer.h(), Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]), Integer.parseInt(bounds[2]), Integer.parseInt(bounds[3]));
                        }
                    }
                }

            }
        }
        catch(IndexOutOfBoundsException ioob)
        {
            // Either failure sets needsRefresh and ready and falls through to return img as built
            // so far.
            needsRefresh = true;
            ready = true;
            System.err.println("Index Out of Bounds 3");
        }
        catch(NullPointerException npe)
        {
            needsRefresh = true;
            ready = true;
            System.err.println("Null Pointer 3");
        }
        return img;
    }

    /**
     * pictureIndex is 0-based, so the carousel opens at IMG<pictureIndex + 1>.png. Nothing is
     * shown if that file does not exist.
     */
    void showImageCarousel(ArrayList<Integer> imageNums, int pictureIndex)
    {
        // Shared with CarouselBackCommand.
        Boolean carouselShown[] = {
            Boolean.valueOf(true)
        };
        String basePath = contentPath + "IMG" + (pictureIndex + 1) + ".png";
        // Every slot starts as this fallback; only a window of up to three slots around the
        // selection holds a real image.
        com.codename1.w.aa fallback = themeResource.e("Image.png");
        if(com.codename1.k.l.a().d(basePath))
        {
            // f returns h_2.d() by h_2.e().
            com.codename1.w.p photoWindow = new com.codename1.w.p(new com.codename1.w.e.a()) {

                @Override
                protected com.codename1.w.c.a f()
                {
                    return new com.codename1.w.c.a(h_2.d(), h_2.e());
                }

            };
            photoWindow.a_("ContenedorNegroSinMargen");
            com.codename1.w.e.a swipeLayout = new com.codename1.w.e.a();
            swipeLayout.a(3);
            com.codename1.w.p swipeWrapper = new com.codename1.w.p(swipeLayout);
            swipeWrapper.a_("ContenedorZoomMargen");
            ArrayList<com.codename1.w.aa> imageLabels = new ArrayList<>();
            for(Integer imageNum : imageNums)
                imageLabels.add(fallback);

            com.codename1.w.f.b carouselList = new com.codename1.w.f.b<>(imageLabels);
            // A tap without drag moves one image: inside the left sixth of ab() it goes back,
            // inside the right sixth forward. With ab() 1080 that is x below 180 or above 900. The
            // drag flag is reset on every release.
            com.codename1.f.c photoFrame = new com.codename1.f.c() {

                Boolean dragged = false;

                @Override
                public void d(int x, int y)
                {
                    super.d(x, y);
                    dragged = true;
                }

                @Override
                public void b(int x, int y)
                {
                    super.b(x, y);
                    if(!dragged.booleanValue())
                        if(x < ab() / 6)
                        {
                            if(carouselList.b() > 0)
                                carouselList.c(carouselList.b() - 1);
                        } else
                        if(x > ab() - ab() / 6 && carouselList.b() < carouselList.a() - 1)
                            carouselList.c(carouselList.b() + 1);
                    dragged = false;
                }

            };
            photoFrame.a(false);
            photoFrame.b(false);
            photoFrame.a(carouselList);
            photoFrame.b(0);
            photoFrame.a_("Invisible");
            // With imageNums [4, 5, 6, 7] and pictureIndex 5, slots 1 to 3 are loaded. With
            // pictureIndex 3, firstSlot starts at -1, so only slots 0 and 1 are loaded.
            int firstSlot = imageNums.indexOf(pictureIndex + 1) - 1;
            int slotCount = 3;
            while(firstSlot < 0) 
            {
                firstSlot++;
                slotCount--;
            }
            // When pictureIndex + 1 is not in imageNums, firstSlot starts at -2 and only slot 0 is
            // loaded.
            if(firstSlot <= imageLabels.size() - 1)
            {
                for(int loaded = 0; loaded < slotCount && firstSlot <= imageLabels.size() - 1; firstSlot++, loaded++)
                    setCarouselImage(firstSlot, contentPath + "IMG" + String.valueOf(imageNums.get(firstSlot)) + ".png", carouselList);

                // Selects the slot of the requested picture.
                carouselList.c(imageNums.indexOf(Integer.valueOf(pictureIndex + 1)));
                com.codename1.w.ae previousArrow = new com.codename1.w.ae();
                com.codename1.w.ae nextArrow = new com.codename1.w.ae();
                previousArrow.a_("Invisible");
                nextArrow.a_("Invisible");
                com.codename1.w.w.a(previousArrow, '\ue408');
                com.codename1.w.w.a(nextArrow, '\ue409');
                swipeWrapper.a("Center", photoFrame);
                // Arrows are added only where a neighbour exists.
                if(carouselList.b() > 0)
                    swipeWrapper.a("West", previousArrow);
                if(carouselList.b() < carouselList.a() - 1)
                    swipeWrapper.a("East", nextArrow);
                // The title counts from 1: slot 2 of 5 reads "3 de 5".
                CarouselBackCommand backAct = new CarouselBackCommand(this, carouselList.b() + 1 + " de " + carouselList.a(), carouselShown, photoWindow);
                mainForm.d(backAct);
                f_2 backButton = new f_2();
                backButton.a(backAct);
                backButton.a_("LabelPaquete");
                com.codename1.w.w.a(backButton, '\ue5cd');
                mainForm.di();
                com.codename1.w.p mediaHeader = new com.codename1.w.p(new com.codename1.w.e.a());
                mediaHeader.a_("ContenedorZoomMargen");
                mediaHeader.a("West", backButton);
                // Keeps only the images around the selected one loaded and updates the arrows
                carouselList.a(CarouselSelectionListener.create(this, carouselList, fallback, imageNums, backButton, swipeWrapper, previousArrow, nextArrow));
                try
                {
                    photoWindow.a("Center", swipeWrapper);
                    photoWindow.a("North", mediaHeader);
                    // x() is called on every registered player, not only this page's, whenever the
                    // table has a key for pageIndex.
                    if(mediaPlayers.containsKey(pageIndex))
                    {
                        Enumeration<com.codename1.media.d> players = mediaPlayers.elements();
                        while(players.hasMoreElements()) 
                        {
                            com.codename1.media.d player = players.nextElement();
                            if(player != null)
                                player.x();
                        }
                    }
                    // CarouselOpenTask runs openCarousel. If aU() yields null the
                    // NullPointerException is ignored and the carousel is not shown, though ready
                    // is still set.
                    aU().a(CarouselOpenTask.create(this, photoWindow));
                }
                catch(NullPointerException ignored) { }
                ready = true;
            }
        }
    }

    /**
     * Keeps a window of three images around the selection: moving from 3 to 4 resets slot 2 to the
     * fallback and loads slot 5, so slots 3 to 5 hold real images. Then the title and the arrows
     * are brought up to date.
     */
    static void onCarouselSelection(PageViewer owner, com.codename1.w.f.b carouselList, com.codename1.w.aa fallback, ArrayList<Integer> imageNums, f_2 backButton, com.codename1.w.p swipeWrapper, com.codename1.w.ae previousArrow, com.codename1.w.ae nextArrow, int oldIndex, int newIndex)
    {
        if(newIndex != oldIndex)
        {
            if(newIndex > oldIndex)
            {
                if(oldIndex - 1 >= 0)
                    carouselList.a(oldIndex - 1, fallback);
                if(newIndex + 1 < carouselList.a())
                    owner.setCarouselImage(newIndex + 1, owner.contentPath + "IMG" + imageNums.get(newIndex + 1) + ".png", carouselList);
            } else
            {
                if(oldIndex + 1 < carouselList.a())
                    carouselList.a(oldIndex + 1, fallback);
                if(newIndex - 1 >= 0)
                    owner.setCarouselImage(newIndex - 1, owner.contentPath + "IMG" + imageNums.get(newIndex - 1) + ".png", carouselList);
            }
            backButton.c(carouselList.b() + 1 + " de " + carouselList.a());
            // At the first slot the previous arrow goes and the next arrow is ensured when there
            // is more than one image; at the last slot the reverse; in between both are ensured,
            // and an IllegalArgumentException from adding is ignored.
            if(carouselList.b() == 0)
            {
                if(swipeWrapper.w(previousArrow))
                {
                    swipeWrapper.b(previousArrow);
                    owner.mainForm.M();
                }
                if(carouselList.a() > 1 && !swipeWrapper.w(nextArrow))
                    swipeWrapper.a("East", nextArrow);
            } else
            if(carouselList.b() == carouselList.a() - 1)
            {
                if(swipeWrapper.w(nextArrow))
                {
                    swipeWrapper.b(nextArrow);
                    owner.mainForm.M();
                }
                if(carouselList.a() > 1 && !swipeWrapper.w(previousArrow))
                    swipeWrapper.a("West", previousArrow);
            } else
            {
                if(!swipeWrapper.w(previousArrow))
                    try
                    {
                        swipeWrapper.a("West", previousArrow);
                    }
                    catch(IllegalArgumentException ignored) { }
                if(!swipeWrapper.w(nextArrow))
                    try
                    {
                        swipeWrapper.a("East", nextArrow);
                    }
                    catch(IllegalArgumentException ignored) { }
                owner.mainForm.M();
            }
        }
    }

    /**
     * pageHost.c(false) is called first, then photoWindow is added with k(photoWindow.ad()) and
     * pageContainer.x(300), the same sequence showMedia uses.
     */
    static void openCarousel(PageViewer owner, com.codename1.w.p photoWindow)
    {
        owner.pageHost.c(false);
        owner.pageContainer.r(photoWindow);
        owner.mainForm.M();
        photoWindow.j(true);
        photoWindow.k(photoWindow.ad());
        owner.pageContainer.x(300);
    }

    private void setCarouselImage(int slot, String imagePath, com.codename1.w.f.b carouselList)
    {
        carouselList.a(slot, FileUtils.loadImage(imagePath));
    }

    /**
     * Opens a panel with one media file and a close button. A name with "@" passes c(true) to the
     * component, so "clip.mp4@x" plays clip.mp4 that way.
     */
    void showMedia(String mediaName)
    {
        Boolean fullscreenMode = Boolean.valueOf(false);
        if(mediaName.indexOf("@") > -1)
        {
            fullscreenMode = Boolean.valueOf(true);
            mediaName = com.codename1.k.y.b(mediaName, "@")[0];
        }
        String mediaPath = contentPath + mediaName;
        com.codename1.media.d reviewMediaPlayer[] = {
            null
        };
        com.codename1.w.p mediaContainer = new com.codename1.w.p(new com.codename1.w.e.a());
        mediaContainer.a_("ContenedorZoomMargen");
        mediaContainer.g("Navegador");
        f_2 closeBtn = new f_2();
        closeBtn.a_("Invisible");
        com.codename1.w.w.a(closeBtn, '\ue5cd');
        com.codename1.w.p btnRowPanel = new com.codename1.w.p(new com.codename1.w.e.a());
        btnRowPanel.b("West", closeBtn);
        mediaContainer.b("North", btnRowPanel);
        // createMediaPlayer returns null when the player cannot be made; the component is built
        // with that value anyway.
        reviewMediaPlayer[0] = createMediaPlayer(mediaPath, fullscreenMode, mediaContainer);
        com.codename1.f.f videoComponent = new com.codename1.f.f(reviewMediaPlayer[0]);
        videoComponent.a_("ContenedorZoomMargen");
        videoComponent.b(true);
        videoComponent.c(fullscreenMode.booleanValue());
        videoComponent.d(false);
        mediaContainer.b("Center", videoComponent);
        mediaContainer.M();
        // Calls y() on the player and drops it, clears FileUtils.busy and passes backCommand to
        // mainForm.d. If h_2.f() changed meanwhile, the page is rebuilt through a new
        // PublicationForm with orientationState 2, so setupPage rescales savedScroll; otherwise
        // the panel is taken out and pageHost.c(true) is called.
        m_2 closeCommand = new m_2("") {

            @Override
            public void a(com.codename1.w.b.a evt)
            {
                FileUtils.busy = false;
                if(reviewMediaPlayer[0] != null)
                {
                    reviewMediaPlayer[0].y();
                    reviewMediaPlayer[0] = null;
                }
                mainForm.d(backCommand);
                if(lastOrientation.booleanValue() != h_2.f())
                {
                    lastOrientation = Boolean.valueOf(h_2.f());
                    orientationState = 2;
                    returnPage = pageIndex;
                    mainForm.b(com.codename1.w.a.d.d(1, false, 300));
                    new PublicationForm(bookRoot, 1, bookId, false, 0).cl();
                } else
                {
                    pageContainer.M();
                    mediaContainer.k(mediaContainer.ad());
                    mediaContainer.j(true);
                    pageContainer.v(300, 255);
                    pageContainer.b(mediaContainer);
                    pageHost.c(true);
                }
            }

        };
        closeBtn.a(closeCommand);
        com.codename1.w.w.a(closeBtn, '\ue5cd');
        // closeCommand also goes to mainForm.d; its own action passes backCommand to mainForm.d
        // again.
        mainForm.d(closeCommand);
        pageHost.c(false);
        pageContainer.r(mediaContainer);
        mainForm.M();
        mediaContainer.j(true);
        mediaContainer.k(mediaContainer.ad());
        pageContainer.x(300);
        // busy stays set until one of the close paths clears it, keeping showDetailMenu shut.
        FileUtils.busy = true;
    }

    /**
     * Returns null when the player cannot be created. The completion callback only closes the
     * panel when not in fullscreen, as its close button does.
     */
    private com.codename1.media.d createMediaPlayer(String source, Boolean fullscreenMode, com.codename1.w.p mediaContainer)
    {
        com.codename1.media.d mediaPlayer[] = {
            null
        };
        try
        {
            // Runs when playback finishes
            mediaPlayer[0] = com.codename1.w.s.c().a(source, true, MediaFinishedTask.create(this, fullscreenMode, mediaPlayer, mediaContainer));
            mediaPlayer[0].f(true);
            mediaPlayer[0].C().a_("ContenedorZoomMargen");
        }
        catch(IOException ignored) { }
        return mediaPlayer[0];
    }

    /**
     * Repeats the close command of showMedia, but only when not in fullscreen mode; in fullscreen
     * mode this callback changes nothing.
     */
    static void onMediaFinished(PageViewer owner, Boolean fullscreenMode, com.codename1.media.d mediaPlayer[], com.codename1.w.p mediaContainer)
    {
        if(!fullscreenMode.booleanValue())
        {
            FileUtils.busy = false;
            if(mediaPlayer[0] != null)
            {
                mediaPlayer[0].y();
                mediaPlayer[0] = null;
            }
            owner.mainForm.d(owner.backCommand);
            if(owner.lastOrientation.booleanValue() != h_2.f())
            {
                owner.lastOrientation = Boolean.valueOf(h_2.f());
                owner.orientationState = 2;
                owner.returnPage = owner.pageIndex;
                owner.mainForm.b(com.codename1.w.a.d.d(1, false, 300));
                new PublicationForm(owner.bookRoot, 1, owner.bookId, false, 0).cl();
            } else
            {
                owner.pageContainer.M();
                mediaContainer.k(mediaContainer.ad());
                mediaContainer.j(true);
                owner.pageContainer.v(300, 255);
                owner.pageContainer.b(mediaContainer);
                owner.pageHost.c(true);
            }
        }
    }

    /**
     * Replaces layerWidget with a fresh page built from imagePath, using the transition named by
     * effect: flip 400 ms, fade 600 ms, the four slides 400 ms. The parent gets a
     * com.codename1.w.e.c before the swap and the new widget's parent a com.codename1.w.e.e after
     * it.
     */
    void showWithTransition(int layerHeights[], ArrayList<Integer> pictureNumbers, com.codename1.w.ae layerWidget, Hotspot clickRegions[], String imagePath, 
            int pageCount, int layerIndex, String effect, Boolean alignTop)
    {
        // The page is built before effect is checked, so an unknown effect still builds it and
        // adds its scroll listener but swaps nothing; ready is set only when the image loads.
        f_2 pageWidget = buildImagePage(layerHeights, pictureNumbers, clickRegions, pageCount, layerIndex, imagePath, Boolean.valueOf(true), alignTop.booleanValue());
        com.codename1.w.u pageImage = FileUtils.loadImage(imagePath);
        if(pageImage != null)
        {
            pageWidget.bj().a(pageImage);
            switch(effect)
            {
            case "none": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, com.codename1.w.a.d.c(), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            case "flip": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, new com.codename1.w.a.f(com.codename1.c.a.a.c, 400), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            case "fade": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, com.codename1.w.a.d.a(600), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            case "downslide": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, com.codename1.w.a.d.b(1, true, 400), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            case "upslide": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, com.codename1.w.a.d.b(1, false, 400), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            case "leftslide": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, com.codename1.w.a.d.b(0, true, 400), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            case "rightslide": 
                layerWidget.ar().a(new com.codename1.w.e.c());
                layerWidget.ar().a(layerWidget, pageWidget, com.codename1.w.a.d.b(0, false, 400), true);
                pageWidget.ar().a(new com.codename1.w.e.e());
                break;

            default:
                break;
            }
            ready = true;
        }
    }

    /**
     * Builds one popup over the page. croppedImage is the page region under the popup, shown
     * before the transition. The popup shows imgData and can be dragged. Returns the
     * animation, or null when the popup image is missing or empty, or when the crop failed.
     */
    com.codename1.w.a.e buildPopupAnimation(com.codename1.w.p flipContainer, com.codename1.w.p popupContainer, Boolean dismissFlag[], int builtScrollY, String imgPath, ArrayList<String> popupKeys, 
            int x, int y, int px, int py, int popY, Hotspot clickRegions[], com.codename1.w.p layerGroup, com.codename1.w.aa pageImage, String action, int topLayer, int topMargin, 
            int srcX, int srcY, int srcW, int srcH, ArrayList<HighlightStroke> highlights, ArrayList<Note> notes)
    {
        Boolean valid[] = {
            Boolean.valueOf(true)
        };
        com.codename1.w.a.e anim[] = new com.codename1.w.a.e[1];
        int top = popY - 1;
        Boolean enabled[] = {
            Boolean.valueOf(false)
        };
        // Actions with more than two "+" fields set enabled, which later gives popup D(true).
        if(com.codename1.k.y.b(action, "+").length > 2)
            enabled[0] = Boolean.valueOf(true);
        com.codename1.w.u imgData = FileUtils.loadImage(imgPath);
        if(imgData == null || imgData.k() == 0)
        {
            needsRefresh = true;
            ready = true;
            System.out.println("NULL 1");
            return null;
        }
        imgData.c(imgPath);
        boolean popupAlreadyShown = false;
        // If layerGroup already holds a panel whose first child shows an image with the same d() as
        // imgData, that panel is removed first. In that case popupKeys gets no new entry.
        for(int i = 0; i < layerGroup.bZ(); i++)
        {
            if(!(layerGroup.h(i) instanceof com.codename1.w.p))
                continue;
            com.codename1.w.p panel = (com.codename1.w.p)layerGroup.h(i);
            if(panel.bZ() <= 0 || !(panel.h(0) instanceof f_2))
                continue;
            com.codename1.w.aa bgImg = ((f_2)panel.h(0)).bj().d();
            if(bgImg != null && bgImg.d() != null && bgImg.d().equals(imgData.d()))
            {
                layerGroup.b(panel);
                popupAlreadyShown = true;
                System.out.println("Ya existe");
                break;
            }
        }

        int pageWidth = pageImage.j();
        int pageHeight = pageImage.k();
        // The popup is scaled by the same factor as the page, and the product is taken in int
        // before the float store. With h_2.d() 1080, a page 2160 wide and a popup 400 wide by 300
        // high, popupWidth is 200 and popupHeight keeps the ratio at 150.
        float popupWidth[] = {
            (h_2.d() * imgData.j()) / pageWidth
        };
        float popupHeight[] = {
            (imgData.k() * popupWidth[0]) / imgData.j()
        };
        // The top passed in is one pixel above popY, but never below 0.
        if(top < 0)
            top = 0;
        final int popupTop = top;
        // scanSize is the page's height at h_2.d() wide; scaledY converts the source y to it with
        // integer division before the float store: y 600, scanSize 1296 and pageHeight 1200 give
        // 648.
        int scanSize = (h_2.d() * pageHeight) / pageWidth;
        String popKey = x + "," + y;
        // A replaced popup keeps its old key, so popupKeyIndex, the last index of popupKeys, is
        // this popup's own entry only when a key was added here.
        if(!popupAlreadyShown)
            popupKeys.add(x + "," + y);
        float scaledY = (y * scanSize) / pageHeight;
        int popupKeyIndex = popupKeys.size() - 1;
        com.codename1.w.aa flipImage[] = {
            null
        };
        com.codename1.w.aa croppedImage[] = {
            null
        };
        // popupX, popupY, pressX, pressY and popupLayerY are one-slot holders shared by PopupView
        // and PopupDragListener.
        int popupX[] = {
            px
        };
        int pressX[] = {
            0
        };
        int popupY[] = {
            popupTop
        };
        int pressY[] = {
            0
        };
        int popupLayerY[] = {
            (int)scaledY
        };
        if(valid[0].booleanValue())
            try
            {
                // The crop is taken from the page at the popup's source position and size; a crop
                // past the page edge marks the popup invalid.
                croppedImage[0] = pageImage.a(x, y, imgData.j(), imgData.k(), true);
            }
            catch(ArrayIndexOutOfBoundsException | IllegalArgumentException ex)
            {
                System.err.println("ERROR!! Image is bigger than screen");
                valid[0] = Boolean.valueOf(false);
            }
        float hotspotLeft = 0.0F;
        float hotspotRight = 0.0F;
        float hotspotTop = 0.0F;
        float hotspotBottom = 0.0F;
        String imageUrl[] = {
            ""
        };
        // Only the first click region counts. Its corners are scaled from popup pixels to shown
        // pixels and offset by px and py: startX 100 on a popup 400 wide shown 200 wide gives 50 +
        // px.
        if(clickRegions != null)
        {
            hotspotLeft = (clickRegions[0].getStartX() * (int)popupWidth[0]) / imgData.j() + px;
            hotspotRight = (clickRegions[0].getEndX() * (int)popupWidth[0]) / imgData.j() + px;
            hotspotTop = (clickRegions[0].getStartY() * (int)popupHeight[0]) / imgData.k() + py;
            hotspotBottom = (clickRegions[0].getEndY() * (int)popupHeight[0]) / imgData.k() + py;
            imageUrl[0] = clickRegions[0].getAction();
        }
        double leftEdge = hotspotLeft;
        double rightEdge = hotspotRight;
        double topEdge[] = {
            hotspotTop
        };
        double bottomEdge[] = {
            hotspotBottom
        };
        f_2 popup = new PopupView(this, pressX, pressY, enabled, layerGroup, topEdge, bottomEdge, builtScrollY, leftEdge, popupX, px, rightEdge, popupY, popupTop, imageUrl, popupKeys, popKey, valid, popupWidth, popupHeight, 
                action, pageImage, pageWidth, popupLayerY, scanSize, croppedImage, imgData, flipImage, popupContainer, srcW, srcH, srcX, srcY, flipContainer, imgPath, topLayer, highlights, notes);
        popup.g(x + "," + y);
        if(enabled[0].booleanValue())
            popup.D(true);
        popup.a_("VistaImagen");
        popup.T().a(imgData);
        popup.T().a((byte)33);
        if(valid[0].booleanValue())
        {
            f_2 popupOverlay = new f_2() {

                @Override
                protected com.codename1.w.c.a f()
                {
                    return new com.codename1.w.c.a((int)popupWidth[0], (int)popupHeight[0]);
                }

            };
            popupOverlay.a_("PopImagen");
            // Only flip, fade and zoom, with or without the auto prefix, show the cropped page
            // region first. Flip and zoom also add an empty image of the popup's size to
            // flipContainer.
            if(action.startsWith("popflip") || action.startsWith("autopopflip") || action.startsWith("popfade") || action.startsWith("autopopfade") || action.startsWith("popzoom") || action.startsWith("autopopzoom"))
            {
                popupOverlay.T().a(croppedImage[0]);
                if(action.startsWith("popflip") || action.startsWith("autopopflip") || action.startsWith("popzoom") || action.startsWith("autopopzoom"))
                {
                    // Flip places the blank image of popupWidth by popupHeight at px, popupTop;
                    // zoom uses srcW by srcH at srcX, srcY instead.
                    if(!action.startsWith("popzoom") && !action.startsWith("autopopzoom"))
                    {
                        flipImage[0] = com.codename1.w.aa.d((int)popupWidth[0], (int)popupHeight[0]);
                        flipContainer.a(new PopPosition(new com.codename1.w.c.a((int)popupWidth[0], (int)popupHeight[0]), px, popupTop));
                    } else
                    {
                        flipImage[0] = com.codename1.w.aa.d(srcW, srcH);
                        flipContainer.a(new PopPosition(new com.codename1.w.c.a(srcW, srcH), srcX, srcY));
                    }
                    f_2 flipButton = new f_2(flipImage[0]);
                    flipButton.a_("PopImagen");
                    flipContainer.a(flipButton);
                }
            }
            try
            {
                // Zoom actions place popup itself at the source rectangle; all others place the
                // overlay at px, popupTop and swap the popup in later.
                if(!action.startsWith("popzoom") && !action.startsWith("autopopzoom"))
                {
                    popupContainer.a(new PopPosition(new com.codename1.w.c.a((int)popupWidth[0], (int)popupHeight[0]), px, popupTop));
                    popupContainer.a(popupOverlay);
                } else
                {
                    popupContainer.a(new PopPosition(new com.codename1.w.c.a(srcW, srcH), srcX, srcY));
                    popupContainer.a(popup);
                }
                // flipContainer goes in before popupContainer, so the popup comes after its flip
                // image.
                layerGroup.r(flipContainer);
                layerGroup.r(popupContainer);
                layerGroup.M();
                try
                {
                    // PopupTransitionTask runs startPopupTransition. When aU() yields null, the
                    // catch repeats that method's chain directly.
                    layerGroup.aU().a(PopupTransitionTask.create(action, anim, popupContainer, popupOverlay, popup, popupWidth, popupHeight, px, popupTop));
                }
                catch(NullPointerException npe)
                {
                    System.err.println("ERROR AUTO ANIMATION");
                    if(action.startsWith("popnone") || action.startsWith("autopopnone"))
                        anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c());
                    else
                    if(action.startsWith("popfade") || action.startsWith("autopopfade"))
                        anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.a(600));
                    else
                    if(action.startsWith("popflip") || action.startsWith("autopopflip"))
                        anim[0] = popupContainer.c(popupOverlay, popup, new com.codename1.w.a.f(com.codename1.c.a.a.c, 300));
                    else
                    if(action.startsWith("popdownslide") || action.startsWith("autopopdownslide"))
                        anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(1, true, 300));
                    else
                    if(action.startsWith("popupslide") || action.startsWith("autopopupslide"))
                        anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(1, false, 300));
                    else
                    if(action.startsWith("popleftslide") || action.startsWith("autopopleftslide"))
                        anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(0, true, 300));
                    else
                    if(action.startsWith("poprightslide") || action.startsWith("autopoprightslide"))
                        anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(0, false, 300));
                    else
                    if(action.startsWith("popzoom") || action.startsWith("autopopzoom"))
                    {
                        popupContainer.a(new PopPosition(new com.codename1.w.c.a((int)popupWidth[0], (int)popupHeight[0]), px, popupTop));
                        anim[0] = popupContainer.z(400);
                    }
                }
            }
            catch(IllegalArgumentException ex)
            {
                // On failure both containers are taken out and reloadPending, returnPage and
                // savedScroll are set, so the next setupPage restores this scroll through
                // resetState.
                layerGroup.b(popupContainer);
                if(layerGroup.w(flipContainer))
                    layerGroup.b(flipContainer);
                layerGroup.M();
                needsRefresh = true;
                ready = true;
                reloadPending = true;
                returnPage = pageIndex;
                savedScroll = layerGroup.ar().aI();
                mainForm.b(com.codename1.w.a.d.c());
            }
        } else
        {
            // Without a crop there is no overlay or transition: popup goes straight into
            // popupContainer.
            popupContainer.r(popup);
            layerGroup.r(popupContainer);
            mainForm.M();
        }
        // Drags the popup and stores its new position in page coordinates
        popup.i(PopupDragListener.create(this, pressX, popupX, pressY, popupY, popupLayerY, popupWidth, topMargin, popupHeight, scanSize, popupContainer, pageImage, popupKeys, popupKeyIndex));
        needsRefresh = true;
        ready = true;
        if(valid[0].booleanValue())
        {
            // A valid popup whose anim[0] is still null sets dismissFlag; startAutoPopups keeps
            // only non-null results.
            if(anim[0] == null)
                dismissFlag[0] = Boolean.valueOf(true);
            return anim[0];
        } else
        {
            needsRefresh = true;
            ready = true;
            System.out.println("NULL 4");
            return null;
        }
    }

    /**
     * Fade takes 600 ms, flip and the four slides 300 ms, and zoom z(400).
     */
    static void startPopupTransition(String action, com.codename1.w.a.e anim[], com.codename1.w.p popupContainer, f_2 popupOverlay, f_2 popup, float popupWidth[], float popupHeight[], int px, int popupTop)
    {
        // The prefix of action picks the transition. "popzoom" first moves
        // popupContainer to the scaled rectangle and uses z(400) instead of a
        // swap. Prefixes that match none of these leave anim[0] null.
        if(action.startsWith("popnone") || action.startsWith("autopopnone"))
            anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c());
        else
        if(action.startsWith("popfade") || action.startsWith("autopopfade"))
            anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.a(600));
        else
        if(action.startsWith("popflip") || action.startsWith("autopopflip"))
            anim[0] = popupContainer.c(popupOverlay, popup, new com.codename1.w.a.f(com.codename1.c.a.a.c, 300));
        else
        if(action.startsWith("popdownslide") || action.startsWith("autopopdownslide"))
            anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(1, true, 300));
        else
        if(action.startsWith("popupslide") || action.startsWith("autopopupslide"))
            anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(1, false, 300));
        else
        if(action.startsWith("popleftslide") || action.startsWith("autopopleftslide"))
            anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(0, true, 300));
        else
        if(action.startsWith("poprightslide") || action.startsWith("autopoprightslide"))
            anim[0] = popupContainer.c(popupOverlay, popup, com.codename1.w.a.d.c(0, false, 300));
        else
        if(action.startsWith("popzoom") || action.startsWith("autopopzoom"))
        {
            popupContainer.a(new PopPosition(new com.codename1.w.c.a((int)popupWidth[0], (int)popupHeight[0]), px, popupTop));
            anim[0] = popupContainer.z(400);
        }
    }

    static void dragPopup(PageViewer owner, int pressX[], int popupX[], int pressY[], int popupY[], int popupLayerY[], float popupWidth[], int topMargin, float popupHeight[], int scanSize, com.codename1.w.p popupContainer, com.codename1.w.aa pageImage, ArrayList<String> popupKeys, int popupKeyIndex, com.codename1.w.b.a evt)
    {
        // The grab offsets keep the point first touched under the finger: pressed 40 px right of
        // the popup's left edge, it stays 40 px from it.
        int grabX = pressX[0] - popupX[0];
        int grabY = pressY[0] - popupY[0];
        int grabLayerY = pressY[0] - popupLayerY[0];
        popupX[0] = evt.n() - grabX;
        // x is kept in [0, h_2.d() - popupWidth]. y is kept in [topMargin, topMargin + scanSize -
        // popupHeight]. popupLayerY is the same y without topMargin, kept in [0, scanSize - popupHeight].
        if(popupX[0] < 0)
            popupX[0] = 0;
        if(popupX[0] + popupWidth[0] > h_2.d())
            popupX[0] = h_2.d() - (int)popupWidth[0];
        popupY[0] = evt.o() - grabY;
        if(popupY[0] < topMargin)
            popupY[0] = topMargin;
        if((popupY[0] - topMargin) + popupHeight[0] > scanSize)
            popupY[0] = (scanSize - (int)popupHeight[0]) + topMargin;
        popupLayerY[0] = evt.o() - grabLayerY;
        if(popupLayerY[0] < 0)
            popupLayerY[0] = 0;
        if(popupLayerY[0] + popupHeight[0] > scanSize)
            popupLayerY[0] = scanSize - (int)popupHeight[0];
        popupContainer.a(new PopPosition(new com.codename1.w.c.a((int)popupWidth[0], (int)popupHeight[0]), popupX[0], popupY[0]));
        popupContainer.M();
        // The key goes back to page-image pixels: popupX 540 with j() 2160 and h_2.d() 1080 gives
        // 1080, popupLayerY 300 with k() 2400 and scanSize 1200 gives 600, so the entry becomes
        // "1080,600".
        popupKeys.set(popupKeyIndex, (popupX[0] * pageImage.j()) / h_2.d() + "," + (popupLayerY[0] * pageImage.k()) / scanSize);
        if(!owner.detailOpen)
            owner.pageHost.c(true);
    }

    /**
     * Opens a slideshow page over a rectangle given in action as "...+x1,y1-_x2,y2". The same
     * rectangle is not opened twice while its key "x,y,w,h" is in openSlideshowKeys, and closing
     * removes the key.
     */
    void showPopupPage(String action, com.codename1.w.p backPanel, int shownHeight, int imageHeight, int topOffset, ArrayList<String> openSlideshowKeys, boolean isAutoShow)
    {
        ready = true;
        // SlideshowSpec receives what it needs to build the page layer; this method only places
        // it.
        SlideshowSpec spec = new SlideshowSpec(action, imageScale, shownHeight, imageHeight, topOffset, contentPath, pageIndex, pageData.length, hasCover);
        String rectangle = com.codename1.k.y.b(action, "+")[1];
        String topLeft = com.codename1.k.y.b(rectangle, "-_")[0];
        String bottomRight = com.codename1.k.y.b(rectangle, "-_")[1];
        int x1 = Integer.parseInt(com.codename1.k.y.b(topLeft, ",")[0]);
        int y1 = Integer.parseInt(com.codename1.k.y.b(topLeft, ",")[1]);
        int x2 = Integer.parseInt(com.codename1.k.y.b(bottomRight, ",")[0]);
        int y2 = Integer.parseInt(com.codename1.k.y.b(bottomRight, ",")[1]);
        // Horizontal values are scaled by C() / imageScale, for example x 768 with C() 1080 and
        // imageScale 1536 gives 540. Vertical values are scaled by shownHeight / imageHeight plus
        // topOffset.
        int left = (com.codename1.w.s.c().C() * x1) / imageScale;
        int right = (com.codename1.w.s.c().C() * x2) / imageScale;
        int top = (y1 * shownHeight) / imageHeight + topOffset;
        int height = ((y2 * shownHeight) / imageHeight + topOffset) - top;
        // The key is in source pixels: "100,200-_400,500" gives "100,200,300,300".
        if(!openSlideshowKeys.contains(x1 + "," + y1 + "," + (x2 - x1) + "," + (y2 - y1)))
        {
            openSlideshowKeys.add(x1 + "," + y1 + "," + (x2 - x1) + "," + (y2 - y1));
            String thisKey = x1 + "," + y1 + "," + (x2 - x1) + "," + (y2 - y1);
            com.codename1.w.p layer = spec.buildPage();
            // An automatic show gets no close button, so its key stays in openSlideshowKeys.
            if(isAutoShow)
            {
                backPanel.r(layer);
                if(!hasCover)
                    backPanel.M();
            } else
            {
                com.codename1.w.p dialogShell = new com.codename1.w.p(new com.codename1.w.e.a());
                f_2 closeButton = new f_2();
                closeButton.a_("cierraPopNavega");
                com.codename1.w.p rightSpacer = new com.codename1.w.p(new com.codename1.w.e.c());
                rightSpacer.r(closeButton);
                com.codename1.w.w.a(closeButton, '\ue5cd');
                // closeTop is either 0 or top. The button height only decides which.
                int closeTop = top - closeButton.al() < 0 ? 0 : top;
                dialogShell.b("North", rightSpacer);
                com.codename1.w.p frameCont = new com.codename1.w.p();
                // frameCont is sized right - left by height and placed at left, closeTop.
                frameCont.a(new PopPosition(new com.codename1.w.c.a(right - left, height), left, closeTop));
                frameCont.r(dialogShell);
                backPanel.r(layer);
                backPanel.r(frameCont);
                closeButton.g(SlideshowCloseListener.create(openSlideshowKeys, thisKey, backPanel, layer, frameCont));
            }
        }
    }

    /**
     * Removes the key so the same rectangle can open again, and takes both the layer and its frame
     * out of backPanel.
     */
    static void closeSlideshow(ArrayList<String> openSlideshowKeys, String thisKey, com.codename1.w.p backPanel, com.codename1.w.n layer, com.codename1.w.p frameCont, com.codename1.w.b.a evt)
    {
        openSlideshowKeys.remove(openSlideshowKeys.indexOf(thisKey));
        backPanel.b(layer);
        backPanel.b(frameCont);
        com.codename1.w.s.c().A().M();
    }

    /**
     * Places a video over the rectangle "x1,y1-_x2,y2" from videoInfo. Width is right - left and
     * height is bottom - top.
     */
    void showVideo(String videoPath, String videoInfo, com.codename1.w.p backPanel, int shownHeight, int imageHeight, int topOffset, Boolean embedded, Boolean videoTouched[], Boolean active)
    {
        ready = true;
        String topLeft = com.codename1.k.y.b(videoInfo, "-_")[0];
        String bottomRight = com.codename1.k.y.b(videoInfo, "-_")[1];
        int x1 = Integer.parseInt(com.codename1.k.y.b(topLeft, ",")[0]);
        int y1 = Integer.parseInt(com.codename1.k.y.b(topLeft, ",")[1]);
        int x2 = Integer.parseInt(com.codename1.k.y.b(bottomRight, ",")[0]);
        int y2 = Integer.parseInt(com.codename1.k.y.b(bottomRight, ",")[1]);
        // x1 768 with h_2.d() 1080 and imageScale 1536 gives left 540; vertical values follow
        // shownHeight / imageHeight plus topOffset.
        int left = (x1 * h_2.d()) / imageScale;
        int right = (h_2.d() * x2) / imageScale;
        int top = (y1 * shownHeight) / imageHeight + topOffset;
        int bottom = (y2 * shownHeight) / imageHeight + topOffset;
        try
        {
            VideoTouchSurface videoSurface = new VideoTouchSurface(this, right, left, bottom, top, videoTouched);
            com.codename1.w.p mediaPanel = new com.codename1.w.p(new com.codename1.w.e.a());
            // Removes the inline video once it has finished playing
            com.codename1.media.d videoPlayer = com.codename1.w.s.c().a(videoPath, true, InlineVideoFinishedTask.create(this, active, videoSurface, mediaPanel));
            // A null player only prints a message; nothing is placed.
            if(videoPlayer == null)
            {
                System.err.println("Video not ready");
            } else
            {
                com.codename1.f.f formViewer = new com.codename1.f.f(videoPlayer) {

                    @Override
                    protected com.codename1.w.c.a f()
                    {
                        return new com.codename1.w.c.a(right - left, bottom - top);
                    }

                };
                formViewer.b(true);
                formViewer.j_();
                // active goes to c here and, in onInlineVideoFinished, decides whether the video
                // is taken away when it finishes.
                formViewer.c(active.booleanValue());
                placeVideo(embedded, left, top, formViewer, backPanel, videoPlayer, videoSurface, mediaPanel);
            }
        }
        catch(IOException ioe)
        {
            System.err.println("Can't load video");
        }
    }

    /**
     * Only for a video started with active false: calls y() on whatever player is registered for
     * pageIndex, removes that entry, and calls b_() on both holders that still have children.
     */
    static void onInlineVideoFinished(PageViewer owner, Boolean active, com.codename1.w.p videoSurface, com.codename1.w.p mediaPanel)
    {
        com.codename1.media.d finished = owner.mediaPlayers.get(owner.pageIndex);
        if(!active.booleanValue())
        {
            if(finished != null)
                finished.y();
            if(owner.mediaPlayers.containsKey(owner.pageIndex))
                owner.mediaPlayers.remove(Integer.valueOf(owner.pageIndex));
            if(videoSurface.bZ() > 0)
                videoSurface.b_();
            if(mediaPanel.bZ() > 0)
                mediaPanel.b_();
            owner.mainForm.M();
        }
    }

    /**
     * Registers the player under pageIndex, replacing any earlier player for this page. When
     * embedded, it is placed in backPanel. Otherwise it gets its own close button.
     */
    private void placeVideo(Boolean embedded, int videoX, int videoY, com.codename1.f.f formViewer, com.codename1.w.p backPanel, com.codename1.media.d mediaPlayerInstance, com.codename1.w.p popupSurface, com.codename1.w.p popupOverlay)
    {
        popupSurface.r(formViewer);
        // Keyed by pageIndex, so a second video on the page replaces the first in the table.
        mediaPlayers.put(pageIndex, mediaPlayerInstance);
        if(embedded.booleanValue())
        {
            popupSurface.T().o(videoX);
            popupSurface.T().m(videoY);
            popupSurface.p(false);
            backPanel.r(popupSurface);
            if(!hasCover)
                backPanel.M();
        } else
        {
            f_2 closeBtn = new f_2();
            closeBtn.a_("cierraPopNavega");
            com.codename1.w.p closeSurface = new com.codename1.w.p(new com.codename1.w.e.c());
            closeSurface.r(closeBtn);
            com.codename1.w.w.a(closeBtn, '\ue5cd');
            // Same closeTop rule as showPopupPage.
            int closeTop = videoY - closeBtn.al() < 0 ? 0 : videoY;
            popupOverlay.T().o(videoX);
            popupOverlay.T().m(closeTop);
            popupOverlay.b("North", closeSurface).b("Center", popupSurface);
            backPanel.r(popupOverlay);
            closeBtn.g(VideoCloseListener.create(this, mediaPlayerInstance, backPanel, popupOverlay));
        }
        mainForm.M();
    }

    /**
     * x() then y() on the player, then the overlay is taken out and the pageIndex entry dropped,
     * whichever player it holds.
     */
    static void closeVideo(PageViewer owner, com.codename1.media.d mediaPlayerInstance, com.codename1.w.p backPanel, com.codename1.w.p popupOverlay, com.codename1.w.b.a evt)
    {
        mediaPlayerInstance.x();
        mediaPlayerInstance.y();
        backPanel.b(popupOverlay);
        owner.mainForm.M();
        owner.mediaPlayers.remove(Integer.valueOf(owner.pageIndex));
    }

    /**
     * Places a web view over "x1,y1-_x2,y2", scaled horizontally by h_2.d() / imageScale.
     */
    void showWebView(String localPath, String frameSpec, com.codename1.w.p parent, int shownHeight, int imageHeight, int topOffset, Boolean embedded, boolean packaged)
    {
        ready = true;
        String topLeft = com.codename1.k.y.b(frameSpec, "-_")[0];
        String bottomRight = com.codename1.k.y.b(frameSpec, "-_")[1];
        int x1 = Integer.parseInt(com.codename1.k.y.b(topLeft, ",")[0]);
        int y1 = Integer.parseInt(com.codename1.k.y.b(topLeft, ",")[1]);
        int x2 = Integer.parseInt(com.codename1.k.y.b(bottomRight, ",")[0]);
        int y2 = Integer.parseInt(com.codename1.k.y.b(bottomRight, ",")[1]);
        int left = (x1 * h_2.d()) / imageScale;
        int right = (x2 * h_2.d()) / imageScale;
        int top = (y1 * shownHeight) / imageHeight + topOffset;
        // height is the scaled bottom minus the scaled top.
        int height = ((y2 * shownHeight) / imageHeight + topOffset) - top;
        com.codename1.w.p webFrame = new com.codename1.w.p();
        d_2 webView = new d_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(right - left, height);
            }

        };
        if(embedded.booleanValue())
        {
            webFrame.T().o(left);
            webFrame.T().m(top);
            webFrame.p(false);
            parent.r(webFrame);
            if(!hasCover)
                parent.M();
        } else
        {
            com.codename1.w.p dialogShell = new com.codename1.w.p(new com.codename1.w.e.a());
            f_2 closeButton = new f_2();
            closeButton.a_("cierraPopNavega");
            com.codename1.w.p rightSpacer = new com.codename1.w.p(new com.codename1.w.e.c());
            rightSpacer.r(closeButton);
            com.codename1.w.w.a(closeButton, '\ue5cd');
            int closeTop = top - closeButton.al() < 0 ? 0 : top;
            dialogShell.T().o(left);
            dialogShell.T().m(closeTop);
            dialogShell.b("North", rightSpacer).b("Center", webFrame);
            parent.r(dialogShell);
            closeButton.g(WebViewCloseListener.create(this, parent, dialogShell, webView));
        }
        // When a packaged page's file is not there yet, a placeholder of the same size is shown. A
        // thread polls every 100 ms and swaps in the web view once the file exists.
        if(packaged && !com.codename1.k.l.a().d(localPath))
        {
            // The property is set to "false" for packaged pages, here and below, and to "true" for
            // other addresses.
            com.codename1.w.s.c().b("BrowserComponent.useWKWebView", "false");
            com.codename1.w.ae placeholder = new com.codename1.w.ae() {

                @Override
                protected com.codename1.w.c.a f()
                {
                    return new com.codename1.w.c.a(right - left, height);
                }

            };
            placeholder.a_("ContenedorBlanco");
            webFrame.r(placeholder);
            mainForm.M();
            // Waits for the page to be extracted before showing it
            new Thread(WebFileWaitTask.create(this, localPath, webView, webFrame, placeholder)).start();
        } else
        {
            if(packaged)
                com.codename1.w.s.c().b("BrowserComponent.useWKWebView", "false");
            else
                com.codename1.w.s.c().b("BrowserComponent.useWKWebView", "true");
            // Registered only once the web view is placed; the waiting path registers it in
            // swapInWebView.
            webViews.put(pageIndex, webView);
            webFrame.r(webView);
            mainForm.M();
            webView.b(localPath);
        }
    }

    /**
     * Takes the frame out, calls p() on the web view and drops the pageIndex entry.
     */
    static void closeWebView(PageViewer owner, com.codename1.w.p parent, com.codename1.w.p dialogShell, d_2 webView, com.codename1.w.b.a evt)
    {
        parent.b(dialogShell);
        webView.p();
        owner.mainForm.M();
        owner.webViews.remove(Integer.valueOf(owner.pageIndex));
    }

    /**
     * Loops on com.codename1.k.y.a(100) until the file exists, with no other exit, then hands the
     * swap to h_2.a.
     */
    static void waitForWebFile(PageViewer owner, String localPath, d_2 webView, com.codename1.w.p webFrame, com.codename1.w.ae placeholder)
    {
        while(!com.codename1.k.l.a().d(localPath)) 
            com.codename1.k.y.a(100);
        h_2.a(WebViewSwapTask.create(owner, webView, webFrame, placeholder, localPath));
    }

    /**
     * Registers the web view first, then replaces the placeholder and passes localPath to
     * webView.b.
     */
    static void swapInWebView(PageViewer owner, d_2 webView, com.codename1.w.p webFrame, com.codename1.w.ae placeholder, String localPath)
    {
        owner.webViews.put(owner.pageIndex, webView);
        webFrame.b(placeholder, webView, null);
        owner.mainForm.M();
        webView.b(localPath);
    }

    /**
     * Opens homeUrl in a full panel over the page, or the offline view when the last check failed.
     * Players get x() while it opens and w() when it closes.
     */
    final void openWebNavigator()
    {
        com.codename1.w.s.c().b("BrowserComponent.useWKWebView", "true");
        // Guards against the close action running more than once.
        Boolean webPageActive[] = {
            Boolean.valueOf(true)
        };
        d_2 browser = new d_2();
        m_2 previousBack = mainForm.cL();
        com.codename1.w.p browserPanel = new com.codename1.w.p(new com.codename1.w.e.a());
        browserPanel.a_("ContenedorBlanco");
        browserPanel.g("Navegador");
        f_2 closeButton = new f_2();
        closeButton.a_("ComandoAtras");
        com.codename1.w.w closeIcon = com.codename1.w.w.a('\ue5cd', closeButton.bj());
        m_2 cmd = new m_2(closeWebLabel) {

            @Override
            public void a(com.codename1.w.b.a action)
            {
                if(webPageActive[0].booleanValue())
                {
                    webPageActive[0] = Boolean.valueOf(false);
                    mainForm.d(previousBack);
                    browserPanel.b(browser);
                    try
                    {
                        // Same rebuild rule as the close command of showMedia.
                        if(lastOrientation.booleanValue() != h_2.f())
                        {
                            lastOrientation = Boolean.valueOf(h_2.f());
                            orientationState = 2;
                            returnPage = pageIndex;
                            mainForm.b(com.codename1.w.a.d.c());
                            new PublicationForm(bookRoot, 1, bookId, false, 0).cl();
                        } else
                        {
                            pageContainer.M();
                            browserPanel.k(browserPanel.ad());
                            browserPanel.j(true);
                            pageContainer.v(300, 255);
                            pageContainer.b(browserPanel);
                            pageHost.c(true);
                            if(mediaPlayers.containsKey(pageIndex))
                            {
                                for(Enumeration enumeration = mediaPlayers.elements(); enumeration.hasMoreElements();)
                                {
                                    com.codename1.media.d player = (com.codename1.media.d)enumeration.nextElement();
                                    if(player != null)
                                        player.w();
                                }

                            }
                        }
                    }
                    catch(NullPointerException err)
                    {
                        // On a NullPointerException the panel is taken out if still present;
                        // browser.p() still runs afterwards.
                        System.err.println("Error cerrando web");
                        if(pageContainer.w(browserPanel))
                        {
                            pageContainer.b(browserPanel);
                            mainForm.M();
                        }
                    }
                    browser.p();
                    mainForm.M();
                }
            }

        };
        cmd.a(closeIcon);
        com.codename1.w.e.c closeLayout = new com.codename1.w.e.c();
        closeLayout.a(4);
        com.codename1.w.p closeColumn = new com.codename1.w.p(closeLayout);
        closeButton.a(cmd);
        closeColumn.a(closeButton);
        f_2 externalBrowserButton = new f_2();
        // The external-browser label is set only when h_2.g() is true: "Ver en Safari" when
        // h_2.h() is "ios", "Ver en Navegador" otherwise.
        if(h_2.g())
        {
            if(h_2.h().equals("ios"))
                externalBrowserButton.c("Ver en Safari");
            else
                externalBrowserButton.c("Ver en Navegador");
        }
        externalBrowserButton.a_("ComandoAtras");
        com.codename1.w.w.a(externalBrowserButton, '\ue879');
        com.codename1.w.e.c externalBrowserLayout = new com.codename1.w.e.c();
        externalBrowserLayout.a(4);
        externalBrowserLayout.b(3);
        com.codename1.w.p externalBrowserColumn = new com.codename1.w.p(externalBrowserLayout);
        externalBrowserColumn.r(externalBrowserButton);
        externalBrowserButton.g(ExternalBrowserListener.of(this));
        com.codename1.w.p browserBar = new com.codename1.w.p(new com.codename1.w.e.a());
        browserBar.a_("BotonesNoticia");
        browserBar.b("West", closeColumn).b("East", externalBrowserColumn);
        mainForm.d(cmd);
        browserPanel.a("North", browserBar);
        if(mediaPlayers.containsKey(pageIndex))
        {
            Enumeration<com.codename1.media.d> players = mediaPlayers.elements();
            while(players.hasMoreElements()) 
            {
                com.codename1.media.d player = players.nextElement();
                if(player != null)
                    player.x();
            }
        }
        pageHost.c(false);
        pageContainer.r(browserPanel);
        mainForm.M();
        browserPanel.j(true);
        browserPanel.k(browserPanel.ad());
        pageContainer.w(300);
        // With showWebPage false the offline view is shown, and buildOfflineView starts a new
        // check so a later opening may load the page.
        if(showWebPage.booleanValue())
        {
            browserPanel.a("Center", browser);
            mainForm.M();
            com.codename1.f.d spinner = new com.codename1.f.d();
            spinner.a_("Invisible");
            com.codename1.w.n.c(new com.codename1.w.n[] {
                closeButton, spinner
            });
            // The spinner is added by WebSpinnerShowTask and taken away by the onLoad listener
            // through WebSpinnerHideTask.
            h_2.a(WebSpinnerShowTask.of(this, closeColumn, spinner));
            // Drops the loading indicator once the page has loaded
            browser.a("onLoad", WebPageLoadListener.of(closeColumn, spinner, browser));
            browser.b(homeUrl);
        } else
        {
            browserPanel.a("Center", buildOfflineView());
            mainForm.M();
        }
        ready = true;
    }

    static void openHomeUrlExternally(PageViewer owner, com.codename1.w.b.a evt)
    {
        h_2.a(owner.homeUrl);
    }

    static void showWebLoadingSpinner(PageViewer owner, com.codename1.w.p closeColumn, com.codename1.f.d spinner)
    {
        // Added only once, even if the task runs again.
        if(!closeColumn.w(spinner))
        {
            closeColumn.a(spinner);
            owner.mainForm.M();
        }
    }

    static void onWebPageLoaded(com.codename1.w.p closeColumn, com.codename1.f.d spinner, d_2 browser, com.codename1.w.b.a evt)
    {
        h_2.a(WebSpinnerHideTask.create(closeColumn, spinner, browser));
    }

    static void hideWebLoadingSpinner(com.codename1.w.p closeColumn, com.codename1.f.d spinner, d_2 browser)
    {
        // The loading indicator is removed only if it is still the last child of
        // closeColumn.
        if(closeColumn.h(closeColumn.bZ() - 1) instanceof com.codename1.f.d)
        {
            closeColumn.b(spinner);
            closeColumn.M();
        }
        browser.aT();
    }

    /**
     * Parses column 4 into one Hotspot array per "*" layer entry. Records are separated by ".-"
     * and have the form "x1,y1__x2,y2==action"; "10,20__30,40==pic:3" gives Hotspot(10, 20, 30,
     * 40, "pic:3").
     */
    final ArrayList<Hotspot[]> parsePageItems()
    {
        ArrayList<Hotspot[]> result = new ArrayList<>();
        String entries[] = com.codename1.k.y.b(pageData[pageIndex - 1][4], "*");
        for(String entry : entries)
        {
            String tokens[] = com.codename1.k.y.b(entry, ".-");
            Hotspot clickRegions[] = new Hotspot[tokens.length];
            for(int j = 0; j < tokens.length; j++)
            {
                // A record without "==" becomes Hotspot(-1, -1, -1, -1, "") so array positions
                // still match record positions.
                if(tokens[j].indexOf("==") < 0)
                {
                    clickRegions[j] = new Hotspot(-1, -1, -1, -1, "");
                    continue;
                }
                String parted[] = com.codename1.k.y.b(tokens[j], "==");
                String action = parted[1];
                parted = com.codename1.k.y.b(parted[0], "__");
                String topLeft = parted[0];
                String bottomRight = parted[1];
                parted = com.codename1.k.y.b(topLeft, ",");
                String x1 = parted[0];
                String y1 = parted[1];
                parted = com.codename1.k.y.b(bottomRight, ",");
                String x2 = parted[0];
                String y2 = parted[1];
                clickRegions[j] = new Hotspot(Integer.parseInt(x1), Integer.parseInt(y1), Integer.parseInt(x2), Integer.parseInt(y2), action);
            }

            result.add(clickRegions);
        }

        return result;
    }

    /**
     * Reads the hotspots of popup image pictureIndex + 1 from IMG<pictureIndex+1>.png.txt, in the
     * same record format as parsePageItems. Returns null when the file is missing or holds a single
     * record without "==". Otherwise every record needs "==" and both "__" corner pairs.
     */
    Hotspot[] readPageItems(int pictureIndex)
    {
        Hotspot clickRegions[] = null;
        String metaPath = contentPath + "IMG" + (pictureIndex + 1) + ".png.txt";
        if(!com.codename1.k.l.a().d(metaPath))
            return clickRegions;
        String contents = "";
        InputStream stream = null;
        try
        {
            stream = com.codename1.k.l.a().h(metaPath);
            contents = com.codename1.k.y.a(stream, "UTF8");
        }
        catch(IOException ignored) { }
        finally
        {
            if(stream != null)
                try
                {
                    stream.close();
                }
                catch(IOException ignored) { }
        }
        String tokens[] = com.codename1.k.y.b(contents, ".-");
        // Only the single-record case is tested: with several records, each must hold "==", "__"
        // and both comma pairs.
        if(tokens.length <= 1 && tokens[0].indexOf("==") < 0)
            return clickRegions;
        clickRegions = new Hotspot[tokens.length];
        for(int j = 0; j < tokens.length; j++)
        {
            String parted[] = com.codename1.k.y.b(tokens[j], "==");
            String action = parted[1];
            parted = com.codename1.k.y.b(parted[0], "__");
            String topLeft = parted[0];
            String bottomRight = parted[1];
            parted = com.codename1.k.y.b(topLeft, ",");
            String x1 = parted[0];
            String y1 = parted[1];
            parted = com.codename1.k.y.b(bottomRight, ",");
            String x2 = parted[0];
            String y2 = parted[1];
            clickRegions[j] = new Hotspot(Integer.parseInt(x1), Integer.parseInt(y1), Integer.parseInt(x2), Integer.parseInt(y2), action);
        }

        return clickRegions;
    }

    /**
     * Opens the menu over the page: a top bar with the library button and, with a cover, the
     * sections button, pencil and note tools and a bottom thumbnail bar. An 8000 ms timer closes
     * it after no interaction.
     */
    final void showDetailMenu()
    {
        // Refused while already open or while FileUtils.busy is set by an open note editor or
        // media panel.
        if(detailOpen || FileUtils.busy)
            return;
        detailOpen = true;
        com.codename1.w.g.g sectionsIconStyle = com.codename1.w.g.j.a().a(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        f_2 libraryButton = new f_2();
        libraryButton.a_(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        com.codename1.w.w.a(libraryButton, '\ue54b');
        libraryButton.a(backCommand);
        // The sections command calls y() on every player, clears the table, saves returnPage and
        // opens NewsSectionsForm with sections.
        m_2 cmd = new m_2("") {

            @Override
            public void a(com.codename1.w.b.a action)
            {
                if(!mediaPlayers.isEmpty())
                {
                    for(Enumeration enumeration = mediaPlayers.elements(); enumeration.hasMoreElements();)
                    {
                        com.codename1.media.d player = (com.codename1.media.d)enumeration.nextElement();
                        if(player != null)
                            player.y();
                    }

                    mediaPlayers.clear();
                }
                returnPage = pageIndex;
                mainForm.b(com.codename1.w.a.d.c(1, true, 400));
                new NewsSectionsForm(bookRoot, pageIndex, bookId, pageData, sections).cl();
            }

        };
        cmd.a(com.codename1.w.w.a('\ue8ef', sectionsIconStyle));
        f_2 sectionsButton = new f_2();
        sectionsButton.a_(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        sectionsButton.a(cmd);
        com.codename1.w.aa pencilImage = themeResource.e("Lapiz_Blanco.png");
        com.codename1.w.aa noteImage = themeResource.e("NotaAmarilla.png");
        f_2 pencilButton = new f_2();
        pencilButton.a_(h_2.g() ? "ComandosDetallePlanAmarilloTablet" : "ComandosDetallePlanAmarillo");
        com.codename1.w.w.a(pencilButton, '\ue150');
        f_2 noteButton = new f_2();
        noteButton.a_(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        com.codename1.w.w.a(noteButton, '\ue06f');
        noteButton.T().a(new byte[] {
            1
        });
        noteButton.T().a(0, 0, 3, 3);
        com.codename1.w.p toolColumn = new com.codename1.w.p(new com.codename1.w.e.c());
        toolColumn.a_("BarraEste");
        if(pageIndex > 0)
            toolColumn.d(new com.codename1.w.n[] {
                pencilButton, noteButton
            });
        com.codename1.w.p menuPanel = new com.codename1.w.p(new com.codename1.w.e.a());
        com.codename1.w.p navColumn = new com.codename1.w.p(new com.codename1.w.e.c());
        navColumn.a(libraryButton);
        com.codename1.w.p menuBar = new com.codename1.w.p(new com.codename1.w.e.a());
        menuBar.a_("ContainerBarraBorra");
        menuBar.b("West", navColumn);
        pencilButton.g(PencilMenuListener.of(this, libraryButton, pencilImage, menuPanel, menuBar));
        noteButton.g(NoteMenuListener.of(this, libraryButton, noteImage, menuPanel, menuBar));
        // Without a cover neither the tools nor the sections button are added, so pencil and notes
        // are only reachable on books with a cover.
        if(hasCover)
        {
            if(sections.length > 0)
                navColumn.a(sectionsButton);
            menuBar.b("East", toolColumn);
        }
        menuPanel.a("North", menuBar);
        // Hides the menu again after a period without interaction
        com.codename1.w.l.e hideTimer = new com.codename1.w.l.e(DetailMenuIdleTask.of(this, toolColumn, menuPanel));
        // Not repeating: the thumbnail row's scroll listener restarts it on each scroll while the
        // menu is open.
        hideTimer.a(8000, false, mainForm);
        com.codename1.w.p menuSlot = new com.codename1.w.p();
        // menuSlot becomes child 1 of pageContainer and thumbnailSlot child 2; hideDetailMenu and
        // the tool menus rely on these positions.
        pageContainer.a(menuSlot);
        mainForm.M();
        com.codename1.w.a.e menuSlideIn = pageContainer.c(menuSlot, menuPanel, com.codename1.w.a.d.b(1, true, 300));
        if(hasCover)
        {
            com.codename1.w.p thumbnailPanel = new com.codename1.w.p(new com.codename1.w.e.a());
            thumbnailPanel.b("South", buildThumbnailBar(hideTimer));
            com.codename1.w.p thumbnailSlot = new com.codename1.w.p();
            pageContainer.a(thumbnailSlot);
            // With a cover both slides run together; otherwise only the menu slides in.
            com.codename1.w.a.e menuAndThumbnailsSlideIn = com.codename1.w.a.e.a(menuSlideIn, pageContainer.c(thumbnailSlot, thumbnailPanel, com.codename1.w.a.d.b(1, false, 300)));
            pageContainer.aU().a(menuAndThumbnailsSlideIn);
        } else
        {
            pageContainer.aU().a(menuSlideIn);
        }
        // pageHost.c(false) holds until one of the close paths calls c(true).
        pageHost.c(false);
    }

    /**
     * Button width is the pencil image scaled to the library button's height, then doubled: a 100
     * by 50 image with height 60 gives 240. openNoteMenu uses the same rule without doubling.
     */
    static void openPencilMenu(PageViewer owner, f_2 libraryButton, com.codename1.w.aa pencilImage, com.codename1.w.p menuPanel, com.codename1.w.p menuBar, com.codename1.w.b.a evt)
    {
        int buttonHeight = libraryButton.al();
        int buttonWidth = ((pencilImage.j() * buttonHeight) / pencilImage.k()) * 2;
        owner.showPencilMenu(menuPanel, menuBar, new com.codename1.w.c.a(buttonWidth, buttonHeight));
    }

    static void openNoteMenu(PageViewer owner, f_2 libraryButton, com.codename1.w.aa noteImage, com.codename1.w.p menuPanel, com.codename1.w.p menuBar, com.codename1.w.b.a evt)
    {
        int buttonHeight = libraryButton.al();
        int buttonWidth = (noteImage.j() * buttonHeight) / noteImage.k();
        owner.showNoteMenu(menuPanel, menuBar, new com.codename1.w.c.a(buttonWidth, buttonHeight));
    }

    /**
     * toolColumn.b_() runs on every call. The rest happens only when no pencil or note tool is
     * active and the menu is still in pageContainer; if hideDetailMenu throws
     * IndexOutOfBoundsException, every child of pageContainer is taken out from the last one down.
     */
    static void hideIdleDetailMenu(PageViewer owner, com.codename1.w.p toolColumn, com.codename1.w.p menuPanel)
    {
        toolColumn.b_();
        if(owner.pencilTool <= 0 && FileUtils.noteTool <= 0 && owner.pageContainer.w(menuPanel))
        {
            if(!owner.offlineMode)
                owner.pageHost.c(true);
            try
            {
                owner.hideDetailMenu();
            }
            catch(IndexOutOfBoundsException ioob)
            {
                while(owner.pageContainer.bZ() > 0) 
                    owner.pageContainer.b(owner.pageContainer.h(owner.pageContainer.bZ() - 1));
                owner.mainForm.M();
            }
            finally
            {
                if(!owner.offlineMode)
                    owner.pageHost.c(true);
            }
            owner.detailOpen = false;
            owner.scrollOffset = 0;
        }
    }

    /**
     * Builds the bottom bar: a title over a horizontally scrolling row of page thumbnails, centred
     * on the current page, whose title follows the thumbnail in the middle band.
     */
    private com.codename1.w.p buildThumbnailBar(com.codename1.w.l.e hideTimer)
    {
        // scrollReady is false until centreThumbnailRow has run; until then the row's override of
        // o uses scrollOffset instead of the requested value.
        Boolean scrollReady[] = {
            Boolean.valueOf(false)
        };
        Integer titleScroll[] = {
            Integer.valueOf(0)
        };
        Integer lastScroll[] = {
            Integer.valueOf(0)
        };
        Boolean scrollRequested[] = {
            Boolean.valueOf(false)
        };
        com.codename1.w.p thumbnailRow = new com.codename1.w.p(new com.codename1.w.e.b(1)) {

            @Override
            protected void o(int scrollX)
            {
                if(!scrollReady[0].booleanValue())
                    super.o(scrollOffset);
                else
                    super.o(scrollX);
            }

            // After a drag, whose override of d sets scrollRequested, the next br() returns
            // titleScroll and remembers it; later calls return that remembered value and call
            // A(false).
            @Override
            protected int br()
            {
                int value;
                if(!scrollRequested[0].booleanValue())
                {
                    A(false);
                    value = lastScroll[0].intValue();
                } else
                {
                    lastScroll[0] = titleScroll[0];
                    scrollRequested[0] = Boolean.valueOf(false);
                    value = titleScroll[0].intValue();
                }
                return value;
            }

            @Override
            public void d(int xs[], int ys[])
            {
                super.d(xs, ys);
                A(true);
                scrollRequested[0] = Boolean.valueOf(true);
            }

            @Override
            public void b(int x, int y)
            {
                super.b(x, y);
            }

        };
        thumbnailRow.H(true);
        thumbnailRow.A(true);
        com.codename1.w.aa loadingImg = themeResource.e("imgLoading.png");
        com.codename1.w.aa placeholderImg = themeResource.e("patron.png");
        com.codename1.w.aa newsPlaceholder = themeResource.e("patronNoticias.png");
        f_2 currentThumb = null;
        f_2 thumb = null;
        int size = PublicationForm.visiblePages.size();
        for(int idx = 0; idx < size; idx++)
        {
            // IMGP0min.png is used instead of IMGP0.png when it exists. The first entry shows
            // portada/portada.png unless PublicationForm.coverHidden is set.
            String thumbPath = bookRoot + "/" + String.valueOf(PublicationForm.visiblePages.get(idx)) + "/IMGP0.png";
            if(new com.codename1.k.k(bookRoot + "/" + String.valueOf(PublicationForm.visiblePages.get(idx)) + "/IMGP0min.png").d())
                thumbPath = bookRoot + "/" + String.valueOf(PublicationForm.visiblePages.get(idx)) + "/IMGP0min.png";
            String imagePath = idx == 0 && !PublicationForm.coverHidden ? bookRoot + "/portada/portada.png" : thumbPath;
            com.codename1.w.bb thumbImage = com.codename1.w.bb.b((com.codename1.w.u)newsPlaceholder, imagePath, "http://xx.xx", com.codename1.w.bb.c);
            thumb = new f_2(placeholderImg);
            thumb.a_("ContenedorTransparente");
            thumb.T().a(thumbImage);
            thumb.m(false);
            thumbnailRow.r(thumb);
            // currentThumb ends as the thumbnail for the page at PublicationForm.currentIndex.
            currentThumb = PublicationForm.visiblePages.get(idx).compareTo(PublicationForm.visiblePages.get(PublicationForm.currentIndex)) == 0 ? thumb : currentThumb;
            int targetPage = PublicationForm.visiblePages.get(idx).intValue();
            // A tap runs openThumbnailPage for that page number.
            thumb.g(ThumbnailTapListener.of(this, targetPage));
        }

        // The spacers let the first and last thumbnails reach the middle. With h_2.d() 1080 and
        // loadingImg 100 wide, each spacer is 490 wide and the middle band runs from 440 to 590.
        int sideWidth = h_2.d() / 2 - loadingImg.j() / 2;
        int centerLeft = h_2.d() / 2 - loadingImg.j();
        int centerRight = h_2.d() / 2 + loadingImg.j() / 2;
        com.codename1.w.ae leftSpacer = new com.codename1.w.ae() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(sideWidth, loadingImg.k());
            }

        };
        leftSpacer.a_("ContenedorTransparente");
        com.codename1.w.ae rightSpacer = new com.codename1.w.ae() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(sideWidth, loadingImg.k());
            }

        };
        rightSpacer.a_("ContenedorTransparente");
        thumbnailRow.a(0, leftSpacer);
        thumbnailRow.r(rightSpacer);
        // Default title, also used for the cover entry.
        com.codename1.w.ae titleLabel = new com.codename1.w.ae("Sample Studio");
        titleLabel.a_("Invisible");
        com.codename1.w.e.c titleLayout = new com.codename1.w.e.c(4);
        titleLayout.a(true);
        com.codename1.w.p titleRow = new com.codename1.w.p(titleLayout);
        titleRow.r(titleLabel);
        com.codename1.w.p bar = new com.codename1.w.p(new com.codename1.w.e.a());
        bar.a_("BarraInferior");
        bar.b("North", titleRow).b("Center", thumbnailRow);
        if(currentThumb != null)
        {
            // Accumulates the scroll offset needed to centre the current page thumbnail
            for(com.codename1.w.n component : thumbnailRow)
            {
                if(!(component instanceof f_2) || !component.X())
                    continue;
                if(component == currentThumb)
                {
                    // Row positions are one ahead of visiblePages because leftSpacer sits at
                    // position 0. Position 1 without coverHidden is the cover.
                    titleLabel.c(thumbnailRow.v(component) <= 1 && !PublicationForm.coverHidden ? "Sample Studio" : pageData[PublicationForm.visiblePages.get(thumbnailRow.v(component) - 1).intValue() - 1][1]);
                    thumbnailRow.I(true);
                    break;
                }
                // Thumbnails more than one before the current one add their width plus both
                // margins; the one right before it adds its width minus both margins. Width 200
                // and margins 10 give 220 and 180.
                if(thumbnailRow.v(currentThumb) > thumbnailRow.v(component) + 1)
                {
                    int previous = scrollOffset;
                    int width = component.d_() + component.T().B();
                    scrollOffset = component.T().z() + width + previous;
                    continue;
                }
                int previous = scrollOffset;
                int width = component.d_();
                int margin = component.T().B();
                scrollOffset = width - (component.T().z() + margin) + previous;
            }

            // lastThumb is the last thumbnail built, not currentThumb; centreThumbnailRow passes
            // it to thumbnailRow.x and only then sets scrollReady.
            f_2 lastThumb = thumb;
            h_2.a(ThumbnailCentreTask.of(thumbnailRow, lastThumb, scrollReady));
        }
        String lastTitle[] = {
            ""
        };
        // Acts only once scrollReady is set. With the menu closed it resets scrollOffset, calls
        // pageHost.c(true) unless offline and removes itself. With the menu open it restarts
        // hideTimer for 8000, calls pageHost.c(false), records scrollX and sets the title from
        // thumbnails whose middle lies in the centre band.
        thumbnailRow.a(new com.codename1.w.b.g() {

            @Override
            public void a(int scrollX, int scrollY, int oldX, int oldY)
            {
                if(scrollReady[0].booleanValue())
                {
                    if(!detailOpen)
                    {
                        if(!offlineMode)
                            pageHost.c(true);
                        scrollOffset = 0;
                        thumbnailRow.b(this);
                    } else
                    {
                        hideTimer.a();
                        hideTimer.a(8000, false, mainForm);
                        pageHost.c(false);
                        scrollOffset = scrollX;
                        int matches = 0;
                        for(Iterator iterator = thumbnailRow.iterator(); iterator.hasNext();)
                        {
                            com.codename1.w.n component = (com.codename1.w.n)iterator.next();
                            if(component instanceof f_2 && component.X() && component.ay() + loadingImg.j() / 2 > centerLeft && component.ay() + loadingImg.j() / 2 < centerRight)
                            {
                                String title;
                                if(thumbnailRow.v(component) <= 1 && !PublicationForm.coverHidden)
                                {
                                    title = "Sample Studio";
                                } else
                                {
                                    int orderIdx = thumbnailRow.v(component) - 1;
                                    // A page number outside pageData, or negative, gives an empty
                                    // title.
                                    if(pageData.length > PublicationForm.visiblePages.get(orderIdx).intValue() - 1 && PublicationForm.visiblePages.get(orderIdx).intValue() > -1)
                                        title = pageData[PublicationForm.visiblePages.get(orderIdx).intValue() - 1][1];
                                    else
                                        title = "";
                                }
                                titleRow.aT();
                                titleLabel.c(title);
                                titleLabel.aT();
                                // titleScroll is recorded only for the first match and only when
                                // the title changed.
                                if(!lastTitle[0].equals(title) && matches == 0)
                                {
                                    titleScroll[0] = Integer.valueOf(scrollX);
                                    if(thumbnailRow.v(component) <= 1 && !PublicationForm.coverHidden)
                                        lastTitle[0] = "Sample Studio";
                                    else
                                        lastTitle[0] = pageData[PublicationForm.visiblePages.get(thumbnailRow.v(component) - 1).intValue() - 1][1];
                                }
                                matches++;
                            }
                        }

                    }
                }
            }

        });
        return bar;
    }

    /**
     * Opens the tapped page with a slide whose direction follows the page order; tapping the
     * current page does nothing. Every player gets y() and the menu state is reset before the new
     * PublicationForm.
     */
    static void openThumbnailPage(PageViewer owner, int targetPage, com.codename1.w.b.a evt)
    {
        if(owner.pageIndex > targetPage)
        {
            owner.mainForm.b(com.codename1.w.a.d.b(0, true, 300));
        } else
        {
            if(owner.pageIndex >= targetPage)
                return;
            owner.mainForm.b(com.codename1.w.a.d.b(0, false, 300));
        }
        if(!owner.mediaPlayers.isEmpty())
        {
            Enumeration<com.codename1.media.d> enumeration = owner.mediaPlayers.elements();
            while(enumeration.hasMoreElements()) 
            {
                com.codename1.media.d player = enumeration.nextElement();
                if(player != null)
                    player.y();
            }
            owner.mediaPlayers.clear();
        }
        owner.detailOpen = false;
        owner.scrollOffset = 0;
        PublicationForm.forcedPage = 0;
        int orderIndex = PublicationForm.visiblePages.indexOf(targetPage);
        // With coverHidden the form index is one past the position in visiblePages.
        int formIndex = PublicationForm.coverHidden ? orderIndex + 1 : orderIndex;
        new PublicationForm(owner.bookRoot, formIndex, owner.bookId, true, 0).cl();
    }

    /**
     * Passes lastThumb to thumbnailRow.x, sets scrollReady, runs ThumbnailLayoutWaitTask through
     * h_2.c, and if aH() is still 0 repeats the call with scrollReady briefly false.
     */
    static void centreThumbnailRow(com.codename1.w.p thumbnailRow, com.codename1.w.n lastThumb, Boolean scrollReady[])
    {
        thumbnailRow.x(lastThumb);
        scrollReady[0] = Boolean.valueOf(true);
        try
        {
            h_2.c(ThumbnailLayoutWaitTask.get());
            if(thumbnailRow.aH() == 0)
            {
                scrollReady[0] = Boolean.valueOf(false);
                thumbnailRow.x(lastThumb);
                scrollReady[0] = Boolean.valueOf(true);
            }
        }
        catch(NullPointerException ignored) { }
    }

    static void waitForThumbnailLayout()
    {
        com.codename1.k.y.a(600);
    }

    /**
     * Replaces the menu bar with five pencil colour buttons and a back button. The stored colour
     * is marked on opening, the thumbnail bar is taken out, and the back command restores the
     * previous command and closes the menu.
     */
    private void showPencilMenu(com.codename1.w.p menuPanel, com.codename1.w.p menuBar, com.codename1.w.c.a buttonSize)
    {
        m_2 prevCmd = mainForm.cL();
        com.codename1.w.p buttonShell = new com.codename1.w.p(new com.codename1.w.e.a(2));
        buttonShell.a_("ContainerBarraBorra");
        com.codename1.w.p colorRow = new com.codename1.w.p(new com.codename1.w.e.b(1));
        m_2 backCmd = new m_2("") {

            @Override
            public void a(com.codename1.w.b.a action)
            {
                if(!offlineMode)
                    pageHost.c(true);
                mainForm.d(prevCmd);
                pencilTool = 0;
                if(pageContainer.bZ() > 1)
                {
                    pageContainer.b(pageContainer.h(1));
                    mainForm.M();
                }
                detailOpen = false;
                scrollOffset = 0;
            }

        };
        f_2 backButton = new f_2();
        backButton.a(backCmd);
        backButton.a_(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        com.codename1.w.w.a(backButton, '\ue5cd');
        com.codename1.w.g.a selectedBorder = com.codename1.w.g.a.a(5, com.codename1.c.a.a.d);
        com.codename1.w.aa pencilYellowImg = themeResource.e("Lapiz_Amarillo.png");
        f_2 pencilYellowBtn = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        pencilYellowBtn.a_("botonInvisible");
        pencilYellowBtn.T().a(pencilYellowImg);
        pencilYellowBtn.T().b(new byte[] {
            1
        });
        pencilYellowBtn.T().b(0, 0, 0, 4);
        com.codename1.w.aa pencilBlueImg = themeResource.e("Lapiz_Azul.png");
        f_2 pencilBlueBtn = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        pencilBlueBtn.a_("botonInvisible");
        pencilBlueBtn.T().a(pencilBlueImg);
        pencilBlueBtn.T().b(new byte[] {
            1
        });
        pencilBlueBtn.T().b(0, 0, 0, 4);
        com.codename1.w.aa pencilRedImg = themeResource.e("Lapiz_Rojo.png");
        f_2 pencilRedBtn = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        pencilRedBtn.a_("botonInvisible");
        pencilRedBtn.T().a(pencilRedImg);
        pencilRedBtn.T().b(new byte[] {
            1
        });
        pencilRedBtn.T().b(0, 0, 0, 4);
        com.codename1.w.aa pencilPinkImg = themeResource.e("Lapiz_Rosa.png");
        f_2 pencilPinkBtn = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        pencilPinkBtn.a_("botonInvisible");
        pencilPinkBtn.T().a(pencilPinkImg);
        pencilPinkBtn.T().b(new byte[] {
            1
        });
        pencilPinkBtn.T().b(0, 0, 0, 4);
        com.codename1.w.aa pencilGreenImg = themeResource.e("Lapiz_Verde.png");
        f_2 pencilGreenBtn = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        pencilGreenBtn.a_("botonInvisible");
        pencilGreenBtn.T().a(pencilGreenImg);
        pencilGreenBtn.T().b(new byte[] {
            1
        });
        pencilGreenBtn.T().b(0, 0, 0, 4);
        colorRow.d(pencilYellowBtn, pencilBlueBtn, pencilRedBtn, pencilPinkBtn, pencilGreenBtn);
        buttonShell.b("West", backButton);
        buttonShell.b("Center", colorRow);
        // Child 2, the thumbnail bar, is taken out while the tools are shown.
        if(pageContainer.bZ() > 2)
        {
            pageContainer.b(pageContainer.h(2));
            mainForm.M();
        }
        f_2 active[] = {
            pencilYellowBtn
        };
        pencilBlueBtn.g(BluePencilListener.of(this, active, pencilBlueBtn, selectedBorder));
        pencilYellowBtn.g(YellowPencilListener.of(this, active, pencilYellowBtn, selectedBorder));
        pencilRedBtn.g(RedPencilListener.of(this, active, pencilRedBtn, selectedBorder));
        pencilPinkBtn.g(PinkPencilListener.of(this, active, pencilPinkBtn, selectedBorder));
        pencilGreenBtn.g(GreenPencilListener.of(this, active, pencilGreenBtn, selectedBorder));
        menuPanel.b(menuBar, buttonShell, com.codename1.w.a.d.b(0, false, 300));
        // Read with default 1 from "lapiz", the key the pick methods write; a value outside 1 to 5
        // marks nothing, though active[0] stays the yellow button.
        pencilTool = com.codename1.k.w.b("lapiz", 1);
        switch(pencilTool)
        {
        case 1:
            pencilYellowBtn.T().a(selectedBorder);
            active[0] = pencilYellowBtn;
            break;

        case 2:
            pencilBlueBtn.T().a(selectedBorder);
            active[0] = pencilBlueBtn;
            break;

        case 3:
            pencilRedBtn.T().a(selectedBorder);
            active[0] = pencilRedBtn;
            break;

        case 4:
            pencilPinkBtn.T().a(selectedBorder);
            active[0] = pencilPinkBtn;
            break;

        case 5:
            pencilGreenBtn.T().a(selectedBorder);
            active[0] = pencilGreenBtn;
            break;

        default:
            break;
        }
        mainForm.d(backCmd);
    }

    /**
     * Each pick method clears the border of the previous choice, marks the new one and stores its
     * code: yellow 1, blue 2, red 3, pink 4, green 5.
     */
    static void pickBluePencil(PageViewer owner, f_2 active[], f_2 pencilBlueBtn, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        pencilBlueBtn.T().a(selectedBorder);
        pencilBlueBtn.aT();
        active[0] = pencilBlueBtn;
        owner.pencilTool = 2;
        com.codename1.k.w.a("lapiz", owner.pencilTool);
    }

    static void pickYellowPencil(PageViewer owner, f_2 active[], f_2 pencilYellowBtn, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        pencilYellowBtn.T().a(selectedBorder);
        pencilYellowBtn.aT();
        active[0] = pencilYellowBtn;
        owner.pencilTool = 1;
        com.codename1.k.w.a("lapiz", owner.pencilTool);
    }

    static void pickRedPencil(PageViewer owner, f_2 active[], f_2 pencilRedBtn, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        pencilRedBtn.T().a(selectedBorder);
        pencilRedBtn.aT();
        active[0] = pencilRedBtn;
        owner.pencilTool = 3;
        com.codename1.k.w.a("lapiz", owner.pencilTool);
    }

    static void pickPinkPencil(PageViewer owner, f_2 active[], f_2 pencilPinkBtn, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        pencilPinkBtn.T().a(selectedBorder);
        pencilPinkBtn.aT();
        active[0] = pencilPinkBtn;
        owner.pencilTool = 4;
        com.codename1.k.w.a("lapiz", owner.pencilTool);
    }

    static void pickGreenPencil(PageViewer owner, f_2 active[], f_2 pencilGreenBtn, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        pencilGreenBtn.T().a(selectedBorder);
        pencilGreenBtn.aT();
        active[0] = pencilGreenBtn;
        owner.pencilTool = 5;
        com.codename1.k.w.a("lapiz", owner.pencilTool);
    }

    /**
     * Note codes match showNoteEditor's colours: 1 yellow, 2 blue, 3 red, 4 pink, 5 green. They
     * are stored in FileUtils.noteTool and under "nota".
     */
    private void showNoteMenu(com.codename1.w.p menuPanel, com.codename1.w.p menuBar, com.codename1.w.c.a buttonSize)
    {
        m_2 prevCmd = mainForm.cL();
        m_2 backCmd = new m_2("") {

            @Override
            public void a(com.codename1.w.b.a action)
            {
                if(!offlineMode)
                    pageHost.c(true);
                mainForm.d(prevCmd);
                FileUtils.noteTool = 0;
                if(pageContainer.bZ() > 1)
                {
                    pageContainer.b(pageContainer.h(1));
                    mainForm.M();
                }
                detailOpen = false;
                scrollOffset = 0;
            }

        };
        f_2 backButton = new f_2();
        backButton.a(backCmd);
        backButton.a_(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        com.codename1.w.w.a(backButton, '\ue5cd');
        com.codename1.w.g.a selectedBorder = com.codename1.w.g.a.a(5, com.codename1.c.a.a.d);
        com.codename1.w.p buttonShell = new com.codename1.w.p(new com.codename1.w.e.a(2));
        buttonShell.a_("ContainerBarraBorra");
        com.codename1.w.p colorRow = new com.codename1.w.p(new com.codename1.w.e.b(1));
        com.codename1.w.aa noteYellowImg = themeResource.e("NotaAmarilla.png");
        f_2 noteYellowLabel = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        noteYellowLabel.a_("botonInvisible");
        noteYellowLabel.T().a(noteYellowImg);
        noteYellowLabel.T().b(new byte[] {
            1
        });
        noteYellowLabel.T().b(0, 0, 0, 4);
        com.codename1.w.aa noteBlueImg = themeResource.e("NotaAzul.png");
        f_2 noteBlueLabel = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        noteBlueLabel.a_("botonInvisible");
        noteBlueLabel.T().a(noteBlueImg);
        noteBlueLabel.T().b(new byte[] {
            1
        });
        noteBlueLabel.T().b(0, 0, 0, 4);
        com.codename1.w.aa noteRedImg = themeResource.e("NotaRoja.png");
        f_2 noteRedLabel = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        noteRedLabel.a_("botonInvisible");
        noteRedLabel.T().a(noteRedImg);
        noteRedLabel.T().b(new byte[] {
            1
        });
        noteRedLabel.T().b(0, 0, 0, 4);
        com.codename1.w.aa noteGreenImg = themeResource.e("NotaVerde.png");
        f_2 noteGreenLabel = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        noteGreenLabel.a_("botonInvisible");
        noteGreenLabel.T().a(noteGreenImg);
        noteGreenLabel.T().b(new byte[] {
            1
        });
        noteGreenLabel.T().b(0, 0, 0, 4);
        com.codename1.w.aa notePinkImg = themeResource.e("NotaRosa.png");
        f_2 notePinkLabel = new f_2() {

            @Override
            protected com.codename1.w.c.a f()
            {
                return new com.codename1.w.c.a(buttonSize);
            }

        };
        notePinkLabel.a_("botonInvisible");
        notePinkLabel.T().a(notePinkImg);
        notePinkLabel.T().b(new byte[] {
            1
        });
        notePinkLabel.T().b(0, 0, 0, 4);
        // The row order is yellow, blue, red, green, pink, while the codes are 1, 2, 3, 5 and 4.
        colorRow.d(noteYellowLabel, noteBlueLabel, noteRedLabel, noteGreenLabel, notePinkLabel);
        buttonShell.b("West", backButton);
        buttonShell.b("Center", colorRow);
        if(pageContainer.bZ() > 2)
        {
            pageContainer.b(pageContainer.h(2));
            mainForm.M();
        }
        f_2 active[] = {
            noteYellowLabel
        };
        noteYellowLabel.g(YellowNoteListener.of(active, noteYellowLabel, selectedBorder));
        noteBlueLabel.g(BlueNoteListener.of(active, noteBlueLabel, selectedBorder));
        noteRedLabel.g(RedNoteListener.of(active, noteRedLabel, selectedBorder));
        noteGreenLabel.g(GreenNoteListener.of(active, noteGreenLabel, selectedBorder));
        notePinkLabel.g(PinkNoteListener.of(active, notePinkLabel, selectedBorder));
        menuPanel.b(menuBar, buttonShell, com.codename1.w.a.d.b(0, false, 300));
        // Read from "nota" with default 1, the key the pick methods write.
        FileUtils.noteTool = com.codename1.k.w.b("nota", 1);
        switch(FileUtils.noteTool)
        {
        case 1:
            noteYellowLabel.T().a(selectedBorder);
            active[0] = noteYellowLabel;
            break;

        case 2:
            noteBlueLabel.T().a(selectedBorder);
            active[0] = noteBlueLabel;
            break;

        case 3:
            noteRedLabel.T().a(selectedBorder);
            active[0] = noteRedLabel;
            break;

        case 4:
            notePinkLabel.T().a(selectedBorder);
            active[0] = notePinkLabel;
            break;

        case 5:
            noteGreenLabel.T().a(selectedBorder);
            active[0] = noteGreenLabel;
            break;

        default:
            break;
        }
        mainForm.d(backCmd);
    }

    /**
     * Same pattern as the pencil picks, stored in FileUtils.noteTool and under "nota".
     */
    static void pickYellowNote(f_2 active[], f_2 noteYellowLabel, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        noteYellowLabel.T().a(selectedBorder);
        noteYellowLabel.aT();
        active[0] = noteYellowLabel;
        FileUtils.noteTool = 1;
        com.codename1.k.w.a("nota", FileUtils.noteTool);
    }

    static void pickBlueNote(f_2 active[], f_2 noteBlueLabel, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        noteBlueLabel.T().a(selectedBorder);
        noteBlueLabel.aT();
        active[0] = noteBlueLabel;
        FileUtils.noteTool = 2;
        com.codename1.k.w.a("nota", FileUtils.noteTool);
    }

    static void pickRedNote(f_2 active[], f_2 noteRedLabel, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        noteRedLabel.T().a(selectedBorder);
        noteRedLabel.aT();
        active[0] = noteRedLabel;
        FileUtils.noteTool = 3;
        com.codename1.k.w.a("nota", FileUtils.noteTool);
    }

    static void pickGreenNote(f_2 active[], f_2 noteGreenLabel, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        noteGreenLabel.T().a(selectedBorder);
        noteGreenLabel.aT();
        active[0] = noteGreenLabel;
        FileUtils.noteTool = 5;
        com.codename1.k.w.a("nota", FileUtils.noteTool);
    }

    static void pickPinkNote(f_2 active[], f_2 notePinkLabel, com.codename1.w.g.a selectedBorder, com.codename1.w.b.a evt)
    {
        active[0].T().a((com.codename1.w.g.a)null);
        active[0].aT();
        notePinkLabel.T().a(selectedBorder);
        notePinkLabel.aT();
        active[0] = notePinkLabel;
        FileUtils.noteTool = 4;
        com.codename1.k.w.a("nota", FileUtils.noteTool);
    }

    /**
     * The menu counts as present only when pageContainer has at least 3 children with a cover, 2
     * without.
     */
    final void hideDetailMenu() throws IndexOutOfBoundsException
    {
        int menuChildCount = hasCover ? 3 : 2;
        pageContainer.aU().a(DetailMenuSlideOutTask.of(this, menuChildCount));
    }

    /**
     * Moves child 1 up by its height and, with a cover, child 2 down by its height, then takes
     * children from the end: twice with a cover, once without. Clears detailOpen and scrollOffset
     * and calls pageHost.c(true) unless offline.
     */
    static void slideDetailMenuOut(PageViewer owner, int menuChildCount)
    {
        if(owner.pageContainer.bZ() >= menuChildCount)
        {
            com.codename1.w.p menuPanel = (com.codename1.w.p)owner.pageContainer.h(1);
            owner.mainForm.M();
            menuPanel.k(-menuPanel.ad());
            menuPanel.j(true);
            com.codename1.w.a.e slideOut = owner.mainForm.b(300, 255, MenuSlideOutDoneTask.get());
            if(owner.hasCover)
            {
                com.codename1.w.p thumbPanel = (com.codename1.w.p)owner.pageContainer.h(2);
                thumbPanel.k(thumbPanel.ad());
                thumbPanel.j(true);
                com.codename1.w.a.e bothOut = com.codename1.w.a.e.a(slideOut, owner.mainForm.b(300, 255, ThumbnailSlideOutDoneTask.get()));
                owner.pageContainer.aU().b(bothOut);
                owner.pageContainer.b(owner.pageContainer.h(owner.pageContainer.bZ() - 1));
            } else
            {
                owner.pageContainer.aU().b(slideOut);
            }
            owner.pageContainer.b(owner.pageContainer.h(owner.pageContainer.bZ() - 1));
            owner.mainForm.M();
            owner.detailOpen = false;
            owner.scrollOffset = 0;
            if(!owner.offlineMode)
                owner.pageHost.c(true);
        }
    }

    static void menuSlideOutDone()
    {
    }

    static void thumbnailSlideOutDone()
    {
    }

    /**
     * Scans every piece on both sides of each "==" in column 4. Plain pic: numbers go into
     * pictureNumbers, video names lead to a call on their .zip sibling, and HTML packages are
     * unzipped into a folder next to the zip.
     */
    private void prepareMedia(ArrayList<Integer> pictureNumbers)
    {
        String entries[] = com.codename1.k.y.b(pageData[pageIndex - 1][4], "*");
        for(String entry : entries)
        {
            String tokens[] = com.codename1.k.y.b(entry, ".-");
            int tokenCount = tokens.length;
            for(int j = 0; j < tokenCount; j++)
            {
                for(String address : com.codename1.k.y.b(tokens[j], "=="))
                {
                    if(!address.startsWith("pic:") && !address.startsWith("autopic:"))
                    {
                        if(!address.startsWith("video:") && !address.startsWith("autovideo:"))
                        {
                            // Reads as (autoweb:: and the first pattern) or the second pattern.
                            // "12_html_quiz.zip+x" passes the second; the address becomes
                            // "12_html_quiz.zip" and the folder "12_html_quiz".
                            if(address.startsWith("autoweb::") && new com.codename1.x.a.b(".*[0-9]+_html_.*\\.zip.*").b(address.toLowerCase()) || new com.codename1.x.a.b("^[0-9]+_html_.*\\.zip.*").b(address.toLowerCase()))
                            {
                                if(address.startsWith("autoweb::"))
                                    address = com.codename1.k.y.b(address, "::")[1];
                                if(address.indexOf("+") > -1)
                                    address = com.codename1.k.y.b(address, "+")[0];
                                String unzipPath = address.substring(0, address.lastIndexOf('.'));
                                String zipFile = contentPath + address;
                                // Skipped once index.html exists, so a package is unpacked a
                                // single time.
                                if(!com.codename1.k.l.a().d(contentPath + unzipPath + "/index.html"))
                                {
                                    // The folder is created only when neither the zip nor the
                                    // folder exists.
                                    if(!com.codename1.k.l.a().d(zipFile) && !com.codename1.k.l.a().d(contentPath + unzipPath))
                                        com.codename1.k.l.a().b(contentPath + unzipPath);
                                    try
                                    {
                                        unzipTo(com.codename1.k.l.a().h(zipFile), contentPath + unzipPath);
                                    }
                                    catch(IOException ignored) { }
                                }
                            }
                        } else
                        {
                            // A "+" or "@" suffix is cut only when it appears after position 1.
                            // For "video:clip.mp4+5" the name is clip.mp4 and the package
                            // clip.zip.
                            String videoName = com.codename1.k.y.b(address, "video:")[1];
                            if(videoName.indexOf("+") > 1)
                                videoName = com.codename1.k.y.b(videoName, "+")[0];
                            else
                            if(videoName.indexOf("@") > 1)
                                videoName = com.codename1.k.y.b(videoName, "@")[0];
                            String autoFile = videoName.substring(0, videoName.lastIndexOf('.')) + ".zip";
                            com.codename1.k.k videoFile = new com.codename1.k.k(contentPath + videoName);
                            // new com.codename1.k.k on the zip path gets a() with the video's
                            // file.
                            new com.codename1.k.k(contentPath + autoFile).a(videoFile);
                        }
                    } else
                    if(com.codename1.k.y.b(address, "pic:")[1].indexOf("+") < 0 && !pictureNumbers.contains(Integer.parseInt(address.substring(4))))
                    {
                        // Only numbers with no "+" part reach here, once each; substring(4) drops
                        // "pic:".
                        pictureNumbers.add(Integer.valueOf(Integer.parseInt(address.substring(4))));
                    }
                }

            }

        }

    }

    /**
     * Returns startY unchanged; sections is emptied first so a read error leaves it empty.
     */
    private int loadSections(int startY)
    {
        sections = new String[0];
        try
        {
            sections = com.codename1.k.y.b(com.codename1.k.y.a(com.codename1.k.l.a().h(bookRoot + "/secciones.txt"), "UTF8"), ",");
        }
        catch(IOException ignored) { }
        return startY;
    }

    /**
     * Extracts the zip stream into outputFolder, skipping entries refused by isInsideFolder, and
     * closes it. An IOException stops the extraction and its message goes to com.codename1.k.q.a.
     */
    private void unzipTo(InputStream zipFile, String outputFolder)
    {
        try(net.a.a.m zip = new net.a.a.m(zipFile))
        {
            // Entries are copied in 2048-byte chunks.
            byte buffer[] = new byte[2048];
            while(true) 
            {
                net.a.a.k entry = zip.b();
                // The loop ends at the first null entry.
                if(entry == null)
                    return;
                String filename = entry.a();
                if(!isInsideFolder(filename))
                    continue;
                // An entry that ends with "/" is a folder and only created. Every other entry,
                // with or without a dot, is written as a file, after its parent folder is created
                // if it does not exist.
                if(filename.endsWith("/"))
                {
                    com.codename1.k.l.a().b(outputFolder + "/" + filename);
                    continue;
                }
                String entryPath = outputFolder + "/" + entry.a();
                String folders = new com.codename1.k.k(entryPath).b();
                if(!new com.codename1.k.k(folders).d())
                    new com.codename1.k.k(folders).h();
                OutputStream os = null;
                try
                {
                    os = com.codename1.k.l.a().g(entryPath);
                    while(true) 
                    {
                        int bytesRead = zip.read(buffer);
                        // A read of 0 or less ends the current entry.
                        if(bytesRead <= 0)
                            break;
                        os.write(buffer, 0, bytesRead);
                    }
                }
                finally
                {
                    if(os != null)
                        os.close();
                }
            }
        }
        catch(IOException ioex)
        {
            com.codename1.k.q.a(ioex.getMessage(), 0);
        }
    }

    /**
     * Accepts an entry name only when it is relative and never climbs above its start. Backslashes
     * count as "/", a leading "/" or any ":" is refused, and each ".." must be matched by an
     * earlier folder: "a/../b" passes, "a/../../b" fails at the second "..", and "." or empty
     * segments are ignored.
     */
    private boolean isInsideFolder(String entryName)
    {
        if(entryName == null)
            return false;
        String normalized = entryName.replace('\\', '/');
        if(normalized.startsWith("/") || normalized.indexOf(':') > -1)
            return false;
        int depth = 0;
        for(String segment : com.codename1.k.y.b(normalized, "/"))
        {
            if(segment.equals("..") )
            {
                depth--;
                if(depth < 0)
                    return false;
            } else
            if(segment.length() > 0 && !segment.equals("."))
            {
                depth++;
            }
        }
        return true;
    }

    private com.codename1.w.p buildOfflineView()
    {
        // Starts a new check each time the offline view is built, so a later openWebNavigator may
        // find the connection back.
        checkConnection();
        com.codename1.w.ae noConnectionLabel = new com.codename1.w.ae("Sin conexi\u00f3n a Internet");
        noConnectionLabel.a_("LabelPersona");
        com.codename1.w.p noConnectionRow = com.codename1.w.e.c.b(new com.codename1.w.n[] {
            noConnectionLabel
        });
        com.codename1.w.ae hintLabel = new com.codename1.w.ae("Comprueba tu dispositivo");
        hintLabel.a_("Invisible");
        com.codename1.w.p joinCenterH = com.codename1.w.e.c.b(new com.codename1.w.n[] {
            hintLabel
        });
        com.codename1.w.p labels = new com.codename1.w.p(new com.codename1.w.e.b(2));
        labels.a_("ContainerPersona");
        labels.r(noConnectionRow).r(joinCenterH);
        com.codename1.w.e.a layout = new com.codename1.w.e.a();
        layout.a(2);
        com.codename1.w.p panel = new com.codename1.w.p(layout);
        panel.a("Center", labels);
        return panel;
    }

    /**
     * checkingConnection stays set until the callback stores the result in
     * showWebPage.
     */
    private void checkConnection()
    {
        checkingConnection = Boolean.valueOf(true);
        ConnectivityChecker.checkConnection(ConnectionCheckListener.of(this));
    }

    /**
     * Stores the result and clears checkingConnection, so init may start another check.
     */
    static void onConnectionChecked(PageViewer owner, Boolean connected)
    {
        owner.showWebPage = connected;
        owner.checkingConnection = Boolean.valueOf(false);
    }
}
