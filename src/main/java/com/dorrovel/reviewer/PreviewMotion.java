package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Draws highlights and notes over one shown page and routes its touches. Pencil presses make and
 * edit highlights. Presses and drags select, move and open notes. Taps run page hotspot actions,
 * and a pinch or double tap opens a zoom view.
 */
class PreviewMotion extends f_2
{
    final PageViewer owner;
    final ArrayList highlights;
    final ArrayList notes;
    final Boolean flag;
    final int size;
    final boolean reverse;
    final com.codename1.w.aa currentImage;
    final String currentPath;
    final int pageNumber;
    final ArrayList popupQueue;
    final int[] pageGroup;
    final Integer[] ytposition;
    final int[] pageHeights;
    final int currentY;
    final Hotspot[] currentHotspots;
    final int baseWidth;
    final int baseHeight;
    final ArrayList allImages;
    final Boolean[] currentlyPlaying;
    final int MINIMUM_SWIPE_SPEED;
    boolean pressed;
    boolean dragged;
    boolean dragging;
    boolean drag;
    boolean pinched;
    int noteIndex;
    int currentNote;
    boolean edit;
    f_2 drawView;
    com.codename1.w.p drawStrip;
    f_2 noteView;
    com.codename1.w.p noteStrip;
    Note note;
    int press;

    /**
     * Only element 0 of pageGroup, ytposition and currentlyPlaying is read, and it is read on
     * every event. So changes made through the same arrays elsewhere are seen. Hotspot scaling
     * divides by baseWidth and baseHeight, so neither may be 0.
     */
    PreviewMotion(PageViewer nCall, ArrayList nHighs, ArrayList nNotes, Boolean nRotate, int nHeight, boolean nUpDown, com.codename1.w.aa nCurrent, String nPath, int nNumber, ArrayList nQueue, int[] nGroup, Integer[] nPosition, int[] nHeights, int nY, Hotspot[] nHots, int nWidth, int nLow, ArrayList nImages, Boolean[] nPlaying, int nSpeed)
    {
        pressed=false;
        dragged=false;
        dragging=false;
        drag=false;
        pinched=false;
        noteIndex=-1;
        currentNote=-1;
        edit=false;
        note=null;
        press=0;
        owner=nCall;
        highlights=nHighs;
        notes=nNotes;
        flag=nRotate;
        size=nHeight;
        reverse=nUpDown;
        currentImage=nCurrent;
        currentPath=nPath;
        pageNumber=nNumber;
        popupQueue=nQueue;
        pageGroup=nGroup;
        ytposition=nPosition;
        pageHeights=nHeights;
        currentY=nY;
        currentHotspots=nHots;
        baseWidth=nWidth;
        baseHeight=nLow;
        allImages=nImages;
        currentlyPlaying=nPlaying;
        MINIMUM_SWIPE_SPEED=nSpeed;
    }
    @Override
    protected void b(com.codename1.w.y g)
    {
        super.b(g);
        if(owner.offlineMode)
        {
            return;
        }
        // Highlight colour codes 1 to 5 each set a colour. Any other code keeps whatever colour
        // was last set on g.
        for(Iterator it=highlights.iterator();it.hasNext();)
        {
            HighlightStroke hl=(HighlightStroke)it.next();
            com.codename1.w.c.c path=new com.codename1.w.c.c();
            int x1=hl.getStartX();
            int y1=hl.getStartY();
            int x2=hl.getEndX();
            int y2=hl.getEndY();
            path.a(x1, y1);
            path.b(x2,y2);
            com.codename1.w.au s=new com.codename1.w.au();
            s.a(22.0f);
            switch(hl.getColor())
            {
                case 1:
                    g.a(com.codename1.c.a.a.g);
                    break;
                case 2:
                    g.a(com.codename1.c.a.a.b);
                    break;
                case 3:
                    g.a(0xff0000);
                    break;
                case 4:
                    g.a(0xff1493);
                    break;
                case 5:
                    g.a(com.codename1.c.a.a.f);
                    break;
            }
            // g.d(120) is applied to every highlight, and g.d(255) is restored before the notes
            // are drawn, so notes do not inherit the highlight setting.
            g.d(120);
            g.a(path,s);
        }
        g.d(255);
        int cn=0;
        // cn is the list position, matched against currentNote to frame the selected note 8 px
        // outside its image on every side.
        for(Iterator it=notes.iterator();it.hasNext();cn++)
        {
            Note vs=(Note)it.next();
            com.codename1.w.aa i;
            switch(vs.getColor())
            {
                case 1:
                    i=owner.themeResource.e("NotaAmarilla.png");
                    break;
                case 2:
                    i=owner.themeResource.e("NotaAzul.png");
                    break;
                case 3:
                    i=owner.themeResource.e("NotaRoja.png");
                    break;
                case 4:
                    i=owner.themeResource.e("NotaRosa.png");
                    break;
                case 5:
                    i=owner.themeResource.e("NotaVerde.png");
                    break;
                // Unknown note colour codes fall back to the yellow image.
                default:
                    i=owner.themeResource.e("NotaAmarilla.png");
                    break;
            }
            int uyi=vs.getX();
            int lgt=vs.getY();
            g.a(i,uyi,lgt);
            if(currentNote==cn)
            {
                g.a(com.codename1.c.a.a.b);
                g.a((uyi-8),(lgt-8),(i.j()+16),(i.k()+16),5);
            }
        }
    }
    @Override
    protected boolean a(float f)
    {
        // Pinch zoom is refused while the pencil tool is active, while FileUtils.retries is above
        // 0, or when offline.
        if(owner.pencilTool>0||FileUtils.retries>0||owner.offlineMode)
        {
            return false;
        }
        // pinched stops d() from forwarding drags to super. pressed makes the release that ends
        // the pinch skip hotspots.
        pinched=true;
        owner.needsRefresh=false;
        pressed=true;
        com.codename1.f.c secondImage=new PreviewZoomResetMotion(this);
        secondImage.a_("VistaImagen");
        // b(1) is used when size is at least h_2.e(), otherwise b(0), and reverse forces 0.
        // Double-tap zoom makes the same choice without the reverse override.
        if(size>=h_2.e())
        {
            System.out.println("Fill");
            secondImage.b(1);
        }
        else
        {
            System.out.println("Fit");
            secondImage.b(0);
        }
        if(reverse)
        {
            secondImage.b(0);
        }
        // Without currentImage the page file is loaded as it is. Otherwise a copy including
        // popupQueue, highlights and notes is rendered to contentPath+"IMGPF"+pageNumber+".png".
        if(currentImage==null)
        {
            secondImage.a(FileUtils.loadImage(currentPath));
        }
        else
        {
            String fakePath=owner.contentPath+"IMGPF"+pageNumber+".png";
            secondImage.a(owner.renderPageImage(currentImage,popupQueue,ar(),highlights,notes,fakePath));
        }
        owner.pageContainer.r(secondImage);
        owner.mainForm.M();
        owner.pageHost.c(false);
        return super.a(f);
    }

