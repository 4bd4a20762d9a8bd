/*
 * Handles touches on a popup laid over a page. A press stores the point and, when enabled[0] is
 * true, calls owner.pageHost.c(false). A release tests the point against the hotspot after
 * shifting it for scroll and drag. A hit on a "close" hotspot drops popupKey and then either shows
 * the image with the transition named by effect or removes popupContainer. A miss counts as a tap.
 * The first arms the two timer tasks, and a second one before the reset, with pencilTool 0, builds
 * a zoomed copy of the page in owner.pageContainer.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.util.ArrayList;

/**
 * A popup over a page: its image, the hotspot it carries and the state of its drag. The array
 * fields are one-element holders shared with whoever built this object, so writes through [0] are
 * visible to them. top and bottom are shifted during a touch and put back before b returns.
 */
class PopupView extends f_2 {
    /**
     * The viewer whose fields b reads and writes: ready, lastScrollY, detailOpen, pencilTool,
     * hasCover, needsRefresh, pageContainer, pageHost, mainForm and contentPath.
     */
    final PageViewer owner;

    final int[] pressX;
    final int[] pressY;
    final Boolean[] enabled;
    final com.codename1.w.p layerGroup;
    /**
     * Hotspot bounds as they were when the popup was built; b shifts both by the scroll moved
     * since builtScrollY and puts them back afterwards.
     */
    final double[] top;
    final double[] bottom;
    /**
     * The scroll value at build time. b subtracts lastScrollY minus this from the bounds, and adds
     * the same difference to y for the zoom point.
     */
    final int builtScrollY;
    final double left;
    final int[] popupX;
    /**
     * popupX[0] minus startX is the horizontal drag since build and is added to left and right;
     * popupY[0] minus startTop does the same for top and bottom.
     */
    final int startX;
    final double right;
    final int[] popupY;
    final int startTop;
    /**
     * Only the value "close" leads to any action on a hit; a null value in the holder throws
     * NullPointerException at the equals call.
     */
    final String[] hotspotAction;
    /**
     * Raw list; a close hit removes the first entry equal to popupKey.
     */
    final ArrayList popupKeys;
    final String popupKey;
    /**
     * Chooses between showing the image and only removing the popup; b sets it false when the crop
     * throws.
     */
    final Boolean[] showImage;
    final float[] imageWidth;
    final float[] imageHeight;
    /**
     * Matched by prefix against popflip, popfade, popnone, popdownslide, popupslide, popleftslide,
     * poprightslide and popzoom, each also with an auto prefix.
     */
    final String effect;
    final com.codename1.w.aa pageImage;
    final int pageWidth;
    /**
     * Scaled by pageImage.k() over scanSize to give endDim for the crop.
     */
    final int[] popupLayerY;
    final int scanSize;
    /**
     * Written by the crop and then handed to the new layer for flip and fade effects.
     */
    final com.codename1.w.aa[] croppedImage;
    final com.codename1.w.u popupImage;
    final com.codename1.w.aa[] flipImage;
    final com.codename1.w.p popupContainer;
    final int zoomWidth;
    final int zoomHeight;
    final int zoomX;
    /**
     * zoomX, zoomY, zoomWidth and zoomHeight are used only by the popzoom effect, as the
     * PopPosition given to popupContainer.
     */
    final int zoomY;
    final com.codename1.w.p flipContainer;
    /**
     * Loaded from file only when pageImage is null; otherwise imageIndex names the saved image
     * under owner.contentPath.
     */
    final String imagePath;
    final int imageIndex;
    final ArrayList highlights;
    final ArrayList notes;

    /**
     * Counts touches outside the icon. The first such touch only increments it and arms two
     * timers. The second one, when pencilTool is 0, resets it to 0 and opens the zoomed page.
     */
    int tapCount = 0;
    Boolean imageShown = false;
    /**
     * Starts true, so the delayed single-tap task acts until a second outside touch turns it off.
     */
    Boolean autoAdvance = true;

