/*
 * A Runnable that, when run, calls PageViewer.showLayerBaseImage with the viewer, baseFile and
 * stepLabel bound at create() time. It pairs with LayerStepImageTask, which targets the same kind
 * of label with a step file.
 */
package com.dorrovel.reviewer;

/**
 * Puts a layer's base image back in its label after the last step image.
 */
final class LayerBaseImageTask implements Runnable {
    private final PageViewer owner;
    private final String baseFile;
    private final com.codename1.w.ae stepLabel;

    private LayerBaseImageTask(PageViewer owner, String baseFile, com.codename1.w.ae stepLabel) {
        this.owner = owner;
        this.baseFile = baseFile;
        this.stepLabel = stepLabel;
    }

    public static Runnable create(PageViewer owner, String baseFile, com.codename1.w.ae stepLabel) {
        return new LayerBaseImageTask(owner, baseFile, stepLabel);
    }

    @Override
    public void run() {
        PageViewer.showLayerBaseImage(owner, baseFile, stepLabel);
    }
}
