package com.dorrovel.reviewer;

import java.util.ArrayList;

/**
 * Forwards each event to runImageSequenceStep. The int and float arrays are shared holders, so
 * values one step writes are seen by the next. boost, oldBasedim and step are fixed per instance,
 * so a different step needs a new listener.
 */
final class ImageSequenceListener implements com.codename1.w.b.b {
    private final PageViewer owner;
    private final int[] widthArr;
    private final int[] heightArr;
    private final int[] currentW;
    private final int[] currentH;
    private final int[] providedW;
    private final float[] alpha;
    private final int boost;
    private final float[] currentA;
    private final int oldBasedim;
    private final com.codename1.w.p textLayer;
    private final com.codename1.w.aa dst;
    private final ArrayList imageLayers;
    private final int step;

        private ImageSequenceListener(PageViewer owner, int[] widthArr, int[] heightArr, int[] currentW, int[] currentH, int[] providedW, float[] alpha, int boost, float[] currentA, int oldBasedim, com.codename1.w.p textLayer, com.codename1.w.aa dst, ArrayList imageLayers, int step) {
            this.owner = owner;
            this.widthArr = widthArr;
            this.heightArr = heightArr;
            this.currentW = currentW;
            this.currentH = currentH;
            this.providedW = providedW;
            this.alpha = alpha;
            this.boost = boost;
            this.currentA = currentA;
            this.oldBasedim = oldBasedim;
            this.textLayer = textLayer;
            this.dst = dst;
            this.imageLayers = imageLayers;
            this.step = step;
        }

        public static com.codename1.w.b.b create(PageViewer owner, int[] widthArr, int[] heightArr, int[] currentW, int[] currentH, int[] providedW, float[] alpha, int boost, float[] currentA, int oldBasedim, com.codename1.w.p textLayer, com.codename1.w.aa dst, ArrayList imageLayers, int step) {
            return new ImageSequenceListener(owner, widthArr, heightArr, currentW, currentH, providedW, alpha, boost, currentA, oldBasedim, textLayer, dst, imageLayers, step);
        }

    @Override
    public void a(com.codename1.w.b.a evt) {
            PageViewer.runImageSequenceStep(owner, widthArr, heightArr, currentW, currentH, providedW, alpha, boost, currentA, oldBasedim, textLayer, dst, imageLayers, step, evt);
    }
}
