package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

import java.util.ArrayList;

/**
 * Holds the state for one review image. The array fields are one-element holders shared with
 * whoever built this object, so writes through [0] are visible to them. top and bottom are shifted
 * during a touch and put back before b returns.
 */
class ReviewSyncer extends f_2 {
    final PageViewer owner;

    final int[] lastX;
    final int[] lastY;
    final Boolean[] enabled;
    final com.codename1.w.p host;
    final double[] top;
    final double[] bottom;
    final int startY;
    final double left;
    final int[] originX;
    final int scrollX;
    final double right;
    final int[] originY;
    final int scrollY;
    final String[] actions;
    final ArrayList items;
    final String item;
    final Boolean[] showImage;
    final float[] imageWidth;
    final float[] imageHeight;
    final String effect;
    final com.codename1.w.aa image;
    final int scaleNum;
    final int[] baseHeight;
    final int baseSize;
    final com.codename1.w.aa[] scaledImage;
    final com.codename1.w.u screen;
    final com.codename1.w.aa[] flipImage;
    final com.codename1.w.p pageView;
    final int zoomWidth;
    final int zoomHeight;
    final int zoomX;
    final int zoomY;
    final com.codename1.w.p closeLayer;
    final String imagePath;
    final int imageIndex;
    final ArrayList noteList;
    final ArrayList highlightList;

    /**
     * Counts touches outside the icon. The first such touch only increments it and arms two
     * timers. The second one, when pencilTool is 0, resets it to 0 and opens the zoomed page.
     */
    int flipCount = 0;
    Boolean imageShown = false;
    Boolean autoAdvance = true;

	ReviewSyncer(PageViewer owner, int[] lastX, int[] lastY, Boolean[] enabled, com.codename1.w.p host, double[] top, double[] bottom, int startY, double left, int[] originX, int scrollX, double right, int[] originY, int scrollY, String[] actions, ArrayList items, String item, Boolean[] showImage, float[] imageWidth, float[] imageHeight, String effect, com.codename1.w.aa image, int scaleNum, int[] baseHeight, int baseSize, com.codename1.w.aa[] scaledImage, com.codename1.w.u screen, com.codename1.w.aa[] flipImage, com.codename1.w.p pageView, int zoomWidth, int zoomHeight, int zoomX, int zoomY, com.codename1.w.p closeLayer, String imagePath, int imageIndex, ArrayList noteList, ArrayList highlightList) {
		this.owner = owner;
		this.lastX = lastX;
		this.lastY = lastY;
		this.enabled = enabled;
		this.host = host;
		this.top = top;
		this.bottom = bottom;
		this.startY = startY;
		this.left = left;
		this.originX = originX;
		this.scrollX = scrollX;
		this.right = right;
		this.originY = originY;
		this.scrollY = scrollY;
		this.actions = actions;
		this.items = items;
		this.item = item;
		this.showImage = showImage;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.effect = effect;
		this.image = image;
		this.scaleNum = scaleNum;
		this.baseHeight = baseHeight;
		this.baseSize = baseSize;
		this.scaledImage = scaledImage;
		this.screen = screen;
		this.flipImage = flipImage;
		this.pageView = pageView;
		this.zoomWidth = zoomWidth;
		this.zoomHeight = zoomHeight;
		this.zoomX = zoomX;
		this.zoomY = zoomY;
		this.closeLayer = closeLayer;
		this.imagePath = imagePath;
		this.imageIndex = imageIndex;
		this.noteList = noteList;
		this.highlightList = highlightList;
	}

    @Override
	protected com.codename1.w.c.a f() {
        // The casts truncate the float sizes, for example 120.9f becomes 120.
        return new com.codename1.w.c.a((int) imageWidth[0], (int) imageHeight[0]);
    }

    @Override
    public void a(int x, int y) {
        // enabled[0] is auto-unboxed in the next line, so a null value in the holder throws
        // NullPointerException.
        lastX[0] = x;
        lastY[0] = y;
        if(enabled[0]) {owner.pageHost.c(false);}
    }