    @Override
    public void a(int x, int y)
    {
        if(!owner.offlineMode)
        {
            dragging=false;
            final com.codename1.w.p lf=ar();
            // an open highlight menu is closed by the next press
            if(drawStrip!=null&&lf.w(drawStrip))
            {
                drawStrip.b(drawView);
                lf.b(drawStrip);
                lf.M();
                // dragged=true makes the release save highlights rather than drop the last one.
                dragged=true;
                return;
            }
            int yValue;
            // yValue is ytposition[0] minus the heights of every page before pageGroup[0]. For
            // example, pageGroup[0]=2, pageHeights {800, 900, ...} and ytposition[0]=2000 give
            // 2000-1700=300. The same computation is repeated in d() and in the release handler,
            // so change all three together.
            if(pageGroup[0]==0)
            {
                yValue=ytposition[0];
            }
            else
            {
                int value=0;
                for(int nCount=0;nCount<pageGroup[0];nCount++)
                {
                    value+=pageHeights[nCount];
                }
                yValue=ytposition[0]-value;
            }
            // On the group's first page, y gains yValue. On a later page, that first page's height
            // is also taken off. With the numbers above and pageHeights[2]=1000, y gains
            // 300-1000=-700.
            if(pageNumber==pageGroup[0])
            {
                y+=yValue;
            }
            else
            {
                y+=yValue-pageHeights[pageGroup[0]];
            }
            if(owner.pencilTool>0)
            {
                boolean exists=false;
                for(Iterator it=highlights.iterator();it.hasNext();)
                {
                    HighlightStroke hl=(HighlightStroke)it.next();
                    // A hit needs x strictly between startX and endX, and y within 21 px beyond
                    // startY and endY. Only the first hit opens its menu.
                    if(!(x>hl.getStartX()&&x<hl.getEndX()&&y>(hl.getStartY()-21)&&y<(hl.getEndY()+21)))
                    {
                        continue;
                    }
                    dragged=true;
                    drawView=new f_2();
                    drawView.a_("ComponenteNoticiaDestacado");
                    com.codename1.w.w.a(drawView, '\ue5cd');
                    int rt1;
                    // The menu goes 22 px above the press, minus its own height, or at the press
                    // itself when that would fall below 0. It is moved left of endX when endX plus
                    // drawView.ah().a() exceeds com.codename1.w.s.c().C().
                    if(((y-drawView.ah().b())-22)<0)
                    {
                        rt1=y;
                    }
                    else
                    {
                        rt1=(y-drawView.ah().b())-22;
                    }
                    int rt2;
                    if(hl.getEndX()+drawView.ah().a()>com.codename1.w.s.c().C())
                    {
                        rt2=hl.getEndX()-drawView.ah().a();
                    }
                    else
                    {
                        rt2=hl.getEndX();
                    }
                    drawStrip=new com.codename1.w.p(new PopPosition(drawView.ah(), rt2,rt1));
                    drawStrip.r(drawView);
                    lf.r(drawStrip);
                    lf.M();
                    drawView.g(PageLayoutCallback.create(this,lf, highlights, hl,pageNumber,size,currentY));
                    exists=true;
                    break;
                }
                // A press off every highlight starts a new one of zero length at the press point.
                // drag marks it as new, so a release without movement can drop it.
                if(!exists)
                {
                    HighlightStroke nHighlight=new HighlightStroke(x,y,x,y,owner.pencilTool,h_2.f()+"x"+size);
                    highlights.add(nHighlight);
                    drag=true;
                }
                return;
            }
            // The yellow image's size is the hit box for notes of every colour.
            com.codename1.w.aa check=owner.themeResource.e("NotaAmarilla.png");
            boolean hasDrawn=false;
            int counter=0;
            for(Iterator it=notes.iterator();it.hasNext();counter++)
            {
                Note nNote=(Note)it.next();
                if(!(x>nNote.getX()&&x<(nNote.getX()+check.j())&&y>nNote.getY()&&y<(nNote.getY()+check.k())))
                {
                    continue;
                }
                noteIndex=counter;
                hasDrawn=true;
                pressed=true;
                // Pressing a note other than the selected one clears the selection. Pressing the
                // selected one keeps it.
                if(currentNote>-1)
                {
                    if(noteIndex!=currentNote)
                    {
                        currentNote=-1;
                        note=null;
                        owner.pageHost.c(true);
                        aT();
                        hasDrawn=true;
                    }
                    else
                    {
                        hasDrawn=true;
                    }
                }
                else
                {
                    hasDrawn=true;
                }
                break;
            }
            // A press on no note clears both indices and the selected note.
            if(!hasDrawn)
            {
                noteIndex=-1;
                currentNote=-1;
                note=null;
                owner.pageHost.c(true);
                aT();
            }
        }
    }

