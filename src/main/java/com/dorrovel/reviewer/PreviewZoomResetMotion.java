package com.dorrovel.reviewer;

/**
 * Zoom motion for ImageResetPane. It asks the viewer to refresh on teardown unless the pane was
 * paused, and it counts taps on the pane.
 */
class PreviewZoomResetMotion
        extends com.codename1.f.c {
    Boolean isZoomed = false, dragged = false;

    PreviewZoomResetMotion(ImageResetPane panel) {
        super();
        this.panel = panel;
    }

    ImageResetPane panel;

    protected boolean a(float position) {
        // Set on every call, so a release after any such call is treated as a drag.
        this.dragged = true;
        if (this.i() > 1.1) {
            this.isZoomed = true;
        }
        if ((this.isZoomed) && (this.i() <= 1.1)) {
            if (!panel.wasPaused) {
                panel.viewer.needsRefresh = true;
            }
            panel.inMotion = false;
            this.isZoomed = false;
            panel.motionBusy = false;
            panel.viewer.pageContainer.b(PreviewZoomResetMotion.this);
            panel.viewer.mainForm.M();
            panel.viewer.pageHost.c(true);
        }
        return super.a(position);
    }

    public void d(int[] xy, int[] xy2) {
        super.d(xy, xy2);
        this.dragged = true;
    }

    public void b(int x, int y) {
        super.b(x, y);
        // At exactly 1.0 the motion is removed at once, and the tap handling below still runs.
        if (this.i() == 1.0) {
            panel.inMotion = false;
            this.isZoomed = false;
            panel.motionBusy = false;
            panel.viewer.pageContainer.b(PreviewZoomResetMotion.this);
            panel.viewer.mainForm.M();
            PreviewZoomResetMotion.this.aT();
            panel.viewer.pageHost.c(true);
        }
        if (this.dragged) {
            this.dragged = false;
        } else if (panel.tapCount < 1) {
            if (this.i() > 1.0) {
                panel.tapCount += 1;
                new com.codename1.w.l.e(() -> panel.tapCount = 0).a(500, false, panel.viewer.mainForm);
            }
        } else {
            panel.tapCount = 0;
            if (!panel.wasPaused) {
                panel.viewer.needsRefresh = true;
            }
            panel.inMotion = false;
            this.isZoomed = false;
            panel.motionBusy = false;
            b(1.0F);
            new com.codename1.w.l.e(() -> {
                panel.viewer.pageContainer.b(PreviewZoomResetMotion.this);
                panel.viewer.mainForm.M();
                // This path passes false to pageHost.c; the other teardowns pass true.
                panel.viewer.pageHost.c(false);
            }).a(300, false, panel.viewer.mainForm);
        }
    }
}