    @Override
    public void b(int x, int y) {

        if (!owner.detailOpen) {
            owner.pageHost.c(true);
        }

        // ready works as a re-entry guard. A touch arriving while it is false stops here, after
        // the c(true) call above has already run. It is set back to true at the end of this
        // method.
        if(!owner.ready) {return;}
        owner.ready = false;

        super.b(x, y);

        //OFFSET TOP/BOTTOM BY THE CURRENT SCROLL POSITION
        owner.lastScrollY = host.ar().aI();
        // The old bounds are saved so they can be restored at the end. Without the restore, every
        // touch would subtract the scroll offset again. Example: top 300, lastScrollY 500, startY
        // 200 gives 300 - 300 = 0.
        double oldTop = top[0];
        double oldBottom = bottom[0];
        top[0] = top[0] - (owner.lastScrollY - startY);
        // The hit test below is strict on every side. It only passes while pageContainer.bZ() is
        // below 2.
        bottom[0] = bottom[0] - (owner.lastScrollY - startY);

        //CHECK TO SEE IF THE TOUCH PLACE HOLDER ICON HAS BEEN PRESSED
        if (x > (left + (originX[0] - scrollX)) && x < (right + (originX[0] - scrollX)) && y > (top[0] + (originY[0] - scrollY)) && y < (bottom[0] + (originY[0] - scrollY)) && owner.pageContainer .bZ() < 2) {
            //BLOCK THE ACTION LISTENER SO THAT IT DOES NOT RE-RUN
            owner.ready = false;
            //SEE WHAT ACTION TO PERFORM.
            if(actions[0].equals("close")) {
                //REMOVE THE IMAGE FROM THE REVIEWLIST
                int pos = items.indexOf(item);
                // remove(int) removes by index, so only the first entry equal to item goes. If
                // item is absent, indexOf gives -1 and remove throws.
                items.remove(pos);
                if(showImage[0]) {
                    //SHOW THE ZOOMED IMAGE
                    PreviewSizeLayer newLayer = new PreviewSizeLayer(this);
                    newLayer.a_("PopImagen");

                    final f_2 visLayer = newLayer;

                    com.codename1.w.p layer = new com.codename1.w.p();
                    layer.a_("PopImagen");

                    layer.a(new PopPosition(new com.codename1.w.c.a((int) imageWidth[0], (int) imageHeight[0]), originX[0], originY[0]));

                    // These are prefix checks. A value starting with "auto" never starts with
                    // "pop", which is why each variant is listed.
                    if(effect.startsWith("popflip") || effect.startsWith("autopopflip") || effect.startsWith("popfade") || effect.startsWith("autopopfade")) {
                        //CREATE A SCALED COPY OF THE IMAGE
                        if(image != null) {

                            try{
                                // The multiplication comes before the integer division. Example:
                                // originX 540, scaleNum 4 and h_2.d() of 1080 give 2160 / 1080 =
                                // 2.
                                int startDim = originX[0] * scaleNum / h_2.d();
                                // Example: baseHeight 800, image.k() 600 and baseSize 1200 give
                                // 480000 / 1200 = 400.
                                int endDim = baseHeight[0] * image.k() / baseSize;
                                scaledImage[0] = image.a(startDim, endDim, screen.j(), screen.k(), true);

                            } catch (ArrayIndexOutOfBoundsException e) {
                                // Only ArrayIndexOutOfBoundsException is caught here. The rest of
                                // this branch still uses whatever scaledImage[0] already held.
                                System.err.println("ERROR!! Image is bigger than screen closing");
                                showImage[0] = false; //turn off show image
                            }
                        }

                        ((f_2) visLayer).T().a(scaledImage[0]);

                        if(effect.startsWith("popflip") || effect.startsWith("autopopflip")) {
                            //Add the Flipper
                            f_2 flipper = new f_2(flipImage[0]);
                            flipper.a_("PopImagen");
                            layer.a((com.codename1.w.n) flipper);

                            //make the new large one visible
                            host.a(1, layer);
                            host.M();
                        }

                    }

                    // The checks are independent ifs. A value matching none of them makes no call
                    // here, but the removals below still run.
                    try {
                        if(effect.startsWith("popnone") || effect.startsWith("autopopnone")) {
                            pageView.a(this, visLayer, com.codename1.w.a.d.c());
                        }

                        if(effect.startsWith("popfade") || effect.startsWith("autopopfade")) {
                            pageView.a(this, visLayer, com.codename1.w.a.d.a(600));
                        }

                        if(effect.startsWith("popflip") || effect.startsWith("autopopflip")) {
                            pageView.a(this, visLayer, new com.codename1.w.a.f(com.codename1.c.a.a.c, 400), true);
                        }

                        if(effect.startsWith("popdownslide") || effect.startsWith("autopopdownslide")) {
                            pageView.a(this, visLayer, com.codename1.w.a.d.d(1, true, 300), true);
                        }

                        if(effect.startsWith("popupslide") || effect.startsWith("autopopupslide")) {
                            pageView.a(this, visLayer, com.codename1.w.a.d.d(1, false, 300), true);
                        }

                        if(effect.startsWith("popleftslide") || effect.startsWith("autopopleftslide")) {
                            pageView.a(this, visLayer, com.codename1.w.a.d.d(0, true, 300), true);
                        }

                        if(effect.startsWith("poprightslide") || effect.startsWith("autopoprightslide")) {
                            pageView.a(this, visLayer, com.codename1.w.a.d.d(0, false, 300), true);
                        }
                        if(effect.startsWith("popzoom") || effect.startsWith("autopopzoom")) {
                            pageView.a(new PopPosition(new com.codename1.w.c.a(zoomWidth, zoomHeight), zoomX, zoomY));
                            pageView.w(400);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        System.err.println("Index Out of Bounds 1");
                    }
                    // pageView and layer are each removed only when host.w returns true for them.
                    // host.M() then runs once after both.
                    if(host.w(pageView)) {
                        host.b(pageView);
                    }

                    if (host.w(layer)) {
                        host.b(layer);
                    }
                    host.M();
                } else {
                    //REMOVE THE PAGE VIEW
                    host.b(pageView);
                    host.M();
                }

                //REMOVE THE CLOSE LAYER IF IT IS STILL SHOWN
                if(host.w(closeLayer)) {host.b(closeLayer);}

            }

        } else {
            // While pencilTool is nonzero, later outside touches do nothing in this branch and
            // flipCount stays at 1.
            if(flipCount < 1) {
                flipCount++;
                    new com.codename1.w.l.e(StartSyncRunnable.create(this)).a(500, false, owner.mainForm);
                    new com.codename1.w.l.e(StopSyncRunnable.create(this)).a(200, false, owner.mainForm);

            } else if (owner.pencilTool == 0) {

                //DISABLE AUTO FORWARD
                flipCount = 0;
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

                owner.needsRefresh = false;

                // This is set before the page is built, so it stays true even if the block below
                // throws.
                imageShown = true;

                // A NullPointerException anywhere in this block is caught and ignored. Anything
                // already added to pageContainer stays there.
                try{
                    com.codename1.f.c virtualPage = new PreviewReturnMotion(this);

                    virtualPage.a_("VistaImagen");
                    if (baseSize >= h_2.e()) {
                        virtualPage.b(1);
                    } else {
                        virtualPage.b(0);
                    }

                    if(image ==null) {
                        virtualPage.a(FileUtils.loadImage(imagePath));
                    } else {
                        // Example: contentPath "c/" and imageIndex 3 give "c/IMGPF3.png".
                        String notePath = owner.contentPath + "IMGPF" + imageIndex + ".png";
                        virtualPage.a(owner.renderPageImage(image, items, host, noteList, highlightList, notePath));
                    }

                    owner.pageContainer.r(virtualPage);
                    owner.mainForm.M();

                    // The zoom call below passes both coordinates as fractions, with float casts
                    // to avoid integer division. Example: x 540 over h_2.d() 1080 gives 0.5. For
                    // y, lastScrollY 500 - startY 200 + y 100 = 400, and 400 over baseSize 1200 is
                    // about 0.33.
                    owner.pageHost.c(false);

                    //ZOOM IN AT THE TOUCHED POINT
                    virtualPage.a(2f, ((float) x) / h_2.d(), ((float) (owner.lastScrollY - startY + y)) / baseSize);
                } catch (NullPointerException e) {

                }
            }
        }

        //REENIBLE THE ACTION BLOCKER
        owner.ready = true;

        //RESTORE THE ORIGINAL TOP/BOTTOM
        top[0] = oldTop;
        bottom[0] = oldBottom;

    }

    /**
     * After this, the next outside touch counts as the first again.
     */
    static void resetFlipCount(ReviewSyncer syncer) {
        syncer.flipCount = 0;
    }

    /**
     * This does nothing once autoAdvance is false. The second outside touch sets it false, and
     * nothing in this class sets it back. With a cover and exactly 2 children, neither branch
     * runs.
     */
    static void autoAdvancePage(ReviewSyncer syncer) {
        int numKeep = syncer.owner.hasCover ? 2 : 1;
        if (syncer.autoAdvance) {
            if (syncer.owner.pageContainer.bZ() > numKeep) {
                try {
                    syncer.owner.hideDetailMenu();
                } catch (IndexOutOfBoundsException e) {
                    while (syncer.owner.pageContainer.bZ() > 0) {
                        syncer.owner.pageContainer.b(syncer.owner.pageContainer.h(syncer.owner.pageContainer.bZ() - 1));
                    }
                    syncer.owner.mainForm.M();
                }
            } else if (syncer.owner.pageContainer.bZ() < 2) {
                syncer.owner.showDetailMenu();
            }
        }
    }
}
