/*
 * A Runnable that, when run, calls PageViewer.showLayerStepImage with the viewer, stepFile and
 * stepLabel bound at create() time; it is the step-image counterpart of LayerBaseImageTask.
 */
package com.dorrovel.reviewer;

/**
 * Shows a layer's next step image in its label.
 */
final class LayerStepImageTask implements Runnable {
    private final PageViewer owner;
    private final String stepFile;
    private final com.codename1.w.ae stepLabel;

    private LayerStepImageTask(PageViewer owner, String stepFile, com.codename1.w.ae stepLabel) {
        this.owner = owner;
        this.stepFile = stepFile;
        this.stepLabel = stepLabel;
    }

    public static Runnable create(PageViewer owner, String stepFile, com.codename1.w.ae stepLabel) {
        return new LayerStepImageTask(owner, stepFile, stepLabel);
    }

    @Override
    public void run() {
        PageViewer.showLayerStepImage(owner, stepFile, stepLabel);
    }
}