    /**
     * Takes the values the press handler gives PageLayoutCallback.create. It expects drawStrip and
     * drawView to still be the open highlight menu, closes it, drops hl and saves the list.
     */
    static void removeHighlight(PreviewMotion motion, com.codename1.w.p lf, ArrayList list, HighlightStroke hl, int page, int height, int y, com.codename1.w.b.a evt)
    {
        motion.drawStrip.b(motion.drawView);
        lf.b(motion.drawStrip);
        lf.M();
        list.remove(hl);
        motion.owner.saveHighlights(list, page, height, y);
        motion.aT();
    }

    @Override
    public void d(int x, int y)
    {
        // super only receives drags when there was no pinch, no pencil tool and no selected note.
        if(!pinched&&owner.pencilTool==0&&currentNote==-1)
        {
            super.d(x, y);
        }
        if(owner.offlineMode)
        {
            return;
        }
        // A drag clears pressed, except for a selected note moved by it, so its drop runs no hotspot.
        if(owner.pencilTool==0)
        {
            press=0;
            pressed=pressed&&currentNote>-1;
            dragging=true;
        }
        // Pencil drags extend the last highlight. Past its startX, the drag moves endX; otherwise
        // it moves startX. y never changes here. This needs at least one highlight in the list.
        if(owner.pencilTool>0)
        {
            dragged=true;
            HighlightStroke hl=(HighlightStroke)highlights.get(highlights.size()-1);
            if(x>hl.getStartX())
            {
                hl.setEndX(x);
            }
            else
            {
                hl.setStartX(x);
            }
            aT();
        }
        // A selected note follows the finger in the same page-adjusted coordinates as the press.
        // edit=true makes the release save the notes, and an open note menu is closed.
        if(currentNote>-1)
        {
            if(note!=null)
            {
                final com.codename1.w.p lf=ar();
                int yValue;
                if(pageGroup[0]==0)
                {
                    yValue=ytposition[0];
                }
                else
                {
                    int value=0;
                    for(int nCount=0;nCount<pageGroup[0];nCount++)
                    {
                        value+=pageHeights[nCount];
                    }
                    yValue=ytposition[0]-value;
                }
                if(pageNumber==pageGroup[0])
                {
                    y+=yValue;
                }
                else
                {
                    y+=yValue-pageHeights[pageGroup[0]];
                }
                note.setX(x);
                note.setY(y);
                edit=true;
                if(lf.w(noteStrip))
                {
                    noteStrip.b(noteView);
                    lf.b(noteStrip);
                    lf.M();
                }
                aT();
            }
        }
    }
    @Override
    public void n(int x, int y)
    {
        super.n(x, y);
        // A long press on the note found by the press selects it.
        if(noteIndex>-1)
        {
            currentNote=noteIndex;
            note=(Note)notes.get(currentNote);
            aT();
            owner.pageHost.c(false);
            com.codename1.w.s.c().c(200);
        }
    }
    @Override
    public void b(int x, int y)
    {
        super.b(x, y);
        int yValue;
        if(pageGroup[0]==0)
        {
            yValue=ytposition[0];
        }
        else
        {
            int value=0;
            for(int nCount=0;nCount<pageGroup[0];nCount++)
            {
                value+=pageHeights[nCount];
            }
            yValue=ytposition[0]-value;
        }
        int x1;
        if(pageNumber==pageGroup[0])
        {
            x1=y+yValue;
        }
        else
        {
            x1=y+yValue-pageHeights[pageGroup[0]];
        }
        if(owner.pencilTool>0)
        {
            // A pencil release saves, unless it only placed a fresh zero-length highlight (drag
            // set, dragged not), which is removed instead.
            if(dragged||!drag)
            {
                owner.saveHighlights(highlights, pageNumber, size, currentY);
            }
            else
            {
                if(!highlights.isEmpty())
                {
                    highlights.remove(highlights.get(highlights.size()-1));
                }
            }
        }
        if(FileUtils.retries>0)
        {
            // While FileUtils.retries is above 0, a release on no note adds a note at x and x1 and
            // opens its editor at once.
            if(noteIndex==-1)
            {
                Note newNote=new Note(x,x1, FileUtils.retries,"",h_2.f()+"x"+size);
                notes.add(newNote);
                aT();
                owner.showNoteEditor(notes, newNote, pageNumber, size, currentY);
            }
        }
        // Only note drags in d() set edit, so notes are saved once per drag.
        if(edit)
        {
            owner.saveNotes(notes, pageNumber, size, currentY);
            edit=false;
        }
        com.codename1.w.p lf=ar();
        // The note menu is removed when no note is selected, and built when one is selected and
        // the menu is not shown. It sits above the note by its own height and moves left when it
        // would pass C().
        if(note==null&&lf.w(noteStrip))
        {
            lf.b(noteStrip);
            lf.M();
        }
        else if(note!=null&&!edit&&!lf.w(noteStrip))
        {
            noteView=new f_2();
            noteView.a_("ComponenteNoticiaDestacado");
            com.codename1.w.w.a(noteView, '\ue5cd');
            int yl=(note.getY()-noteView.ah().b());
            int xl;
            if((note.getX()+noteView.ah().a())>com.codename1.w.s.c().C())
            {
                xl=note.getX()-noteView.ah().a();
            }
            else
            {
                xl=note.getX();
            }
            noteStrip=new com.codename1.w.p(new PopPosition(noteView.ah(), xl,yl));
            noteStrip.r(noteView);
            lf.r(noteStrip);
            lf.M();
            noteView.g(ListPageCallback.create(this,notes, lf,pageNumber,size,currentY));
        }
        // A note hit by the press but not selected opens its editor.
        if(noteIndex>-1&&note==null)
        {
            System.out.println("Abre nota");
            owner.showNoteEditor(notes, (Note) notes.get(noteIndex), pageNumber, size, currentY);
        }
        dragged=false;
        drag=false;
        Boolean popComplete=false;
        int imageHeight=ad();
        // Hotspots fire only when the tap neither hit a note nor ended a pinch, pageContainer.bZ()
        // is 1, and the viewer is online.
        if(!pressed&&currentHotspots!=null&&owner.pageContainer.bZ()==1&&!owner.offlineMode)
        {
            for(Hotspot hot:currentHotspots)
            {
                int startY;
                // When h_2.e() is at least size, startY splits the spare height evenly above and
                // below. For example, imageHeight 1920 and size 1500 give startY 210 and
                // finalHeight 1500.
                if(h_2.e()>=size)
                {
                    startY=(imageHeight-size)/2;
                }
                else
                {
                    startY=0;
                }
                int imageWidth=ab();
                int finalHeight=imageHeight-startY*2;
                // Hotspot bounds are given in a baseWidth by baseHeight space and scaled to the
                // shown image. Multiplying before dividing keeps precision: hot.getStartX()=500,
                // imageWidth=1080 and baseWidth=1500 give 360.
                int x2=hot.getStartX()*imageWidth/baseWidth;
                int iHeight=pageHeights[pageGroup[0]];
                int realPage=pageNumber-pageGroup[0];
                // iHeight sums the heights of the pages from pageGroup[0] up to, but not
                // including, pageNumber. For example, realPage 2 gives
                // pageHeights[g]+pageHeights[g+1]. For realPage 0 or 1 it stays
                // pageHeights[pageGroup[0]].
                if(realPage>1)
                {
                    iHeight=0;
                    for(int cnt=0;cnt<realPage;cnt++)
                    {
                        iHeight+=pageHeights[pageGroup[0]+cnt];
                    }
                }
                int y2;
                if(pageNumber==pageGroup[0])
                {
                    y2=hot.getStartY()*finalHeight/baseHeight+startY-yValue;
                }
                else
                {
                    y2=hot.getStartY()*finalHeight/baseHeight+startY+(iHeight-yValue);
                }
                int x3=hot.getEndX()*imageWidth/baseWidth;
                int y3;
                if(pageNumber==pageGroup[0])
                {
                    y3=(hot.getEndY()*finalHeight/baseHeight+startY-yValue);
                }
                else
                {
                    y3=(iHeight-yValue)+(hot.getEndY()*finalHeight/baseHeight+startY);
                }
                int closeY=hot.getStartY()*finalHeight/baseHeight+startY;
                // The raw touch y, not x1, is compared here, because y2 and y3 already have yValue
                // taken off. All bounds are exclusive.
                if(x>x2&&x<x3&&y>y2&&y<y3)
                {
                    popComplete=true;
                    // owner.ready gates hotspot actions. A hit while it is false returns at once,
                    // which skips the tap timers at the end. The mailto, dial, sound, plain video,
                    // unknown and ext: branches set it back to true here. The pic,
                    // page-transition, pop, video-with-'+', http and packaged-HTML branches leave
                    // it false here, except a page-transition or pop whose target is missing.
                    if(!owner.ready)
                    {
                        System.out.println("Popup rejected!");
                        return;
                    }
                    owner.ready=false;
                    // Strings starting with http or ext:http, or whose lowercase form matches the
                    // "_html_" zip pattern, go to the web branch below. Everything else is
                    // dispatched by prefix in the order tested, so a new prefix must not start
                    // with an earlier one.
                    if(!(hot.getAction().startsWith("http")||hot.getAction().startsWith("ext:http")||new com.codename1.x.a.b("^[0-9]+_html_.*\\.zip.*").b(hot.getAction().toLowerCase())))
                    {
                        if(hot.getAction().startsWith("mailto"))
                        {
                            // Only the part before any '+' is used as the address or number.
                            String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                            String email=nhp[1];
                            if(email.indexOf("+")>=0)
                            {
                                String[] mnhp=com.codename1.k.y.b(nhp[1],"+");
                                email=mnhp[0];
                            }
                            com.codename1.w.s.c().a(new String[]{email},"",new com.codename1.m.a(""));
                            owner.ready=true;
                        }
                        else if(hot.getAction().startsWith("dial"))
                        {
                            String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                            String tels=nhp[1];
                            if(tels.indexOf("+")>=0)
                            {
                                String[] mnhp=com.codename1.k.y.b(nhp[1],"+");
                                tels=mnhp[0];
                            }
                            h_2.b(tels);
                            owner.ready=true;
                        }
                        else if(hot.getAction().startsWith("pic"))
                        {
                            if(hot.getAction().indexOf("+")>-1)
                            {
                                String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                                String imgPage=nhp[1];
                                owner.showPopupPage(imgPage,ar(),finalHeight,baseHeight,startY,popupQueue,false);
                                owner.mainForm.M();
                            }
                            else
                            {
                                String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                                try
                                {
                                    int srcPage=Integer.parseInt(nhp[1]);
                                    owner.showImageCarousel(allImages, srcPage-1);
                                }
                                catch(NumberFormatException nfe)
                                {
                                }
                            }
                        }
                        else if(hot.getAction().startsWith("full")||hot.getAction().startsWith("none")||hot.getAction().startsWith("fade")||hot.getAction().startsWith("upslide")||hot.getAction().startsWith("leftslide")||hot.getAction().startsWith("rightslide")||hot.getAction().startsWith("downslide"))
                        {
                            String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                            try
                            {
                                int dstPage=Integer.parseInt(nhp[1]);
                                Hotspot[] newHotspots=owner.readPageItems(dstPage-1);
                                // When readPageItems returns null, nothing is shown,
                                // needsRefresh is left as it was and ready is set back.
                                if(newHotspots!=null)
                                {
                                    owner.needsRefresh=false;
                                    // The target image is contentPath+"IMG"+dstPage+".png", while
                                    // readPageItems and showImageCarousel get the number minus
                                    // one. Hotspot strings count pages from 1.
                                    String newPath=owner.contentPath+"IMG"+(dstPage)+".png";
                                    // Each transition kind records owner.pageIndex in its own
                                    // list: full in videoPages, none in musicPages, fade in
                                    // webPages, downslide in popupPages, upslide in picturePages,
                                    // leftslide in textPages, rightslide in notePages. The
                                    // close branch looks the index up in these lists to replay the
                                    // same transition name, so the pairs must stay matched.
                                    if(hot.getAction().startsWith("full"))
                                    {
                                        owner.videoPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"flip",reverse);
                                    }
                                    else if(hot.getAction().startsWith("none"))
                                    {
                                        owner.musicPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"none",reverse);
                                    }
                                    else if(hot.getAction().startsWith("fade"))
                                    {
                                        owner.webPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"fade",reverse);
                                    }
                                    else if(hot.getAction().startsWith("downslide"))
                                    {
                                        owner.popupPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"downslide",reverse);
                                    }
                                    else if(hot.getAction().startsWith("upslide"))
                                    {
                                        owner.picturePages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"upslide",reverse);
                                    }
                                    else if(hot.getAction().startsWith("leftslide"))
                                    {
                                        owner.textPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"leftslide",reverse);
                                    }
                                    else if(hot.getAction().startsWith("rightslide"))
                                    {
                                        owner.notePages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, allImages, this, newHotspots, newPath, currentY,pageNumber,"rightslide",reverse);
                                    }
                                }
                                else
                                {
                                    owner.ready=true;
                                }
                            }
                            catch(NumberFormatException nfe)
                            {
                            }
                        }
                        else if(hot.getAction().startsWith("pop"))
                        {
                            String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                            String[] poplist=com.codename1.k.y.b(nhp[1],"+");
                            try
                            {
                                int dstPage=Integer.parseInt(poplist[0]);
                                String pPath=owner.contentPath+"IMG"+(dstPage)+".png";
                                // This returns when com.codename1.k.l.a().d(pPath) is false,
                                // before readPageItems runs, with ready set back. That return also
                                // skips the tap timers at the end.
                                if(!com.codename1.k.l.a().d(pPath))
                                {
                                    owner.ready=true;
                                    return;
                                }
                                Hotspot[] newHotspots=owner.readPageItems(dstPage-1);
                                String[] uHS=com.codename1.k.y.b(poplist[1],",");
                                int relX=Integer.parseInt(uHS[0]);
                                int relY=Integer.parseInt(uHS[1]);
                                // The pop anchor is in base coordinates and is scaled like the
                                // hotspot bounds. y4 gets the same page offsets as y2.
                                int x4=relX*imageWidth/baseWidth;
                                int y4;
                                if(pageGroup[0]==pageNumber)
                                {
                                    y4=relY*finalHeight/baseHeight+startY-yValue;
                                }
                                else
                                {
                                    y4=relY*finalHeight/baseHeight+startY+(iHeight-yValue);
                                }
                                int popY=relY*finalHeight/baseHeight+startY;
                                owner.needsRefresh=false;
                                com.codename1.w.p firstImage=new com.codename1.w.p(new com.codename1.w.e.c());
                                firstImage.a_("PopImagen");
                                com.codename1.w.p secondImage=new com.codename1.w.p();
                                secondImage.a_("PopImagen");
                                Boolean[] panned=new Boolean[]{false};
                                com.codename1.w.a.e popComplete1=owner.buildPopupAnimation(firstImage,secondImage,panned,ytposition[0],pPath,popupQueue,relX,relY,x4,y4,popY,newHotspots,ar(),currentImage,hot.getAction(),pageGroup[0],startY,x2,closeY,x3-x2,y3-y2,highlights,notes);
                                // On a null result, secondImage and firstImage are removed only if
                                // secondImage is already on ar() and panned[0] was set. Only in
                                // that case are needsRefresh and ready restored.
                                if(popComplete1!=null)
                                {
                                    ar().aU().b(popComplete1);
                                }
                                else
                                {
                                    System.err.println("Transition Error");
                                    if(ar().w(secondImage))
                                    {
                                        if(panned[0])
                                        {
                                            ar().b(secondImage);
                                            if(ar().w(firstImage))
                                            {
                                                ar().b(firstImage);
                                            }
                                            ar().M();
                                            owner.needsRefresh=true;
                                            owner.ready=true;
                                        }
                                    }
                                }
                                // firstImage stays in place only for strings containing "zoom".
                                if(ar().w(firstImage)&&hot.getAction().indexOf("zoom")<0)
                                {
                                    ar().b(firstImage);
                                    ar().M();
                                }
                            }
                            catch(NumberFormatException nfe)
                            {
                            }
                        }
                        else if(hot.getAction().startsWith("intern"))
                        {
                            // Without a cover, an intern link only restores needsRefresh and
                            // ready.
                            if(owner.hasCover)
                            {
                                String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                                try
                                {
                                    String whatever=nhp[1];
                                    String segona="0";
                                    // A '_' after the first character separates the page number
                                    // from a transition code. Without one the code is "0", which
                                    // picks a direction from whether the current page index is
                                    // past the target.
                                    if(whatever.indexOf("_")>0)
                                    {
                                        segona=com.codename1.k.y.b(whatever,"_")[1];
                                        whatever=com.codename1.k.y.b(whatever,"_")[0];
                                    }
                                    int pager=Integer.parseInt(whatever);
                                    // Nothing happens when the target is already the current page,
                                    // unless PublicationForm.forcedPage is non-zero.
                                    if(owner.pageIndex!=pager||PublicationForm.forcedPage!=0)
                                    {
                                        if(segona.equals("0"))
                                        {
                                            if(owner.pageIndex>pager)
                                            {
                                                owner.mainForm.b(com.codename1.w.a.d.b(0,true,300));
                                            }
                                            else
                                            {
                                                owner.mainForm.b(com.codename1.w.a.d.b(0,false,300));
                                            }
                                        }
                                        else
                                        {
                                            // Codes outside 1 to 14 set no transition. A
                                            // non-numeric page or code lands in the
                                            // NumberFormatException catch and skips the
                                            // navigation.
                                            switch(Integer.parseInt(segona))
                                            {
                                                case 1:
                                                    owner.mainForm.b(new com.codename1.w.a.f(com.codename1.c.a.a.c,400));
                                                    break;
                                                case 2:
                                                    owner.mainForm.b(com.codename1.w.a.d.a(400));
                                                    break;
                                                case 3:
                                                    owner.mainForm.b(com.codename1.w.a.d.b(1,true,300));
                                                    break;
                                                case 4:
                                                    owner.mainForm.b(com.codename1.w.a.d.b(1,false,300));
                                                    break;
                                                case 5:
                                                    owner.mainForm.b(com.codename1.w.a.d.b(0,false,300));
                                                    break;
                                                case 6:
                                                    owner.mainForm.b(com.codename1.w.a.d.b(0,true,300));
                                                    break;
                                                case 7:
                                                    owner.mainForm.b(com.codename1.w.a.d.c(1,true,300));
                                                    break;
                                                case 8:
                                                    owner.mainForm.b(com.codename1.w.a.d.c(1,false,300));
                                                    break;
                                                case 9:
                                                    owner.mainForm.b(com.codename1.w.a.d.c(0,false,300));
                                                    break;
                                                case 10:
                                                    owner.mainForm.b(com.codename1.w.a.d.c(0,true,300));
                                                    break;
                                                case 11:
                                                    owner.mainForm.b(com.codename1.w.a.d.d(1,false,300));
                                                    break;
                                                case 12:
                                                    owner.mainForm.b(com.codename1.w.a.d.d(1,true,300));
                                                    break;
                                                case 13:
                                                    owner.mainForm.b(com.codename1.w.a.d.d(0,true,300));
                                                    break;
                                                case 14:
                                                    owner.mainForm.b(com.codename1.w.a.d.d(0,false,300));
                                                    break;
                                            }
                                        }
                                        // Every non-null player is given y(), and the table is
                                        // cleared before the new form is built.
                                        if(!owner.mediaPlayers.isEmpty())
                                        {
                                            for(Enumeration en=owner.mediaPlayers.elements();en.hasMoreElements();)
                                            {
                                                com.codename1.media.d mediaPlayer=(com.codename1.media.d)en.nextElement();
                                                if(mediaPlayer!=null)
                                                {
                                                    mediaPlayer.y();
                                                }
                                            }
                                            owner.mediaPlayers.clear();
                                        }
                                        // pageData rows are indexed from 0, hence pager-1. Field 6
                                        // is comma-separated, and a fourth part equal to "true"
                                        // selects the facing-page form.
                                        String combo=owner.pageData[pager-1][6];
                                        Boolean hasFacing=false;
                                        if(com.codename1.k.y.b(combo,",").length>3)
                                        {
                                            hasFacing=com.codename1.k.y.b(combo,",")[3].equals("true");
                                        }
                                        com.codename1.w.x source;
                                        if(hasFacing)
                                        {
                                            // With facing pages, the form opens at
                                            // PublicationForm.currentIndex, plus one when
                                            // coverHidden, and receives pager as its last
                                            // argument. Otherwise pageIndex moves to pager and 0
                                            // is passed.
                                            if(PublicationForm.coverHidden)
                                            {
                                                source=new PublicationForm(owner.bookRoot,PublicationForm.currentIndex+1,owner.bookId,false,pager);
                                            }
                                            else
                                            {
                                                source=new PublicationForm(owner.bookRoot,PublicationForm.currentIndex,owner.bookId,false,pager);
                                            }
                                        }
                                        else
                                        {
                                            owner.pageIndex=pager;
                                            source=new PublicationForm(owner.bookRoot,owner.pageIndex,owner.bookId,false,0);
                                        }
                                        owner.detailOpen=false;
                                        owner.scrollOffset=0;
                                        source.cl();
                                    }
                                }
                                catch(NumberFormatException nfe)
                                {
                                }
                            }
                            else
                            {
                                owner.needsRefresh=true;
                                owner.ready=true;
                            }
                        }
                        else if(hot.getAction().startsWith("sound"))
                        {
                            String[] ip=com.codename1.k.y.b(hot.getAction(),":");
                            String soundPath=owner.contentPath+ip[1];
                            try
                            {
                                // The file under contentPath is opened as "audio/mpeg". On
                                // IOException nothing plays, but ready is still restored.
                                com.codename1.media.d mediaPlayer=com.codename1.media.e.a(com.codename1.k.l.a().h(soundPath),"audio/mpeg");
                                mediaPlayer.n();
                                mediaPlayer.w();
                            }
                            catch(IOException ex)
                            {
                            }
                            owner.ready=true;
                        }
                        else if(hot.getAction().startsWith("video"))
                        {
                            hot.getAction();
                            // With '+', the part before it names a file under contentPath, the
                            // part after it is passed on, and an '@' anywhere sets fullscreen.
                            // Without '+', the text after ':' goes to showMedia as is.
                            if(hot.getAction().indexOf("+")>=0)
                            {
                                String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                                String[] videoData=com.codename1.k.y.b(nhp[1],"+");
                                String videoPath=owner.contentPath+videoData[0];
                                String[] nhp2=com.codename1.k.y.b(hot.getAction(),"+");
                                Boolean fullscreen=hot.getAction().indexOf("@")>-1;
                                owner.showVideo(videoPath,nhp2[1],ar(),finalHeight,baseHeight,startY,false,currentlyPlaying,fullscreen);
                            }
                            else
                            {
                                String[] nhp=com.codename1.k.y.b(hot.getAction(),":");
                                owner.showMedia(nhp[1]);
                                owner.ready=true;
                            }
                        }
                        else if(hot.getAction().startsWith("close"))
                        {
                            String henchoPath=owner.contentPath+"IMGP"+pageNumber+".png";
                            ArrayList hotsparra=owner.parsePageItems();
                            owner.needsRefresh=true;
                            // The lists are checked in a fixed order, and only the first one
                            // holding pageIndex is used. indexOf gives the position of its first
                            // matching entry, so exactly one entry is removed. If no list holds
                            // it, only needsRefresh changes.
                            if(owner.musicPages.contains(owner.pageIndex))
                            {
                                owner.musicPages.remove(owner.musicPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"none",reverse);
                            }
                            else if(owner.videoPages.contains(owner.pageIndex))
                            {
                                owner.videoPages.remove(owner.videoPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"flip",reverse);
                            }
                            else if(owner.webPages.contains(owner.pageIndex))
                            {
                                owner.webPages.remove(owner.webPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"fade",reverse);
                            }
                            else if(owner.popupPages.contains(owner.pageIndex))
                            {
                                owner.popupPages.remove(owner.popupPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"downslide",reverse);
                            }
                            else if(owner.picturePages.contains(owner.pageIndex))
                            {
                                owner.picturePages.remove(owner.picturePages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"upslide",reverse);
                            }
                            else if(owner.textPages.contains(owner.pageIndex))
                            {
                                owner.textPages.remove(owner.textPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"leftslide",reverse);
                            }
                            else if(owner.notePages.contains(owner.pageIndex))
                            {
                                owner.notePages.remove(owner.notePages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, allImages, this, (Hotspot[])hotsparra.get(pageNumber), henchoPath, currentY,pageNumber,"rightslide",reverse);
                            }
                        }
                        else
                        {
                            owner.ready=true;
                        }
                    }
                    else
                    {
                        System.out.println("CLICK!! en "+hot.getAction());
                        String url=hot.getAction();
                        // For a packaged HTML string like "12_html_quiz.zip", everything from the
                        // last '.' is dropped, and contentPath+"12_html_quiz/index.html" opens in
                        // the navigator. With "+offset" it goes to showWebView instead, with the
                        // last flag true.
                        if(new com.codename1.x.a.b("^[0-9]+_html_.*\\.zip.*").b(hot.getAction().toLowerCase()))
                        {
                            if(url.indexOf("+")>=0)
                            {
                                String offset=com.codename1.k.y.b(hot.getAction(),"+")[1];
                                String newUrl=com.codename1.k.y.b(url,"+")[0];
                                newUrl=newUrl.substring(0, newUrl.lastIndexOf('.'));
                                url=owner.contentPath+newUrl+"/index.html";
                                owner.showWebView(url, offset,ar(),finalHeight,baseHeight,startY,false,true);
                            }
                            else
                            {
                                String newUrl=url.substring(0, url.lastIndexOf('.'));
                                url=owner.contentPath+newUrl+"/index.html";
                                owner.homeUrl=url;
                                owner.closeWebLabel="Cierra";
                                owner.openWebNavigator();
                            }
                        }
                        else if(hot.getAction().indexOf("+")>=0)
                        {
                            url=com.codename1.k.y.b(hot.getAction(),"+")[0];
                            String offset=com.codename1.k.y.b(hot.getAction(),"+")[1];
                            owner.showWebView(url, offset,ar(),finalHeight,baseHeight,startY,false,false);
                        }
                        else if(hot.getAction().startsWith("http"))
                        {
                            System.out.println("CLICK!! en "+url);
                            owner.homeUrl=url;
                            owner.closeWebLabel="Cierra web";
                            // Only the close label depends on the URL: youtube is checked first,
                            // then maps or sharing. Any other URL keeps "Cierra web".
                            if(owner.homeUrl.indexOf("youtube")>=0)
                            {
                                owner.closeWebLabel="Cierra vídeo";
                            }
                            else if(owner.homeUrl.indexOf("maps")>=0||owner.homeUrl.indexOf("sharing")>=0)
                            {
                                owner.closeWebLabel="Cierra mapa";
                            }
                            owner.openWebNavigator();
                        }
                        else if(hot.getAction().startsWith("ext:http"))
                        {
                            // ext: links are passed to h_2.a without the prefix and do not call
                            // openWebNavigator.
                            String[] nhp=com.codename1.k.y.b(url,"ext:");
                            h_2.a(nhp[1]);
                            owner.ready=true;
                        }
                    }
                }
            }
        }
        // The release counter detects double taps. The first release sets press to 1 and schedules
        // resetPress in 500 ms. A second release while press is still 1 takes the else branch,
        // sets press back to 0 and opens the zoom view. The 200 ms single-tap check at the end of
        // this method therefore sees press==1 only while no second release has come.
        if(press<1)
        {
            press=press+1;
            com.codename1.w.l.e softer=new com.codename1.w.l.e(RefreshLayoutTask.create(this));
            softer.a(500,false,owner.mainForm);
        }
        else
        {
            // This is a second release within the window. Zoom opens at 2.0 around the touch
            // point, but only without the pencil tool and only online.
            if(owner.pencilTool==0&&!owner.offlineMode)
            {
                press=0;
                int i=1;
                if(owner.hasCover)
                {
                    i=2;
                }
                if(owner.pageContainer.bZ()>i)
                {
                    try
                    {
                        owner.hideDetailMenu();
                    }
                    catch(IndexOutOfBoundsException ioe)
                    {
                        while(owner.pageContainer.bZ()>0)
                        {
                            owner.pageContainer.b(owner.pageContainer.h(owner.pageContainer.bZ()-1));
                        }
                        owner.mainForm.M();
                    }
                }
                owner.needsRefresh=false;
                pressed=true;
                try
                {
                    com.codename1.f.c secondImage=new PreviewPanResetMotion(this);
                    secondImage.a_("VistaImagen");
                    if(size>=h_2.e())
                    {
                        secondImage.b(1);
                    }
                    else
                    {
                        secondImage.b(0);
                    }
                    if(currentImage==null)
                    {
                        secondImage.a(FileUtils.loadImage(currentPath));
                    }
                    else
                    {
                        String fakePath=owner.contentPath+"IMGPF"+pageNumber+".png";
                        secondImage.a(owner.renderPageImage(currentImage,popupQueue,ar(),highlights,notes,fakePath));
                    }
                    owner.pageContainer.r(secondImage);
                    owner.mainForm.M();
                    owner.pageHost.c(false);
                    // startlevel is x as a fraction of h_2.d(), snapped to 0 below 0.3 and to 1
                    // above 0.7. For example, 900 of 1080 gives 0.83, which becomes 1.0.
                    float startlevel=(float)x/(float)h_2.d();
                    float startX;
                    // startX is the touch's offset into the page divided by size. For example,
                    // yValue 300, y 450 and size 1500 give 0.5.
                    if(pageNumber==pageGroup[0])
                    {
                        startX=(float)(yValue+y)/(float)size;
                    }
                    else
                    {
                        if((pageNumber-1)>=0)
                        {
                            startX=(float)((yValue-pageHeights[pageNumber-1])+y)/(float)size;
                        }
                        else
                        {
                            startX=0;
                        }
                    }
                    if(startlevel>0.7f)
                    {
                        startlevel=1.0f;
                    }
                    else if(startlevel<0.3f)
                    {
                        startlevel=0.0f;
                    }
                    secondImage.a(2.0f,startlevel,startX);
                }
                catch(NullPointerException npe)
                {
                }
            }
        }
         // Single-tap handling is scheduled only when no hotspot fired, no drag happened,
         // currentlyPlaying[0] is false and no note was hit.
         if(!popComplete&&!dragging&&!currentlyPlaying[0]&&noteIndex==-1)
         {
                com.codename1.w.l.e softer=new com.codename1.w.l.e(RefreshPagesTask.create(this));
                softer.a(200,false,owner.mainForm);
         }
        pressed=false;
    }

    static void removeNote(PreviewMotion motion, ArrayList list, com.codename1.w.p lf, int page, int height, int y, com.codename1.w.b.a evt)
    {
        // The image path uses the note's position before removal. After list.remove, indexOf would
        // return -1 and name a different file.
        String notePath=motion.owner.contentPath+"imgNota"+list.indexOf(motion.note)+".png";
        motion.noteStrip.b(motion.noteView);
        lf.b(motion.noteStrip);
        lf.M();
        list.remove(motion.note);
        motion.owner.saveNotes(list, page, height, y);
        motion.note=null;
        motion.edit=false;
        motion.noteIndex=-1;
        motion.currentNote=-1;
        motion.aT();
        // The note's image file is deleted after the save, and only when
        // com.codename1.k.l.a().d(notePath) is true.
        if(com.codename1.k.l.a().d(notePath))
        {
            com.codename1.k.l.a().c(notePath);
        }
    }

    static void resetPress(PreviewMotion motion)
    {
        motion.press=0;
    }

    // runs after the double-tap delay: still one press means a single tap
    static void handleSingleTap(PreviewMotion motion)
    {
        int i=1;
        if(motion.press==1)
        {
            // The limit is 2 with a cover and 1 otherwise. Above it, hideDetailMenu is tried
            // instead of showDetailMenu.
            int limit=motion.owner.hasCover?2:i;
            if(motion.owner.pageContainer.bZ()>limit)
            {
                try
                {
                    motion.owner.hideDetailMenu();
                }
                catch(IndexOutOfBoundsException ioe)
                {
                    // This loop ends only when bZ() reaches 0, so each b() call must lower it.
                    while(motion.owner.pageContainer.bZ()>0)
                    {
                        motion.owner.pageContainer.b(motion.owner.pageContainer.h(motion.owner.pageContainer.bZ()-1));
                    }
                    motion.owner.mainForm.M();
                }
            }
            else
            {
                motion.owner.showDetailMenu();
            }
        }
    }

    @Override
    protected com.codename1.w.c.a f()
    {
        return new com.codename1.w.c.a(h_2.d(), MINIMUM_SWIPE_SPEED);
    }
}