	/**
	 * Stores every argument as given; arrays and lists are kept, not copied, so the caller and
	 * this view share them.
	 */
	PopupView(PageViewer owner, int[] pressX, int[] pressY, Boolean[] enabled, com.codename1.w.p layerGroup, double[] top, double[] bottom, int builtScrollY, double left, int[] popupX, int startX, double right, int[] popupY, int startTop, String[] hotspotAction, ArrayList popupKeys, String popupKey, Boolean[] showImage, float[] imageWidth, float[] imageHeight, String effect, com.codename1.w.aa pageImage, int pageWidth, int[] popupLayerY, int scanSize, com.codename1.w.aa[] croppedImage, com.codename1.w.u popupImage, com.codename1.w.aa[] flipImage, com.codename1.w.p popupContainer, int zoomWidth, int zoomHeight, int zoomX, int zoomY, com.codename1.w.p flipContainer, String imagePath, int imageIndex, ArrayList highlights, ArrayList notes) {
		this.owner = owner;
		this.pressX = pressX;
		this.pressY = pressY;
		this.enabled = enabled;
		this.layerGroup = layerGroup;
		this.top = top;
		this.bottom = bottom;
		this.builtScrollY = builtScrollY;
		this.left = left;
		this.popupX = popupX;
		this.startX = startX;
		this.right = right;
		this.popupY = popupY;
		this.startTop = startTop;
		this.hotspotAction = hotspotAction;
		this.popupKeys = popupKeys;
		this.popupKey = popupKey;
		this.showImage = showImage;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.effect = effect;
		this.pageImage = pageImage;
		this.pageWidth = pageWidth;
		this.popupLayerY = popupLayerY;
		this.scanSize = scanSize;
		this.croppedImage = croppedImage;
		this.popupImage = popupImage;
		this.flipImage = flipImage;
		this.popupContainer = popupContainer;
		this.zoomWidth = zoomWidth;
		this.zoomHeight = zoomHeight;
		this.zoomX = zoomX;
		this.zoomY = zoomY;
		this.flipContainer = flipContainer;
		this.imagePath = imagePath;
		this.imageIndex = imageIndex;
		this.highlights = highlights;
		this.notes = notes;
	}

    /**
     * Sizes are read from the holders on each call, so a later write to imageWidth[0] or
     * imageHeight[0] changes the result.
     */
    @Override
	protected com.codename1.w.c.a f() {
        // The casts truncate the float sizes, for example 120.9f becomes 120.
        return new com.codename1.w.c.a((int) imageWidth[0], (int) imageHeight[0]);
    }

    @Override
    public void a(int x, int y) {
        // enabled[0] is auto-unboxed in the next line, so a null value in the holder throws
        // NullPointerException.
        pressX[0] = x;
        // The point is stored before enabled is read, so the holders are updated even when
        // enabled[0] is false.
        pressY[0] = y;
        if(enabled[0]) {owner.pageHost.c(false);}
    }

