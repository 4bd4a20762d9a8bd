/*
 * Zoom motion started by ImagePreviewPane.a. Teardown needs i() to rise above 1.1 first, which
 * sets isZoomed, and then fall to 1.1 or below. It clears the pane's started, animating and
 * busy_motion so the pane can start another zoom. Taps are counted in the pane's own tapCount.
 */
package com.dorrovel.reviewer;

class PreviewZoomMotion
        extends com.codename1.f.c {
    Boolean isZoomed = false;

    PreviewZoomMotion(ImagePreviewPane panel) {
        super();
        this.panel = panel;
    }

    ImagePreviewPane panel;

    protected boolean a(float scale) {
        if (this.i() > 1.1) {
            this.isZoomed = true;
        }
        if ((this.isZoomed) && (this.i() <= 1.1)) {
            panel.started = false;
            this.isZoomed = false;
            panel.animating = false;
            panel.busy_motion = false;
            panel.viewer.pageContainer.b(PreviewZoomMotion.this);
            panel.viewer.mainForm.M();
            PreviewZoomMotion.this.aT();
            panel.viewer.pageHost.c(true);
        }
        return super.a(scale);
    }

    public void b(int x, int y) {
        super.b(x, y);

        // Drag releases are not told apart from taps here. A tap at i() of 1.0 or less, or a
        // second tap, ends the motion.
        if (this.panel.tapCount < 1 && this.i() > 1.0) {
            panel.tapCount += 1;
            new com.codename1.w.l.e(PreviewZoomTapCountResetTask.create(this)).a(500, false, panel.viewer.mainForm);
        } else {
            panel.started = false;
            this.isZoomed = false;
            panel.animating = false;
            panel.busy_motion = false;
            b(1.0F);
            new com.codename1.w.l.e(PreviewZoomFinishTask.create(this)).a(300, false, panel.viewer.mainForm);
        }
    }

    static void resetTapCount(PreviewZoomMotion motion) {
        motion.panel.tapCount = 0;
    }

    /**
     * The pane flags were cleared in b, so this does the container steps and calls aT().
     */
    static void finish(PreviewZoomMotion motion) {
        motion.panel.viewer.pageContainer.b(motion);
        motion.panel.viewer.mainForm.M();
        motion.aT();
        motion.panel.viewer.pageHost.c(true);
    }
}
