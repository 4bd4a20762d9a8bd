package com.dorrovel.reviewer;

import com.codename1.w.f_2;

class PreviewSizeLayer
        extends f_2 {
    PreviewSizeLayer(PopupView popup) {
        super();
        this.popup = popup;
    }

    PopupView popup;

    /**
     * Sizes come from element 0 of the popup arrays, truncated by the cast, e.g. 719.8 becomes
     * 719.
     */
    protected com.codename1.w.c.a f() {
        return new com.codename1.w.c.a((int) this.popup.imageWidth[0], (int) this.popup.imageHeight[0]);
    }
}