    @Override
    public void b(int x, int y) {

        // The press handler tests enabled[0]; this release path tests owner.detailOpen instead.
        if (!owner.detailOpen) {
            owner.pageHost.c(true);
        }

        // ready works as a re-entry guard. A touch arriving while it is false stops here, after
        // the c(true) call above has already run. It is set back to true at the end of this
        // method.
        if(!owner.ready) {return;}
        owner.ready = false;

        // The base class sees the release before the hotspot test, whichever branch follows.
        super.b(x, y);

        //OFFSET TOP/BOTTOM BY THE CURRENT SCROLL POSITION
        owner.lastScrollY = layerGroup.ar().aI();
        // The old bounds are saved so they can be restored at the end. Without the restore, every
        // touch would subtract the scroll offset again. Example: top 300, lastScrollY 500,
        // builtScrollY 200 gives 300 - 300 = 0.
        double oldTop = top[0];
        double oldBottom = bottom[0];
        top[0] = top[0] - (owner.lastScrollY - builtScrollY);
        // The hit test below is strict on every side. It only passes while pageContainer.bZ() is
        // below 2.
        bottom[0] = bottom[0] - (owner.lastScrollY - builtScrollY);

        //CHECK TO SEE IF THE TOUCH PLACE HOLDER ICON HAS BEEN PRESSED
        if (x > (left + (popupX[0] - startX)) && x < (right + (popupX[0] - startX)) && y > (top[0] + (popupY[0] - startTop)) && y < (bottom[0] + (popupY[0] - startTop)) && owner.pageContainer .bZ() < 2) {
            //BLOCK THE ACTION LISTENER SO THAT IT DOES NOT RE-RUN
            owner.ready = false;
            //SEE WHAT ACTION TO PERFORM.
            if(hotspotAction[0].equals("close")) {
                //REMOVE THE IMAGE FROM THE REVIEWLIST
                int pos = popupKeys.indexOf(popupKey);
                // remove(int) removes by index, so only the first entry equal to popupKey goes. If
                // popupKey is absent, indexOf gives -1 and remove throws.
                popupKeys.remove(pos);
                // A failed crop further down sets this false, so the next close hit on this popup
                // takes the plain removal branch.
                if(showImage[0]) {
                    //SHOW THE ZOOMED IMAGE
                    PreviewSizeLayer newLayer = new PreviewSizeLayer(this);
                    newLayer.a_("PopImagen");

                    com.codename1.w.p layer = new com.codename1.w.p();
                    layer.a_("PopImagen");

                    // The image layer sits at the popup's current position, popupX[0] and
                    // popupY[0], with the same truncated size that f returns.
                    layer.a(new PopPosition(new com.codename1.w.c.a((int) imageWidth[0], (int) imageHeight[0]), popupX[0], popupY[0]));

                    // These are prefix checks. A value starting with "auto" never starts with
                    // "pop", which is why each variant is listed.
                    if(effect.startsWith("popflip") || effect.startsWith("autopopflip") || effect.startsWith("popfade") || effect.startsWith("autopopfade")) {
                        //CREATE A SCALED COPY OF THE IMAGE
                        if(pageImage != null) {

                            try{
                                // The multiplication comes before the integer division. Example:
                                // popupX 540, pageWidth 4 and h_2.d() of 1080 give 2160 / 1080 =
                                // 2.
                                int startDim = popupX[0] * pageWidth / h_2.d();
                                // Example: popupLayerY 800, pageImage.k() 600 and scanSize 1200 give
                                // 480000 / 1200 = 400.
                                int endDim = popupLayerY[0] * pageImage.k() / scanSize;
                                croppedImage[0] = pageImage.a(startDim, endDim, popupImage.j(), popupImage.k(), true);

                            } catch (ArrayIndexOutOfBoundsException e) {
                                // Only ArrayIndexOutOfBoundsException is caught here. The rest of
                                // this branch still uses whatever scaledImage[0] already held.
                                System.err.println("ERROR!! Image is bigger than screen closing");
                                // The holder is shared, so the builder of this popup also sees the
                                // flag cleared.
                                showImage[0] = false; //turn off show image
                            }
                        }

                        // This runs even when pageImage is null, in which case croppedImage[0]
                        // holds whatever an earlier touch or the caller stored.
                        newLayer.T().a(croppedImage[0]);

                        // Only flip effects add the flipper layer; fade effects stop after setting
                        // the image.
                        if(effect.startsWith("popflip") || effect.startsWith("autopopflip")) {
                            //Add the Flipper
                            f_2 flipper = new f_2(flipImage[0]);
                            flipper.a_("PopImagen");
                            layer.a(flipper);

                            //make the new large one visible
                            layerGroup.a(1, layer);
                            layerGroup.M();
                        }

                    }

                    // The checks are independent ifs. A value matching none of them makes no call
                    // here, but the removals below still run.
                    try {
                        if(effect.startsWith("popnone") || effect.startsWith("autopopnone")) {
                            popupContainer.a(this, newLayer, com.codename1.w.a.d.c());
                        }

                        if(effect.startsWith("popfade") || effect.startsWith("autopopfade")) {
                            popupContainer.a(this, newLayer, com.codename1.w.a.d.a(600));
                        }

                        if(effect.startsWith("popflip") || effect.startsWith("autopopflip")) {
                            // Flip and the four slides pass a trailing true that popnone and
                            // popfade do not.
                            popupContainer.a(this, newLayer, new com.codename1.w.a.f(com.codename1.c.a.a.c, 400), true);
                        }

                        if(effect.startsWith("popdownslide") || effect.startsWith("autopopdownslide")) {
                            // The slide calls differ only in the first int, 1 for down and up and
                            // 0 for left and right, and in the boolean, true for down and left.
                            popupContainer.a(this, newLayer, com.codename1.w.a.d.d(1, true, 300), true);
                        }

                        if(effect.startsWith("popupslide") || effect.startsWith("autopopupslide")) {
                            popupContainer.a(this, newLayer, com.codename1.w.a.d.d(1, false, 300), true);
                        }

                        if(effect.startsWith("popleftslide") || effect.startsWith("autopopleftslide")) {
                            popupContainer.a(this, newLayer, com.codename1.w.a.d.d(0, true, 300), true);
                        }

                        if(effect.startsWith("poprightslide") || effect.startsWith("autopoprightslide")) {
                            popupContainer.a(this, newLayer, com.codename1.w.a.d.d(0, false, 300), true);
                        }
                        if(effect.startsWith("popzoom") || effect.startsWith("autopopzoom")) {
                            // popzoom gives popupContainer a new PopPosition at zoomX, zoomY with
                            // size zoomWidth by zoomHeight, then calls w(400); newLayer is not
                            // used.
                            popupContainer.a(new PopPosition(new com.codename1.w.c.a(zoomWidth, zoomHeight), zoomX, zoomY));
                            popupContainer.w(400);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        System.err.println("Index Out of Bounds 1");
                    }
                    // popupContainer and layer are each removed only when layerGroup.w returns true for
                    // them. layerGroup.M() then runs once after both.
                    if(layerGroup.w(popupContainer)) {
                        layerGroup.b(popupContainer);
                    }

                    if (layerGroup.w(layer)) {
                        layerGroup.b(layer);
                    }
                    layerGroup.M();
                } else {
                    //REMOVE THE PAGE VIEW
                    layerGroup.b(popupContainer);
                    layerGroup.M();
                }

                //REMOVE THE CLOSE LAYER IF IT IS STILL SHOWN
                if(layerGroup.w(flipContainer)) {layerGroup.b(flipContainer);}

            }

        } else {
            // While pencilTool is nonzero, later outside touches do nothing in this branch and
            // tapCount stays at 1.
            if(tapCount < 1) {
                // The count rises before the timers are armed, so a touch arriving right after
                // already sees 1.
                tapCount++;
                    // Example: a second outside touch 300 ms after the first finds tapCount 1 and
                    // takes the zoom branch. A touch after 500 ms finds it reset to 0 and counts
                    // as first again. The single-tap task runs at 200 ms either way.
                    new com.codename1.w.l.e(PopupTapCountResetTask.create(this)).a(500, false, owner.mainForm);
                    new com.codename1.w.l.e(PopupSingleTapTask.create(this)).a(200, false, owner.mainForm);

            } else if (owner.pencilTool == 0) {

                //DISABLE AUTO FORWARD
                tapCount = 0;
                // From here on handleSingleTap does nothing, including the one armed by the first
                // touch if it has not run yet.
                autoAdvance = false;
                int numKeep = 1;
                // With a cover, two children are kept; otherwise one. The fallback removes
                // children from the last index down, so the index it passes always exists.
                if(owner.hasCover) {numKeep = 2;}
                if(owner.pageContainer.bZ() > numKeep) {
                    try{
                        owner.hideDetailMenu();
                    } catch (IndexOutOfBoundsException e) {
                        while(owner.pageContainer.bZ() > 0){
                            owner.pageContainer.b(owner.pageContainer.h(owner.pageContainer.bZ() - 1));
                        }
                        owner.mainForm.M();
                    }
                }

                // Cleared before the zoomed page is built, so it stays false even if building
                // throws.
                owner.needsRefresh = false;

                // This is set before the page is built, so it stays true even if the block below
                // throws.
                imageShown = true;

                // A NullPointerException anywhere in this block is caught and ignored. Anything
                // already added to pageContainer stays there.
                try{
                    com.codename1.f.c virtualPage = new PreviewReturnMotion(this);

                    virtualPage.a_("VistaImagen");
                    // When scanSize is at least h_2.e(), b gets 1, otherwise 0.
                    if (scanSize >= h_2.e()) {
                        virtualPage.b(1);
                    } else {
                        virtualPage.b(0);
                    }

                    if(pageImage ==null) {
                        // With no page image the zoomed page shows the file at imagePath.
                        // Otherwise it shows the result of renderPageImage, which also receives
                        // the keys, the layer group, the highlights and the notes.
                        virtualPage.a(FileUtils.loadImage(imagePath));
                    } else {
                        // Example: contentPath "c/" and imageIndex 3 give "c/IMGPF3.png".
                        String slidePath = owner.contentPath + "IMGPF" + imageIndex + ".png";
                        virtualPage.a(owner.renderPageImage(pageImage, popupKeys, layerGroup, highlights, notes, slidePath));
                    }

                    owner.pageContainer.r(virtualPage);
                    owner.mainForm.M();

                    // The zoom call below passes both coordinates as fractions, with float casts
                    // to avoid integer division. Example: x 540 over h_2.d() 1080 gives 0.5. For
                    // y, lastScrollY 500 - builtScrollY 200 + y 100 = 400, and 400 over scanSize
                    // 1200 is about 0.33.
                    owner.pageHost.c(false);

                    //ZOOM IN AT THE TOUCHED POINT
                    virtualPage.a(2f, ((float) x) / h_2.d(), ((float) (owner.lastScrollY - builtScrollY + y)) / scanSize);
                } catch (NullPointerException e) {

                }
            }
        }

        //REENIBLE THE ACTION BLOCKER
        owner.ready = true;

        //RESTORE THE ORIGINAL TOP/BOTTOM
        top[0] = oldTop;
        // Restoring both bounds after every path, including a hit, keeps them in build coordinates
        // between touches. The early return on ready happens before the shift, so it needs no
        // restore.
        bottom[0] = oldBottom;

    }

    /**
     * After this, the next outside touch counts as the first again.
     */
    static void resetTapCount(PopupView popup) {
        // Only the field changes; timers already armed still fire.
        popup.tapCount = 0;
    }

    /**
     * This does nothing once autoAdvance is false. The second outside touch sets it false, and
     * nothing in this class sets it back. With a cover and exactly 2 children, neither branch
     * runs.
     */
    static void handleSingleTap(PopupView popup) {
        // The same rule as the double-tap branch: 2 with a cover, 1 without.
        int numKeep = popup.owner.hasCover ? 2 : 1;
        if (popup.autoAdvance) {
            if (popup.owner.pageContainer.bZ() > numKeep) {
                try {
                    popup.owner.hideDetailMenu();
                } catch (IndexOutOfBoundsException e) {
                    while (popup.owner.pageContainer.bZ() > 0) {
                        popup.owner.pageContainer.b(popup.owner.pageContainer.h(popup.owner.pageContainer.bZ() - 1));
                    }
                    popup.owner.mainForm.M();
                }
            } else if (popup.owner.pageContainer.bZ() < 2) {
                // Example without a cover: 1 child is not above numKeep 1 but is below 2, so the
                // menu is shown; 3 children take the hide branch instead.
                popup.owner.showDetailMenu();
            }
        }
    }
}
