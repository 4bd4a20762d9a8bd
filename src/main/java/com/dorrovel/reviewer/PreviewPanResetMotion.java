package com.dorrovel.reviewer;

/**
 * Pan motion for ImageResetPane. Teardown is at i() of 1.1 or below, inclusive, unlike
 * PreviewPanMotion's strict limit. It requests a refresh unless the pane was paused.
 */
class PreviewPanResetMotion
        extends com.codename1.f.c {
    Boolean zoomedOut = false;
    int tap = 0;
    Boolean dragged = false;

    PreviewPanResetMotion(ImageResetPane panel) {
        super();
        this.panel = panel;
    }

    ImageResetPane panel;

    protected boolean a(float position) {
        // Runs on every call while the condition holds, not just once.
        if (this.i() <= 1.1) {
            if (!panel.wasPaused) {
                panel.viewer.needsRefresh = true;
            }
            panel.motionBusy = false;
            panel.viewer.pageContainer.b(PreviewPanResetMotion.this);
            panel.viewer.mainForm.M();
            panel.viewer.pageHost.c(true);
        }
        return super.a(position);
    }

    /**
     * Marks the drag so the release that ends it isn't taken as a tap.
     */
    public void d(int[] xy, int[] xy2) {
        super.d(xy, xy2);
        this.dragged = true;
    }

    public void b(int x, int y) {
        super.b(x, y);

        if (dragged) {
            dragged = false;
        } else {
            // Own tap counter; a second undragged tap within 500 ms removes the motion 300 ms
            // after b(1.0F).
            if (this.tap < 1) {
                this.tap += 1;
                new com.codename1.w.l.e(() -> this.tap = 0).a(500, false, panel.viewer.mainForm);
            } else {
                if (!panel.wasPaused) {
                    panel.viewer.needsRefresh = true;
                }
                panel.motionBusy = false;
                PreviewPanResetMotion.this.b(1.0F);
                new com.codename1.w.l.e(() -> {
                    panel.viewer.pageContainer.b(PreviewPanResetMotion.this);
                    panel.viewer.mainForm.M();
                    panel.viewer.pageHost.c(true);
                }).a(300, false, PreviewPanResetMotion.this.panel.viewer.mainForm);
            }
        }
    }
}
