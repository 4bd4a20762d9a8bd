/*
 * Pan motion that ImagePreviewPane adds on a double tap. It ends either when a(scale) sees i()
 * below 1.1 or after its own second tap within 500 ms. On ending it gives the pane's animating,
 * busy_motion and ready back and re-enables pageHost.
 */
package com.dorrovel.reviewer;

class PreviewPanMotion
        extends com.codename1.f.c {
    Boolean zoomedOut = false;
    /**
     * Its own tap counter, kept apart from the pane's tapCount.
     */
    int tap = 0;
    Boolean dragged = false;

    PreviewPanMotion(ImagePreviewPane panel) {
        super();
        this.panel = panel;
    }

    ImagePreviewPane panel;

    protected boolean a(float scale) {
        // The test is strictly below 1.1, while the reset motions use an inclusive check.
        if (this.i() < 1.1) {
            panel.animating = false;
            panel.busy_motion = false;
            panel.viewer.pageContainer.b(PreviewPanMotion.this);
            panel.viewer.mainForm.M();
            panel.viewer.pageHost.c(true);
            panel.ready = true;
            panel.animating = false;
        }
        return super.a(scale);
    }

    public void d(int[] xs, int[] ys) {
        super.d(xs, ys);
        this.dragged = true;
    }

    public void b(int x, int y) {
        super.b(x, y);

        // A release that ends a drag only clears the flag and is never counted as a tap.
        if (dragged) {
            dragged = false;
        } else {
            if (this.tap < 1) {
                this.tap += 1;
                new com.codename1.w.l.e(PreviewPanTapCountResetTask.create(this)).a(500, false, panel.viewer.mainForm);
            } else {
                PreviewPanMotion.this.panel.animating = false;
                PreviewPanMotion.this.panel.busy_motion = false;
                PreviewPanMotion.this.b(1.0F);
                new com.codename1.w.l.e(PreviewPanFinishTask.create(this)).a(300, false, PreviewPanMotion.this.panel.viewer.mainForm);
            }
        }
    }

    static void resetTapCount(PreviewPanMotion motion) {
        motion.tap = 0;
    }

    /**
     * Repeats the teardown in a, except for busy_motion, which the second-tap branch in b has
     * already cleared.
     */
    static void finish(PreviewPanMotion motion) {
        motion.panel.viewer.pageContainer.b(motion);
        motion.panel.viewer.mainForm.M();
        motion.panel.viewer.pageHost.c(true);
        motion.panel.ready = true;
        motion.panel.animating = false;
    }
}
