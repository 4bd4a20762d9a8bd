/*
 * Teardown sets owner.needsRefresh unless forceWideView is set, clears pinched, isZoomed and
 * touchTaken, and passes the motion to owner.pageContainer.b. It runs from three places. The first
 * is a(scale), after i() rose above 1.1 and fell back to 1.1 or below. The second is any release
 * where i() equals 1.0. The third is a second counted tap, which calls b(1.0F) and leaves the
 * container steps to ZoomResetFinishTask 300 ms later. tapCount belongs to the PreviewMotion.
 */
package com.dorrovel.reviewer;

/**
 * Zoom motion for PreviewMotion. It asks the viewer to refresh on teardown unless the page has
 * forceWideView, and it counts taps on the pane.
 */
class PreviewZoomResetMotion
        extends com.codename1.f.c {
    Boolean isZoomed = false, dragged = false;

    PreviewZoomResetMotion(PreviewMotion panel) {
        super();
        this.panel = panel;
    }

    PreviewMotion panel;

    protected boolean a(float scale) {
        // Set on every a(scale) call, so a release after a pinch is treated as a drag and not
        // counted as a tap.
        this.dragged = true;
        if (this.i() > 1.1) {
            this.isZoomed = true;
        }
        if ((this.isZoomed) && (this.i() <= 1.1)) {
            if (!panel.forceWideView) {
                panel.owner.needsRefresh = true;
            }
            panel.pinched = false;
            this.isZoomed = false;
            panel.touchTaken = false;
            panel.owner.pageContainer.b(PreviewZoomResetMotion.this);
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
        // The comparison with 1.0 is exact. After this teardown, the tap handling below still runs
        // on the same release.
        if (this.i() == 1.0) {
            if (!panel.forceWideView) {
                panel.owner.needsRefresh = true;
            }
            panel.pinched = false;
            this.isZoomed = false;
            panel.touchTaken = false;
            panel.owner.pageContainer.b(PreviewZoomResetMotion.this);
            panel.owner.mainForm.M();
            PreviewZoomResetMotion.this.aT();
            panel.owner.pageHost.c(true);
        }
        if (this.dragged) {
            this.dragged = false;
        } else if (panel.tapCount < 1) {
            // At i() of 1.0 or less, a first tap is not counted and does nothing further.
            if (this.i() > 1.0) {
                panel.tapCount += 1;
                new com.codename1.w.l.e(ZoomResetTapCountResetTask.create(this)).a(500, false, panel.owner.mainForm);
            }
        } else {
            panel.tapCount = 0;
            if (!panel.forceWideView) {
                panel.owner.needsRefresh = true;
            }
            panel.pinched = false;
            this.isZoomed = false;
            panel.touchTaken = false;
            b(1.0F);
            new com.codename1.w.l.e(ZoomResetFinishTask.create(this)).a(300, false, panel.owner.mainForm);
        }
    }

    static void resetTapCount(PreviewZoomResetMotion motion) {
        motion.panel.tapCount = 0;
    }

    /**
     * The flags were set in b, so only the container and host steps remain.
     */
    static void finish(PreviewZoomResetMotion motion) {
        motion.panel.owner.pageContainer.b(motion);
        motion.panel.owner.mainForm.M();
        motion.panel.owner.pageHost.c(true);
    }
}
