/*
 * Pan motion that works on a PreviewMotion's owner. Teardown clears panel.touchTaken, passes the
 * motion to owner.pageContainer.b, calls mainForm.M() and calls pageHost.c(true). A second tap
 * within 500 ms of the first sets the flags, calls b(1.0F) and leaves the container steps to
 * PanResetFinishTask 300 ms later.
 */
package com.dorrovel.reviewer;

/**
 * Pan motion for PreviewMotion. Teardown is at i() of 1.1 or below, inclusive, unlike
 * PreviewPanMotion's strict limit. It requests a refresh unless the page has forceWideView.
 */
class PreviewPanResetMotion
        extends com.codename1.f.c {
    Boolean zoomedOut = false;
    int tap = 0;
    Boolean dragged = false;

    PreviewPanResetMotion(PreviewMotion panel) {
        super();
        this.panel = panel;
    }

    PreviewMotion panel;

    protected boolean a(float scale) {
        // No flag guards this branch, so it runs on every call while i() stays at or below 1.1,
        // including the first call.
        if (this.i() <= 1.1) {
            if (!panel.forceWideView) {
                panel.owner.needsRefresh = true;
            }
            panel.touchTaken = false;
            panel.owner.pageContainer.b(PreviewPanResetMotion.this);
            panel.owner.mainForm.M();
            panel.owner.pageHost.c(true);
        }
        return super.a(scale);
    }

    public void d(int[] xs, int[] ys) {
        super.d(xs, ys);
        this.dragged = true;
    }

    public void b(int x, int y) {
        super.b(x, y);

        // Drag releases are not counted as taps.
        if (dragged) {
            dragged = false;
        } else {
            if (this.tap < 1) {
                this.tap += 1;
                new com.codename1.w.l.e(PanResetTapCountResetTask.create(this)).a(500, false, panel.owner.mainForm);
            } else {
                if (!panel.forceWideView) {
                    panel.owner.needsRefresh = true;
                }
                panel.touchTaken = false;
                PreviewPanResetMotion.this.b(1.0F);
                new com.codename1.w.l.e(PanResetFinishTask.create(this)).a(300, false, PreviewPanResetMotion.this.panel.owner.mainForm);
            }
        }
    }

    static void resetTapCount(PreviewPanResetMotion motion) {
        motion.tap = 0;
    }

    /**
     * Does only the container and host steps, because needsRefresh and touchTaken were already set
     * in b.
     */
    static void finish(PreviewPanResetMotion motion) {
        motion.panel.owner.pageContainer.b(motion);
        motion.panel.owner.mainForm.M();
        motion.panel.owner.pageHost.c(true);
    }
}
