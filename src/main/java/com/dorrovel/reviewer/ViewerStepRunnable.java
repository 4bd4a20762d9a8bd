package com.dorrovel.reviewer;

/**
 * One tick of a layer's step timer: shows the layer's next step image. The holders are shared with
 * the timer, so each tick sees the step the last one left.
 */
final class ViewerStepRunnable implements Runnable {
    private final PageViewer owner;
    private final Boolean[] layerBuilt;
    private final com.codename1.w.l.e[] stepTimer;
    private final int layerNumber;
    private final Integer[] stepNumber;
    private final int stepCount;

    private ViewerStepRunnable(PageViewer owner, Boolean[] layerBuilt, com.codename1.w.l.e[] stepTimer, int layerNumber, Integer[] stepNumber, int stepCount) {
        this.owner = owner;
        this.layerBuilt = layerBuilt;
        this.stepTimer = stepTimer;
        this.layerNumber = layerNumber;
        this.stepNumber = stepNumber;
        this.stepCount = stepCount;
    }

    public static Runnable create(PageViewer owner, Boolean[] layerBuilt, com.codename1.w.l.e[] stepTimer, int layerNumber, Integer[] stepNumber, int stepCount) {
        return new ViewerStepRunnable(owner, layerBuilt, stepTimer, layerNumber, stepNumber, stepCount);
    }

    @Override
    public void run() {
        PageViewer.executeViewerStep(owner, layerBuilt, stepTimer, layerNumber, stepNumber, stepCount);
    }
}
