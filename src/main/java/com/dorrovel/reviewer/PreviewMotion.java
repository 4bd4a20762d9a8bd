/*
 * Handles touch on one page layer of a paged viewer: it draws highlight strokes and note images
 * over the layer, lets the pencil tool add, stretch and delete highlights, lets notes be selected,
 * dragged, opened and deleted, and turns taps on hotspots into actions parsed from their action
 * strings. The handlers a(x,y), d(x,y), n(x,y) and b(x,y), which the comments here call press,
 * drag and release, share state through the boolean flags and the two note indices. b(x,y) does
 * the saving, fires hotspots and tells double taps from single taps by combining tapCount with
 * timers that lead to resetPress and handleSingleTap. removeHighlight and removeNote run later
 * from close buttons built by the handlers, and almost all side effects go through owner.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

class PreviewMotion extends f_2
{
    /**
     * Viewer whose fields and methods every handler uses: offlineMode, pencilTool and ready gate
     * the handlers, while its containers, save methods and show methods carry out the results.
     */
    final PageViewer owner;
    /**
     * HighlightStroke list that b(g) draws. a(x,y) appends to it, d(x,y) edits its last element,
     * b(x,y) saves it or drops the last element, and removeHighlight takes one out. The same list
     * object is handed to the save and render calls on owner.
     */
    final ArrayList highlights;
    /**
     * Note list whose positions are the values held in pressedNoteIndex and selectedNoteIndex, so
     * adding or removing elements changes which note an index points to.
     */
    final ArrayList notes;
    final Boolean forceWideView;
    /**
     * Page height used for the fill or fit choice, hotspot centring and the zoomY divisor. It is
     * also stored in the h_2.f()+"x"+scaledHeight string on new highlights and notes and passed to
     * every save.
     */
    final int scaledHeight;
    final boolean alignTop;
    /**
     * When null, the zoom views load imagePath directly. Otherwise the page is rendered from it
     * with popupKeys, highlights and notes, and it is also passed on to buildPopupAnimation.
     */
    final com.codename1.w.aa pageImage;
    final String imagePath;
    /**
     * Page index of this layer. It is compared with topLayer[0] to choose the y offset, builds the
     * IMGPF, IMGP and imgNota-independent file names, and is passed to every save.
     */
    final int layerIndex;
    final ArrayList popupKeys;
    /**
     * One-element holder. Element 0 is a page index that is compared with layerIndex and used to
     * index pageHeights.
     */
    final int[] topLayer;
    /**
     * One-element holder. Element 0 is a scroll offset from which the heights of the pages before
     * topLayer[0] are subtracted to get yValue.
     */
    final Integer[] layerScrollY;
    /**
     * Heights indexed by page. Sums of the leading entries turn the scroll offset into an offset
     * within a page.
     */
    final int[] pageHeights;
    final int pageCount;
    /**
     * May be null, in which case b(x,y) skips hotspot dispatch. The bounds of each hotspot are
     * given in a baseWidth by baseHeight space.
     */
    final Hotspot[] hotspots;
    final int baseWidth;
    final int baseHeight;
    /**
     * Passed to showImageCarousel together with a 0-based index, and to every showWithTransition
     * call.
     */
    final ArrayList pictureNumbers;
    /**
     * Element 0, when true, stops b(x,y) from scheduling the single-tap check. The array itself is
     * handed to showVideo.
     */
    final Boolean[] videoTouched;
    /**
     * Height returned by f(), paired with h_2.d() as the width.
     */
    final int targetHeight;
    /**
     * True once the current gesture has been taken by a pinch, a note press or a double-tap zoom,
     * so that b(x,y) runs no hotspot. b(x,y) clears it on its last line, but its early returns
     * skip that line.
     */
    boolean touchTaken;
    /**
     * Tells a pencil release to save the highlights instead of dropping the last one. a(x,y) sets
     * it when it closes a menu or hits a highlight, d(x,y) sets it on pencil drags, and b(x,y)
     * clears it.
     */
    boolean dragged;
    /**
     * Set by non-pencil calls to d(x,y) and cleared by a(x,y). While it is true, b(x,y) schedules
     * no single-tap check.
     */
    boolean dragging;
    /**
     * Set when a(x,y) appended a zero-length stroke. Together with dragged, it lets b(x,y) remove
     * a stroke that was never stretched.
     */
    boolean newHighlight;
    /**
     * Set only by a(float), and no method here resets it. Once it is true, d(x,y) no longer calls
     * super.d.
     */
    boolean pinched;
    /**
     * List position of the note under the last a(x,y), or -1 when there was none. n(x,y) promotes
     * it to the selection, and b(x,y) uses it to choose between adding a new note and opening the
     * editor.
     */
    int pressedNoteIndex;
    /**
     * Position of the selected note, or -1. b(g) frames that note, and d(x,y) moves selectedNote
     * only while this is above -1.
     */
    int selectedNoteIndex;
    boolean noteMoved;
    /**
     * Close button and container of the open highlight menu. They are replaced each time a(x,y)
     * opens a menu, and removeHighlight detaches them.
     */
    f_2 highlightCloseButton;
    com.codename1.w.p highlightMenu;
    /**
     * Close button and container of the open note menu. They are built in b(x,y) and detached by
     * d(x,y), b(x,y) or removeNote.
     */
    f_2 noteCloseButton;
    com.codename1.w.p noteMenu;
    /**
     * Note object at selectedNoteIndex, set by n(x,y). removeNote deletes this object, and b(x,y)
     * anchors the note menu on its x and y.
     */
    Note selectedNote;
    /**
     * Counts releases for double-tap detection. It moves between 0 and 1: b(x,y) raises it, and
     * resetPress or a second release sets it back to 0.
     */
    int tapCount;

    /**
     * Only element 0 of topLayer, layerScrollY and videoTouched is read, and it is read on
     * every event. So changes made through the same arrays elsewhere are seen. Hotspot scaling
     * divides by baseWidth and baseHeight, so neither may be 0.
     */
    PreviewMotion(PageViewer nOwner, ArrayList nHighlights, ArrayList nNotes, Boolean nForceWideView, int nScaledHeight, boolean nAlignTop, com.codename1.w.aa nPageImage, String nImagePath, int nLayerIndex, ArrayList nPopupKeys, int[] nTopLayer, Integer[] nLayerScrollY, int[] nLayerHeights, int nPageCount, Hotspot[] nHotspots, int nBaseWidth, int nBaseHeight, ArrayList nPictureNumbers, Boolean[] nVideoTouched, int nTargetHeight)
    {
        // Every gesture flag starts false and both note indices start at -1, meaning no note is
        // pressed or selected.
        touchTaken=false;
        dragged=false;
        dragging=false;
        newHighlight=false;
        pinched=false;
        pressedNoteIndex=-1;
        selectedNoteIndex=-1;
        noteMoved=false;
        selectedNote=null;
        tapCount=0;
        owner=nOwner;
        highlights=nHighlights;
        notes=nNotes;
        forceWideView=nForceWideView;
        scaledHeight=nScaledHeight;
        alignTop=nAlignTop;
        pageImage=nPageImage;
        imagePath=nImagePath;
        layerIndex=nLayerIndex;
        popupKeys=nPopupKeys;
        topLayer=nTopLayer;
        layerScrollY=nLayerScrollY;
        pageHeights=nLayerHeights;
        pageCount=nPageCount;
        hotspots=nHotspots;
        baseWidth=nBaseWidth;
        baseHeight=nBaseHeight;
        pictureNumbers=nPictureNumbers;
        videoTouched=nVideoTouched;
        targetHeight=nTargetHeight;
    }
    /**
     * Calls super.b(g) first, then draws over it: each highlight as a path from its start to its
     * end point, followed by each note's image at its x and y. When offline, only super.b(g) runs.
     */
    @Override
    protected void b(com.codename1.w.y g)
    {
        super.b(g);
        if(owner.offlineMode)
        {
            return;
        }
        // Every stroke gets a new path and a new stroke object with a(22.0f), and g.d(120) is
        // called before each path is drawn.
        for(Iterator it=highlights.iterator();it.hasNext();)
        {
            HighlightStroke highlight=(HighlightStroke)it.next();
            com.codename1.w.c.c path=new com.codename1.w.c.c();
            int x1=highlight.getStartX();
            int y1=highlight.getStartY();
            int x2=highlight.getEndX();
            int y2=highlight.getEndY();
            path.a(x1, y1);
            path.b(x2,y2);
            com.codename1.w.au stroke=new com.codename1.w.au();
            stroke.a(22.0f);
            // A colour value outside 1 to 5 matches no case, so g.a is not called and the stroke
            // keeps whatever g.a value was set last.
            switch(highlight.getColor())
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
            g.d(120);
            g.a(path,stroke);
        }
        // Called once after the stroke loop so the note images are drawn with g.d(255) rather than
        // the 120 used for the strokes.
        g.d(255);
        int noteIndex=0;
        // noteIndex is the list position, matched against selectedNoteIndex to frame the selected
        // note 8 px outside its image on every side.
        for(Iterator it=notes.iterator();it.hasNext();noteIndex++)
        {
            Note note=(Note)it.next();
            com.codename1.w.aa noteImage;
            // Any colour value outside 1 to 5 falls back to the same image as colour 1.
            switch(note.getColor())
            {
                case 1:
                    noteImage=owner.themeResource.e("NotaAmarilla.png");
                    break;
                case 2:
                    noteImage=owner.themeResource.e("NotaAzul.png");
                    break;
                case 3:
                    noteImage=owner.themeResource.e("NotaRoja.png");
                    break;
                case 4:
                    noteImage=owner.themeResource.e("NotaRosa.png");
                    break;
                case 5:
                    noteImage=owner.themeResource.e("NotaVerde.png");
                    break;
                default:
                    noteImage=owner.themeResource.e("NotaAmarilla.png");
                    break;
            }
            int noteX=note.getX();
            int noteY=note.getY();
            g.a(noteImage,noteX,noteY);
            if(selectedNoteIndex==noteIndex)
            {
                g.a(com.codename1.c.a.a.b);
                // For example, a note at (100,200) with a 64 by 64 image gets a frame starting at
                // (92,192) with size 80 by 80, and 5 as the last argument.
                g.a((noteX-8),(noteY-8),(noteImage.j()+16),(noteImage.k()+16),5);
            }
        }
    }
    /**
     * Opens a PreviewZoomResetMotion view in pageContainer that shows a copy of the page, and
     * returns super.a(scale) once that setup is done. When the call is refused it returns false
     * and changes nothing.
     */
    @Override
    protected boolean a(float scale)
    {
        // Pinch zoom is refused while the pencil tool is active, while FileUtils.noteTool is above
        // 0, or when offline.
        if(owner.pencilTool>0||FileUtils.noteTool>0||owner.offlineMode)
        {
            return false;
        }
        // pinched stops d() from forwarding drags to super. touchTaken makes the release that ends
        // the pinch skip hotspots.
        pinched=true;
        owner.needsRefresh=false;
        touchTaken=true;
        // The new view takes the theme name "VistaImagen". Only after its b(...) choice and its
        // image are set is it added to pageContainer.
        com.codename1.f.c zoomView=new PreviewZoomResetMotion(this);
        zoomView.a_("VistaImagen");
        // b(1) is used when scaledHeight is at least h_2.e(), otherwise b(0), and alignTop forces 0.
        // Double-tap zoom makes the same choice without the alignTop override.
        if(scaledHeight>=h_2.e())
        {
            System.out.println("Fill");
            zoomView.b(1);
        }
        else
        {
            System.out.println("Fit");
            zoomView.b(0);
        }
        if(alignTop)
        {
            zoomView.b(0);
        }
        // Without pageImage the page file is loaded as it is. Otherwise a copy including
        // popupKeys, highlights and notes is rendered over the slide image
        // contentPath+"IMGPF"+layerIndex+".png" when that file exists.
        if(pageImage==null)
        {
            zoomView.a(FileUtils.loadImage(imagePath));
        }
        else
        {
            String slidePath=owner.contentPath+"IMGPF"+layerIndex+".png";
            zoomView.a(owner.renderPageImage(pageImage,popupKeys,ar(),highlights,notes,slidePath));
        }
        // The view is added to pageContainer, mainForm.M() is called, and then pageHost.c(false).
        // Note selection calls pageHost.c(false) as well, while deselection calls
        // pageHost.c(true).
        owner.pageContainer.r(zoomView);
        owner.mainForm.M();
        owner.pageHost.c(false);
        return super.a(scale);
    }

    /**
     * Does nothing when offline. Otherwise it first closes an open highlight menu and stops. Then
     * it turns y into a page offset, while x stays as given. In pencil mode it either opens the
     * menu of a hit highlight or starts a new stroke. Without the pencil it finds the note under
     * the point and updates the selection.
     */
    @Override
    public void a(int x, int y)
    {
        if(!owner.offlineMode)
        {
            dragging=false;
            // The container returned by ar() is the one the highlight and note menus are added to
            // and removed from.
            final com.codename1.w.p layerGroup=ar();
            // an open highlight menu is closed by the next press
            if(highlightMenu!=null&&layerGroup.w(highlightMenu))
            {
                highlightMenu.b(highlightCloseButton);
                layerGroup.b(highlightMenu);
                layerGroup.M();
                // Setting dragged makes the following pencil release save instead of removing the
                // last stroke, because this press appended none.
                dragged=true;
                return;
            }
            int yValue;
            // yValue is layerScrollY[0] minus the heights of every page before topLayer[0]. For
            // example, topLayer[0]=2, pageHeights {800, 900, ...} and layerScrollY[0]=2000 give
            // 2000-1700=300. The same computation is repeated in d() and in the release handler,
            // so change all three together.
            if(topLayer[0]==0)
            {
                yValue=layerScrollY[0];
            }
            else
            {
                int value=0;
                for(int nCount=0;nCount<topLayer[0];nCount++)
                {
                    value+=pageHeights[nCount];
                }
                yValue=layerScrollY[0]-value;
            }
            // For a layer other than topLayer[0], the height of page topLayer[0] is also
            // subtracted. For example, yValue 300 and pageHeights[topLayer[0]]=800 add -500 to y.
            if(layerIndex==topLayer[0])
            {
                y+=yValue;
            }
            else
            {
                y+=yValue-pageHeights[topLayer[0]];
            }
            // In pencil mode the press never reaches the note checks, because this branch always
            // returns.
            if(owner.pencilTool>0)
            {
                boolean exists=false;
                for(Iterator it=highlights.iterator();it.hasNext();)
                {
                    HighlightStroke highlight=(HighlightStroke)it.next();
                    // A hit needs x strictly between startX and endX, and y within 21 px beyond
                    // startY and endY. Only the first hit opens its menu.
                    if(!(x>highlight.getStartX()&&x<highlight.getEndX()&&y>(highlight.getStartY()-21)&&y<(highlight.getEndY()+21)))
                    {
                        continue;
                    }
                    // Hitting an existing stroke sets dragged, so the release saves the list
                    // rather than popping its last element, which is not the stroke that was hit.
                    dragged=true;
                    highlightCloseButton=new f_2();
                    highlightCloseButton.a_("ComponenteNoticiaDestacado");
                    com.codename1.w.w.a(highlightCloseButton, '\ue5cd');
                    int menuY;
                    // The menu goes 22 px above the press, minus its own height, or at the press
                    // itself when that would fall below 0. It is moved left of endX when endX plus
                    // highlightCloseButton.ah().a() exceeds com.codename1.w.s.c().C().
                    if(((y-highlightCloseButton.ah().b())-22)<0)
                    {
                        // For example, with ah().b()=40, a press at y=100 gives 100-40-22=38, so
                        // menuY is 38. A press at y=50 gives -12, so the menu sits at y=50
                        // instead.
                        menuY=y;
                    }
                    else
                    {
                        menuY=(y-highlightCloseButton.ah().b())-22;
                    }
                    int menuX;
                    // For example, endX 1000, ah().a()=120 and C()=1080 give 1120, which is more
                    // than 1080, so menuX becomes 880.
                    if(highlight.getEndX()+highlightCloseButton.ah().a()>com.codename1.w.s.c().C())
                    {
                        menuX=highlight.getEndX()-highlightCloseButton.ah().a();
                    }
                    else
                    {
                        menuX=highlight.getEndX();
                    }
                    highlightMenu=new com.codename1.w.p(new PopPosition(highlightCloseButton.ah(), menuX,menuY));
                    highlightMenu.r(highlightCloseButton);
                    layerGroup.r(highlightMenu);
                    layerGroup.M();
                    // The listener is built with this exact highlight and the same list, so a
                    // later click hands both to removeHighlight along with the current layerIndex,
                    // scaledHeight and pageCount.
                    highlightCloseButton.g(HighlightDeleteListener.create(this,layerGroup, highlights, highlight,layerIndex,scaledHeight,pageCount));
                    exists=true;
                    break;
                }
                // A press off every highlight starts a new one of zero length at the press point.
                // newHighlight marks it as new, so a release without movement can drop it.
                if(!exists)
                {
                    // Start and end are both the press point, so startY equals endY. The
                    // pencilTool value becomes the stroke's colour number, which b(g) maps to a
                    // colour for values 1 to 5.
                    HighlightStroke nHighlight=new HighlightStroke(x,y,x,y,owner.pencilTool,h_2.f()+"x"+scaledHeight);
                    highlights.add(nHighlight);
                    newHighlight=true;
                }
                return;
            }
            // Every note is hit-tested with the width and height of the colour-1 image, whatever
            // its own colour. For example, a note at (100,200) with a 64 by 64 image is hit for x
            // from 101 to 163 and y from 201 to 263.
            com.codename1.w.aa noteHitBox=owner.themeResource.e("NotaAmarilla.png");
            boolean hitNote=false;
            int counter=0;
            for(Iterator it=notes.iterator();it.hasNext();counter++)
            {
                Note nNote=(Note)it.next();
                if(!(x>nNote.getX()&&x<(nNote.getX()+noteHitBox.j())&&y>nNote.getY()&&y<(nNote.getY()+noteHitBox.k())))
                {
                    continue;
                }
                pressedNoteIndex=counter;
                hitNote=true;
                touchTaken=true;
                // Pressing a note other than the selected one clears the selection, sets
                // pageHost.c(true) and calls aT(). Pressing the selected note keeps it selected,
                // and so does pressing any note when none is selected.
                if(selectedNoteIndex>-1)
                {
                    if(pressedNoteIndex!=selectedNoteIndex)
                    {
                        selectedNoteIndex=-1;
                        selectedNote=null;
                        owner.pageHost.c(true);
                        aT();
                        hitNote=true;
                    }
                    else
                    {
                        hitNote=true;
                    }
                }
                else
                {
                    hitNote=true;
                }
                break;
            }
            // A press that misses every note clears the pressed index, the selected index and
            // selectedNote.
            if(!hitNote)
            {
                pressedNoteIndex=-1;
                selectedNoteIndex=-1;
                selectedNote=null;
                owner.pageHost.c(true);
                aT();
            }
        }
    }

    /**
     * Takes the values the press handler gives HighlightDeleteListener.create. It expects
     * highlightMenu and highlightCloseButton to still be the open highlight menu, closes it, drops
     * the highlight and saves the highlights.
     */
    static void removeHighlight(PreviewMotion motion, com.codename1.w.p layerGroup, ArrayList highlights, HighlightStroke highlight, int layerIndex, int scaledHeight, int pageCount, com.codename1.w.b.a evt)
    {
        motion.highlightMenu.b(motion.highlightCloseButton);
        layerGroup.b(motion.highlightMenu);
        layerGroup.M();
        highlights.remove(highlight);
        // The list is saved after the highlight has been removed, with the layer values the press
        // handler captured.
        motion.owner.saveHighlights(highlights, layerIndex, scaledHeight, pageCount);
        motion.aT();
    }

    /**
     * Forwards to super.d only when no pinch has happened, the pencil is off and no note is
     * selected, so those three cases never move what super.d moves. Everything after that
     * forwarding runs only when online.
     */
    @Override
    public void d(int x, int y)
    {
        if(!pinched&&owner.pencilTool==0&&selectedNoteIndex==-1)
        {
            super.d(x, y);
        }
        if(owner.offlineMode)
        {
            return;
        }
        // A drag clears touchTaken, except for a selected note moved by it, so its drop runs no hotspot.
        if(owner.pencilTool==0)
        {
            tapCount=0;
            touchTaken=touchTaken&&selectedNoteIndex>-1;
            dragging=true;
        }
        // Pencil drags extend the last highlight. Past its startX, the drag moves endX; otherwise
        // it moves startX. y never changes here. This needs at least one highlight in the list.
        if(owner.pencilTool>0)
        {
            dragged=true;
            // The element edited is the last one in the list, which is the stroke a(x,y) appended
            // when its press missed every highlight.
            HighlightStroke highlight=(HighlightStroke)highlights.get(highlights.size()-1);
            // For example, a stroke started at x=100 and dragged to x=250 gets endX 250. Dragged
            // to x=80 instead, it gets startX 80. Its startY and endY stay at the press y.
            if(x>highlight.getStartX())
            {
                highlight.setEndX(x);
            }
            else
            {
                highlight.setStartX(x);
            }
            aT();
        }
        // A selected note follows the finger in the same page-adjusted coordinates as the press.
        // noteMoved=true makes the release save the notes, and an open note menu is closed.
        if(selectedNoteIndex>-1)
        {
            if(selectedNote!=null)
            {
                final com.codename1.w.p layerGroup=ar();
                int yValue;
                if(topLayer[0]==0)
                {
                    yValue=layerScrollY[0];
                }
                else
                {
                    int value=0;
                    for(int nCount=0;nCount<topLayer[0];nCount++)
                    {
                        value+=pageHeights[nCount];
                    }
                    yValue=layerScrollY[0]-value;
                }
                if(layerIndex==topLayer[0])
                {
                    y+=yValue;
                }
                else
                {
                    y+=yValue-pageHeights[topLayer[0]];
                }
                // x is stored as given and y after the page offset, so the note's top-left corner,
                // which the hit test in a(x,y) treats as its origin, jumps to the finger.
                selectedNote.setX(x);
                selectedNote.setY(y);
                noteMoved=true;
                if(layerGroup.w(noteMenu))
                {
                    noteMenu.b(noteCloseButton);
                    layerGroup.b(noteMenu);
                    layerGroup.M();
                }
                aT();
            }
        }
    }
    /**
     * When the previous a(x,y) found a note, this makes it the selection: selectedNote is read
     * from notes at that position, aT() is called, pageHost.c(false) is called, and s.c().c(200)
     * runs. b(g) then frames the note, and d(x,y) can move it.
     */
    @Override
    public void n(int x, int y)
    {
        super.n(x, y);
        if(pressedNoteIndex>-1)
        {
            selectedNoteIndex=pressedNoteIndex;
            selectedNote=(Note)notes.get(selectedNoteIndex);
            aT();
            owner.pageHost.c(false);
            com.codename1.w.s.c().c(200);
        }
    }
    /**
     * Runs in this order: page offset, pencil save or drop, new note, saving moved notes, closing
     * or opening the note menu, opening the note editor, hotspot dispatch, double-tap detection,
     * scheduling the single-tap check, and clearing touchTaken. Unlike a(x,y), it is not gated by
     * offlineMode at the top; only the hotspot and zoom steps check it.
     */
    @Override
    public void b(int x, int y)
    {
        super.b(x, y);
        int yValue;
        if(topLayer[0]==0)
        {
            yValue=layerScrollY[0];
        }
        else
        {
            int value=0;
            for(int nCount=0;nCount<topLayer[0];nCount++)
            {
                value+=pageHeights[nCount];
            }
            yValue=layerScrollY[0]-value;
        }
        int pageY;
        // pageY places a new note in page coordinates, while the hotspot test below uses the raw
        // y.
        if(layerIndex==topLayer[0])
        {
            pageY=y+yValue;
        }
        else
        {
            pageY=y+yValue-pageHeights[topLayer[0]];
        }
        if(owner.pencilTool>0)
        {
            // A pencil release saves, unless it only placed a fresh zero-length highlight
            // (newHighlight set, dragged not), which is removed instead.
            if(dragged||!newHighlight)
            {
                owner.saveHighlights(highlights, layerIndex, scaledHeight, pageCount);
            }
            else
            {
                if(!highlights.isEmpty())
                {
                    // The element removed is the zero-length stroke that the matching a(x,y)
                    // appended.
                    highlights.remove(highlights.get(highlights.size()-1));
                }
            }
        }
        if(FileUtils.noteTool>0)
        {
            // While FileUtils.noteTool is above 0, a release on no note adds a note at x and pageY and
            // opens its editor at once.
            if(pressedNoteIndex==-1)
            {
                // The new note has an empty text and the noteTool value as its colour. Because it
                // is appended, its list position is notes.size()-1 when the editor opens.
                Note newNote=new Note(x,pageY, FileUtils.noteTool,"",h_2.f()+"x"+scaledHeight);
                notes.add(newNote);
                aT();
                owner.showNoteEditor(notes, newNote, layerIndex, scaledHeight, pageCount);
            }
        }
        // Only note drags in d() set noteMoved, so notes are saved once per drag.
        if(noteMoved)
        {
            owner.saveNotes(notes, layerIndex, scaledHeight, pageCount);
            noteMoved=false;
        }
        com.codename1.w.p layerGroup=ar();
        // With no note selected, an open note menu is removed. With a selected note and no menu
        // showing, a new menu is built next to the note.
        if(selectedNote==null&&layerGroup.w(noteMenu))
        {
            layerGroup.b(noteMenu);
            layerGroup.M();
        }
        else if(selectedNote!=null&&!noteMoved&&!layerGroup.w(noteMenu))
        {
            noteCloseButton=new f_2();
            noteCloseButton.a_("ComponenteNoticiaDestacado");
            com.codename1.w.w.a(noteCloseButton, '\ue5cd');
            // The menu sits one button height, ah().b(), above the note's y. For example, note x
            // 1000, ah().a()=120 and C()=1080 put menuX at 880.
            int menuY=(selectedNote.getY()-noteCloseButton.ah().b());
            int menuX;
            if((selectedNote.getX()+noteCloseButton.ah().a())>com.codename1.w.s.c().C())
            {
                menuX=selectedNote.getX()-noteCloseButton.ah().a();
            }
            else
            {
                menuX=selectedNote.getX();
            }
            noteMenu=new com.codename1.w.p(new PopPosition(noteCloseButton.ah(), menuX,menuY));
            noteMenu.r(noteCloseButton);
            layerGroup.r(noteMenu);
            layerGroup.M();
            // The delete listener receives this instance, so removeNote deletes whatever
            // selectedNote holds when the button is clicked.
            noteCloseButton.g(NoteDeleteListener.create(this,notes, layerGroup,layerIndex,scaledHeight,pageCount));
        }
        // This is reached only when a(x,y) hit a note but n(x,y) did not select it. After n(x,y)
        // has run, selectedNote is set, so the menu opens instead of the editor.
        if(pressedNoteIndex>-1&&selectedNote==null)
        {
            System.out.println("Abre nota");
            owner.showNoteEditor(notes, (Note) notes.get(pressedNoteIndex), layerIndex, scaledHeight, pageCount);
        }
        // These two flags are reset before hotspot dispatch, so the early returns below still
        // leave the pencil state clean.
        dragged=false;
        newHighlight=false;
        Boolean hotspotHit=false;
        // ad() is used as the full image height and ab() as the image width when hotspot bounds
        // are scaled.
        int imageHeight=ad();
        // Hotspots fire only when the gesture was not taken, hotspots exist, pageContainer.bZ() is
        // 1 and the viewer is online.
        if(!touchTaken&&hotspots!=null&&owner.pageContainer.bZ()==1&&!owner.offlineMode)
        {
            for(Hotspot hot:hotspots)
            {
                int startY;
                // When h_2.e() is at least scaledHeight, startY splits the spare height evenly above and
                // below. For example, imageHeight 1920 and scaledHeight 1500 give startY 210 and
                // finalHeight 1500.
                if(h_2.e()>=scaledHeight)
                {
                    startY=(imageHeight-scaledHeight)/2;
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
                int iHeight=pageHeights[topLayer[0]];
                int realPage=layerIndex-topLayer[0];
                // iHeight sums the heights of the pages from topLayer[0] up to, but not
                // including, layerIndex. For example, realPage 2 gives
                // pageHeights[g]+pageHeights[g+1]. For realPage 0 or 1 it stays
                // pageHeights[topLayer[0]].
                if(realPage>1)
                {
                    iHeight=0;
                    for(int cnt=0;cnt<realPage;cnt++)
                    {
                        iHeight+=pageHeights[topLayer[0]+cnt];
                    }
                }
                int y2;
                if(layerIndex==topLayer[0])
                {
                    // For example, hot.getStartY()=300, finalHeight and baseHeight both 1500,
                    // startY 210 and yValue 300 give 300+210-300=210.
                    y2=hot.getStartY()*finalHeight/baseHeight+startY-yValue;
                }
                else
                {
                    y2=hot.getStartY()*finalHeight/baseHeight+startY+(iHeight-yValue);
                }
                int x3=hot.getEndX()*imageWidth/baseWidth;
                int y3;
                if(layerIndex==topLayer[0])
                {
                    y3=(hot.getEndY()*finalHeight/baseHeight+startY-yValue);
                }
                else
                {
                    y3=(iHeight-yValue)+(hot.getEndY()*finalHeight/baseHeight+startY);
                }
                // closeY is the hotspot top without the scroll offset. Only buildPopupAnimation
                // uses it.
                int closeY=hot.getStartY()*finalHeight/baseHeight+startY;
                // The raw touch y, not pageY, is compared here, because y2 and y3 already have yValue
                // taken off. All bounds are exclusive.
                if(x>x2&&x<x3&&y>y2&&y<y3)
                {
                    // A hit stops the single-tap check from being scheduled at the end, even when
                    // the action itself does nothing.
                    hotspotHit=true;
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
                    // Actions starting with http or ext:http, or matching digits followed by
                    // "_html_" and ".zip" (case-insensitive), go to the web branch. All other
                    // actions are matched by prefix in this order: mailto, dial, pic, the seven
                    // transition words, pop, intern, sound, video, close.
                    if(!(hot.getAction().startsWith("http")||hot.getAction().startsWith("ext:http")||new com.codename1.x.a.b("^[0-9]+_html_.*\\.zip.*").b(hot.getAction().toLowerCase())))
                    {
                        if(hot.getAction().startsWith("mailto"))
                        {
                            // The address is the text after ":", cut at the first "+". For
                            // example, "mailto:abc+x" gives "abc".
                            String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                            String email=actionParts[1];
                            if(email.indexOf("+")>=0)
                            {
                                String[] addressParts=com.codename1.k.y.b(actionParts[1],"+");
                                email=addressParts[0];
                            }
                            com.codename1.w.s.c().a(new String[]{email},"",new com.codename1.m.a(""));
                            owner.ready=true;
                        }
                        else if(hot.getAction().startsWith("dial"))
                        {
                            // As with mailto, for example "dial:12345+x" passes "12345" to h_2.b.
                            String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                            String tels=actionParts[1];
                            if(tels.indexOf("+")>=0)
                            {
                                String[] numberParts=com.codename1.k.y.b(actionParts[1],"+");
                                tels=numberParts[0];
                            }
                            h_2.b(tels);
                            owner.ready=true;
                        }
                        else if(hot.getAction().startsWith("pic"))
                        {
                            // With a "+", the whole text after ":" goes to showPopupPage. Without
                            // one, it is a 1-based picture number: "pic:3" opens the carousel at
                            // index 2, and a non-number is ignored.
                            if(hot.getAction().indexOf("+")>-1)
                            {
                                String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                                String imgPage=actionParts[1];
                                owner.showPopupPage(imgPage,ar(),finalHeight,baseHeight,startY,popupKeys,false);
                                owner.mainForm.M();
                            }
                            else
                            {
                                String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                                try
                                {
                                    int srcPage=Integer.parseInt(actionParts[1]);
                                    owner.showImageCarousel(pictureNumbers, srcPage-1);
                                }
                                catch(NumberFormatException nfe)
                                {
                                }
                            }
                        }
                        else if(hot.getAction().startsWith("full")||hot.getAction().startsWith("none")||hot.getAction().startsWith("fade")||hot.getAction().startsWith("upslide")||hot.getAction().startsWith("leftslide")||hot.getAction().startsWith("rightslide")||hot.getAction().startsWith("downslide"))
                        {
                            // For example, "fade:5" reads items with readPageItems(4) and shows
                            // contentPath+"IMG5.png". A non-numeric page number is ignored.
                            String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                            try
                            {
                                int dstPage=Integer.parseInt(actionParts[1]);
                                Hotspot[] newHotspots=owner.readPageItems(dstPage-1);
                                // When readPageItems returns null, nothing is shown,
                                // needsRefresh is left as it was and ready is set back.
                                if(newHotspots!=null)
                                {
                                    owner.needsRefresh=false;
                                    String newPath=owner.contentPath+"IMG"+(dstPage)+".png";
                                    // Each transition kind records owner.pageIndex in its own
                                    // list ("full" swaps with flip). The close branch looks the
                                    // index up in these lists to replay the same transition.
                                    if(hot.getAction().startsWith("full"))
                                    {
                                        owner.flipSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"flip",alignTop);
                                    }
                                    else if(hot.getAction().startsWith("none"))
                                    {
                                        owner.plainSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"none",alignTop);
                                    }
                                    else if(hot.getAction().startsWith("fade"))
                                    {
                                        owner.fadeSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"fade",alignTop);
                                    }
                                    else if(hot.getAction().startsWith("downslide"))
                                    {
                                        owner.downslideSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"downslide",alignTop);
                                    }
                                    else if(hot.getAction().startsWith("upslide"))
                                    {
                                        owner.upslideSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"upslide",alignTop);
                                    }
                                    else if(hot.getAction().startsWith("leftslide"))
                                    {
                                        owner.leftslideSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"leftslide",alignTop);
                                    }
                                    else if(hot.getAction().startsWith("rightslide"))
                                    {
                                        owner.rightslideSwapPages.add(owner.pageIndex);
                                        owner.showWithTransition(pageHeights, pictureNumbers, this, newHotspots, newPath, pageCount,layerIndex,"rightslide",alignTop);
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
                            // The expected form is "pop:" followed by a page number, "+" and
                            // "x,y". For example, "pop:7+120,340" opens IMG7.png anchored at base
                            // point (120,340).
                            String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                            String[] poplist=com.codename1.k.y.b(actionParts[1],"+");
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
                                String[] anchorParts=com.codename1.k.y.b(poplist[1],",");
                                int relX=Integer.parseInt(anchorParts[0]);
                                int relY=Integer.parseInt(anchorParts[1]);
                                // The anchor is scaled like the hotspot bounds. For example, relX
                                // 120, imageWidth 1080 and baseWidth 1500 give 86.
                                int x4=relX*imageWidth/baseWidth;
                                int y4;
                                if(topLayer[0]==layerIndex)
                                {
                                    y4=relY*finalHeight/baseHeight+startY-yValue;
                                }
                                else
                                {
                                    y4=relY*finalHeight/baseHeight+startY+(iHeight-yValue);
                                }
                                int popY=relY*finalHeight/baseHeight+startY;
                                owner.needsRefresh=false;
                                com.codename1.w.p flipContainer=new com.codename1.w.p(new com.codename1.w.e.c());
                                flipContainer.a_("PopImagen");
                                com.codename1.w.p popupContainer=new com.codename1.w.p();
                                popupContainer.a_("PopImagen");
                                Boolean[] dismissFlag=new Boolean[]{false};
                                // x3-x2 and y3-y2 pass the hotspot's on-screen width and height,
                                // and x2 with closeY its position without scroll.
                                com.codename1.w.a.e popupAnimation=owner.buildPopupAnimation(flipContainer,popupContainer,dismissFlag,layerScrollY[0],pPath,popupKeys,relX,relY,x4,y4,popY,newHotspots,ar(),pageImage,hot.getAction(),topLayer[0],startY,x2,closeY,x3-x2,y3-y2,highlights,notes);
                                // On a null result, popupContainer and flipContainer are removed only if
                                // popupContainer is already on ar() and dismissFlag[0] was set. Only in
                                // that case are needsRefresh and ready restored.
                                if(popupAnimation!=null)
                                {
                                    ar().aU().b(popupAnimation);
                                }
                                else
                                {
                                    System.err.println("Transition Error");
                                    if(ar().w(popupContainer))
                                    {
                                        if(dismissFlag[0])
                                        {
                                            ar().b(popupContainer);
                                            if(ar().w(flipContainer))
                                            {
                                                ar().b(flipContainer);
                                            }
                                            ar().M();
                                            owner.needsRefresh=true;
                                            owner.ready=true;
                                        }
                                    }
                                }
                                // flipContainer stays in place only for strings containing "zoom".
                                if(ar().w(flipContainer)&&hot.getAction().indexOf("zoom")<0)
                                {
                                    ar().b(flipContainer);
                                    ar().M();
                                }
                            }
                            catch(NumberFormatException nfe)
                            {
                            }
                        }
                        else if(hot.getAction().startsWith("intern"))
                        {
                            // Without a cover, the intern action does no navigation and only
                            // restores needsRefresh and ready.
                            if(owner.hasCover)
                            {
                                String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                                try
                                {
                                    String targetPageText=actionParts[1];
                                    String transitionCode="0";
                                    // For example, "intern:12_3" gives target page 12 and
                                    // transition code "3". A "_" at position 0 is not taken as a
                                    // separator.
                                    if(targetPageText.indexOf("_")>0)
                                    {
                                        transitionCode=com.codename1.k.y.b(targetPageText,"_")[1];
                                        targetPageText=com.codename1.k.y.b(targetPageText,"_")[0];
                                    }
                                    int targetPage=Integer.parseInt(targetPageText);
                                    // Navigation happens only when the target differs from
                                    // owner.pageIndex, or when PublicationForm.forcedPage is not
                                    // 0.
                                    if(owner.pageIndex!=targetPage||PublicationForm.forcedPage!=0)
                                    {
                                        if(transitionCode.equals("0"))
                                        {
                                            if(owner.pageIndex>targetPage)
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
                                            // Codes outside 1 to 14 call no mainForm.b at all. A
                                            // non-numeric code throws NumberFormatException, which
                                            // the catch below swallows, so the whole navigation is
                                            // skipped.
                                            switch(Integer.parseInt(transitionCode))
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
                                        // y() is called on every non-null player before the table
                                        // is cleared, so none is left over for the next form.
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
                                        // Field 6 of the target's row in owner.pageData is a comma
                                        // list. When its fourth entry equals "true", the facing
                                        // form is built. The target is 1-based, hence
                                        // targetPage-1.
                                        String combo=owner.pageData[targetPage-1][6];
                                        Boolean hasFacing=false;
                                        if(com.codename1.k.y.b(combo,",").length>3)
                                        {
                                            hasFacing=com.codename1.k.y.b(combo,",")[3].equals("true");
                                        }
                                        com.codename1.w.x targetForm;
                                        // The facing form takes PublicationForm.currentIndex, plus
                                        // one when coverHidden, and the target page as its last
                                        // argument. Otherwise pageIndex becomes the target and the
                                        // last argument is 0.
                                        if(hasFacing)
                                        {
                                            if(PublicationForm.coverHidden)
                                            {
                                                targetForm=new PublicationForm(owner.bookRoot,PublicationForm.currentIndex+1,owner.bookId,false,targetPage);
                                            }
                                            else
                                            {
                                                targetForm=new PublicationForm(owner.bookRoot,PublicationForm.currentIndex,owner.bookId,false,targetPage);
                                            }
                                        }
                                        else
                                        {
                                            owner.pageIndex=targetPage;
                                            targetForm=new PublicationForm(owner.bookRoot,owner.pageIndex,owner.bookId,false,0);
                                        }
                                        owner.detailOpen=false;
                                        owner.scrollOffset=0;
                                        targetForm.cl();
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
                            String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                            // The file name is the text after ":", resolved under contentPath and
                            // opened as "audio/mpeg". ready is restored whether or not the
                            // IOException occurs.
                            String soundPath=owner.contentPath+actionParts[1];
                            try
                            {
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
                            // For example, "video:clip.mp4+10,20@" plays contentPath+"clip.mp4"
                            // with placement "10,20@", and fullscreen is true because "@" appears.
                            if(hot.getAction().indexOf("+")>=0)
                            {
                                String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                                String[] videoData=com.codename1.k.y.b(actionParts[1],"+");
                                String videoPath=owner.contentPath+videoData[0];
                                String[] placementParts=com.codename1.k.y.b(hot.getAction(),"+");
                                Boolean fullscreen=hot.getAction().indexOf("@")>-1;
                                owner.showVideo(videoPath,placementParts[1],ar(),finalHeight,baseHeight,startY,false,videoTouched,fullscreen);
                            }
                            else
                            {
                                String[] actionParts=com.codename1.k.y.b(hot.getAction(),":");
                                owner.showMedia(actionParts[1]);
                                owner.ready=true;
                            }
                        }
                        else if(hot.getAction().startsWith("close"))
                        {
                            // Undoes a transition recorded for the current pageIndex. The lists
                            // are checked in the order none, flip, fade, downslide, upslide,
                            // leftslide, rightslide. The first list that holds pageIndex loses
                            // that entry and replays its own transition with this layer's parsed
                            // hotspots and its IMGP image.
                            String baseImagePath=owner.contentPath+"IMGP"+layerIndex+".png";
                            ArrayList pageHotspots=owner.parsePageItems();
                            owner.needsRefresh=true;
                            if(owner.plainSwapPages.contains(owner.pageIndex))
                            {
                                owner.plainSwapPages.remove(owner.plainSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"none",alignTop);
                            }
                            else if(owner.flipSwapPages.contains(owner.pageIndex))
                            {
                                owner.flipSwapPages.remove(owner.flipSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"flip",alignTop);
                            }
                            else if(owner.fadeSwapPages.contains(owner.pageIndex))
                            {
                                owner.fadeSwapPages.remove(owner.fadeSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"fade",alignTop);
                            }
                            else if(owner.downslideSwapPages.contains(owner.pageIndex))
                            {
                                owner.downslideSwapPages.remove(owner.downslideSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"downslide",alignTop);
                            }
                            else if(owner.upslideSwapPages.contains(owner.pageIndex))
                            {
                                owner.upslideSwapPages.remove(owner.upslideSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"upslide",alignTop);
                            }
                            else if(owner.leftslideSwapPages.contains(owner.pageIndex))
                            {
                                owner.leftslideSwapPages.remove(owner.leftslideSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"leftslide",alignTop);
                            }
                            else if(owner.rightslideSwapPages.contains(owner.pageIndex))
                            {
                                owner.rightslideSwapPages.remove(owner.rightslideSwapPages.indexOf(owner.pageIndex));
                                owner.showWithTransition(pageHeights, pictureNumbers, this, (Hotspot[])pageHotspots.get(layerIndex), baseImagePath, pageCount,layerIndex,"rightslide",alignTop);
                            }
                        }
                        else
                        {
                            // Any action matching none of the prefixes only restores ready.
                            owner.ready=true;
                        }
                    }
                    else
                    {
                        System.out.println("CLICK!! en "+hot.getAction());
                        String url=hot.getAction();
                        // A packaged page drops everything from the last "." and opens index.html
                        // inside that folder under contentPath. For example, "3_html_quiz.zip"
                        // opens contentPath+"3_html_quiz/index.html".
                        if(new com.codename1.x.a.b("^[0-9]+_html_.*\\.zip.*").b(hot.getAction().toLowerCase()))
                        {
                            if(url.indexOf("+")>=0)
                            {
                                // The text after "+" is passed to showWebView as the offset, and
                                // the final true marks the packaged case.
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
                            // Any other web action with a "+" is split into the URL before it and
                            // the offset after it.
                            url=com.codename1.k.y.b(hot.getAction(),"+")[0];
                            String offset=com.codename1.k.y.b(hot.getAction(),"+")[1];
                            owner.showWebView(url, offset,ar(),finalHeight,baseHeight,startY,false,false);
                        }
                        else if(hot.getAction().startsWith("http"))
                        {
                            System.out.println("CLICK!! en "+url);
                            // The close label depends on the URL: one label by default, another
                            // when it contains "youtube", and a third when it contains "maps" or
                            // "sharing".
                            owner.homeUrl=url;
                            owner.closeWebLabel="Cierra web";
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
                            // Splitting on "ext:" leaves the URL as the second part, which goes to
                            // h_2.a before ready is restored.
                            String[] actionParts=com.codename1.k.y.b(url,"ext:");
                            h_2.a(actionParts[1]);
                            owner.ready=true;
                        }
                    }
                }
            }
        }
        // The release counter detects double taps. The first release sets tapCount to 1 and schedules
        // resetPress in 500 ms. A second release while tapCount is still 1 takes the else branch,
        // sets tapCount back to 0 and opens the zoom view. The 200 ms single-tap check at the end of
        // this method therefore sees tapCount==1 only while no second release has come.
        if(tapCount<1)
        {
            tapCount=tapCount+1;
            com.codename1.w.l.e tapTimer=new com.codename1.w.l.e(TapCountResetTask.create(this));
            tapTimer.a(500,false,owner.mainForm);
        }
        else
        {
            if(owner.pencilTool==0&&!owner.offlineMode)
            {
                tapCount=0;
                // Same limit as handleSingleTap: 2 with a cover, otherwise 1. More children than
                // that means the detail menu is hidden first.
                int limit=1;
                if(owner.hasCover)
                {
                    limit=2;
                }
                if(owner.pageContainer.bZ()>limit)
                {
                    try
                    {
                        owner.hideDetailMenu();
                    }
                    catch(IndexOutOfBoundsException ioe)
                    {
                        // If hideDetailMenu throws, every child of pageContainer is removed, from
                        // the last one down, before mainForm.M().
                        while(owner.pageContainer.bZ()>0)
                        {
                            owner.pageContainer.b(owner.pageContainer.h(owner.pageContainer.bZ()-1));
                        }
                        owner.mainForm.M();
                    }
                }
                owner.needsRefresh=false;
                touchTaken=true;
                try
                {
                    // Unlike a(float), this uses PreviewPanResetMotion, and a NullPointerException
                    // anywhere in the setup is swallowed.
                    com.codename1.f.c zoomView=new PreviewPanResetMotion(this);
                    zoomView.a_("VistaImagen");
                    if(scaledHeight>=h_2.e())
                    {
                        zoomView.b(1);
                    }
                    else
                    {
                        zoomView.b(0);
                    }
                    if(pageImage==null)
                    {
                        zoomView.a(FileUtils.loadImage(imagePath));
                    }
                    else
                    {
                        String slidePath=owner.contentPath+"IMGPF"+layerIndex+".png";
                        zoomView.a(owner.renderPageImage(pageImage,popupKeys,ar(),highlights,notes,slidePath));
                    }
                    owner.pageContainer.r(zoomView);
                    owner.mainForm.M();
                    owner.pageHost.c(false);
                    // zoomX is x as a fraction of h_2.d(), snapped to 0 below 0.3 and to 1
                    // above 0.7. For example, 900 of 1080 gives 0.83, which becomes 1.0.
                    float zoomX=(float)x/(float)h_2.d();
                    float zoomY;
                    // zoomY is the touch's offset into the page divided by scaledHeight. For example,
                    // yValue 300, y 450 and scaledHeight 1500 give 0.5.
                    if(layerIndex==topLayer[0])
                    {
                        zoomY=(float)(yValue+y)/(float)scaledHeight;
                    }
                    else
                    {
                        // For a layer other than topLayer[0], the previous page's height is taken
                        // off. For example, yValue 300, pageHeights[layerIndex-1]=800 and y 1000
                        // give 500/1500, about 0.33. Layer 0 gives 0.
                        if((layerIndex-1)>=0)
                        {
                            zoomY=(float)((yValue-pageHeights[layerIndex-1])+y)/(float)scaledHeight;
                        }
                        else
                        {
                            zoomY=0;
                        }
                    }
                    if(zoomX>0.7f)
                    {
                        zoomX=1.0f;
                    }
                    else if(zoomX<0.3f)
                    {
                        zoomX=0.0f;
                    }
                    zoomView.a(2.0f,zoomX,zoomY);
                }
                catch(NullPointerException npe)
                {
                }
            }
        }
         // Single-tap handling is scheduled only when no hotspot fired, no drag happened,
         // videoTouched[0] is false and no note was hit.
         if(!hotspotHit&&!dragging&&!videoTouched[0]&&pressedNoteIndex==-1)
         {
                com.codename1.w.l.e tapTimer=new com.codename1.w.l.e(SingleTapTask.create(this));
                tapTimer.a(200,false,owner.mainForm);
         }
        // Ends the gesture so the next b(x,y) can fire hotspots, but only on paths that reach this
        // line.
        touchTaken=false;
    }

    /**
     * Closes the note menu, removes selectedNote from the list, saves the list and clears every
     * selection field, so b(g) frames nothing and d(x,y) moves nothing. Only then is the note's
     * imgNota image file deleted, if it exists.
     */
    static void removeNote(PreviewMotion motion, ArrayList notes, com.codename1.w.p layerGroup, int layerIndex, int scaledHeight, int pageCount, com.codename1.w.b.a evt)
    {
        // The image path uses the note's position before removal. After notes.remove, indexOf would
        // return -1 and name a different file.
        String notePath=motion.owner.contentPath+"imgNota"+notes.indexOf(motion.selectedNote)+".png";
        motion.noteMenu.b(motion.noteCloseButton);
        layerGroup.b(motion.noteMenu);
        layerGroup.M();
        notes.remove(motion.selectedNote);
        motion.owner.saveNotes(notes, layerIndex, scaledHeight, pageCount);
        motion.selectedNote=null;
        motion.noteMoved=false;
        motion.pressedNoteIndex=-1;
        motion.selectedNoteIndex=-1;
        motion.aT();
        if(com.codename1.k.l.a().d(notePath))
        {
            com.codename1.k.l.a().c(notePath);
        }
    }

    /**
     * Puts the counter back to 0, so the next b(x,y) counts as a first tap again and a pending
     * handleSingleTap finds tapCount not equal to 1.
     */
    static void resetPress(PreviewMotion motion)
    {
        motion.tapCount=0;
    }

    // runs after the double-tap delay: still one press means a single tap
    static void handleSingleTap(PreviewMotion motion)
    {
        // tapCount is still 1 only when no second release came and resetPress has not run, so a
        // double tap never also shows or hides the detail menu.
        if(motion.tapCount==1)
        {
            // The limit is 2 with a cover and 1 otherwise. Above it, hideDetailMenu is tried
            // instead of showDetailMenu.
            int limit=motion.owner.hasCover?2:1;
            if(motion.owner.pageContainer.bZ()>limit)
            {
                try
                {
                    motion.owner.hideDetailMenu();
                }
                catch(IndexOutOfBoundsException ioe)
                {
                    // Same fallback as the double-tap path in b(x,y): on IndexOutOfBoundsException
                    // every child of pageContainer is removed, then mainForm.M() is called.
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

    /**
     * Returns h_2.d() paired with targetHeight, and h_2.d() is also the divisor b(x,y) uses to
     * turn the tap x into zoomX.
     */
    @Override
    protected com.codename1.w.c.a f()
    {
        return new com.codename1.w.c.a(h_2.d(), targetHeight);
    }
}
