/*
 * Motion shown over a PopupView's owner. It ends when a(scale) finds i() at or below 1.1, or on a
 * second tap. Each ending passes the motion to owner.pageContainer.b and calls pageHost.c(true),
 * at once in a or 300 ms later through PreviewReturnFinishTask.
 */
package com.dorrovel.reviewer;

/**
 * Motion for PopupView. Ending it turns autoAdvance back on and clears imageShown.
 */
class PreviewReturnMotion
        extends com.codename1.f.c {
    Boolean zoomedOut = false;
    int tap = 0;
    Boolean dragged = false;

    PreviewReturnMotion(PopupView popup) {
        super();
        this.popup = popup;
    }

    PopupView popup;

    protected boolean a(float scale) {
        if (this.i() <= 1.1) {
            popup.autoAdvance = true;
            popup.imageShown = false;
            popup.owner.pageContainer.b(PreviewReturnMotion.this);
            popup.owner.mainForm.M();
            popup.owner.pageHost.c(true);
        }
        return super.a(scale);
    }

    public void d(int[] xs, int[] ys) {
        super.d(xs, ys);
        this.dragged = true;
    }

    public void b(int x, int y) {
        super.b(x, y);

        if (dragged) {
            dragged = false;
        } else {
            // A tap counts as the first only while i() is above 1.0. At 1.0 or less, a single tap
            // ends the motion at once.
            if (this.tap < 1 && this.i() > 1.0) {
                this.tap += 1;
                new com.codename1.w.l.e(PreviewReturnTapCountResetTask.create(this)).a(500, false, popup.owner.mainForm);
            } else {
                popup.autoAdvance = true;
                popup.imageShown = false;
                b(1.0F);
                new com.codename1.w.l.e(PreviewReturnFinishTask.create(this)).a(300, false, popup.owner.mainForm);
            }
        }
    }

    static void resetTapCount(PreviewReturnMotion motion) {
        motion.tap = 0;
    }

    /**
     * Does only the container and host steps, because autoAdvance and imageShown were set in b.
     */
    static void finish(PreviewReturnMotion motion) {
        motion.popup.owner.pageContainer.b(motion);
        motion.popup.owner.mainForm.M();
        motion.popup.owner.pageHost.c(true);
    }
}
