/*
 * Defers PageViewer.startPopupTransition with the action string, the animation holder, the popup's
 * container, overlay and button, its size holders and its position. px and popupTop are ints fixed
 * at creation, while the width and height arrays are passed as objects. Values written into them
 * before the task runs are therefore what startPopupTransition receives.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Picks and starts the transition that brings a popup in.
 */
final class PopupTransitionTask implements Runnable {
    private final String action;
    /**
     * Passed as the array itself, so anything startPopupTransition writes to its elements is
     * visible to other holders of the same array.
     */
    private final com.codename1.w.a.e[] anim;
    private final com.codename1.w.p popupContainer;
    private final f_2 popupOverlay;
    private final f_2 popup;
    private final float[] popupWidth;
    private final float[] popupHeight;
    private final int px;
    private final int popupTop;

    private PopupTransitionTask(String action, com.codename1.w.a.e[] anim, com.codename1.w.p popupContainer, f_2 popupOverlay, f_2 popup, float[] popupWidth, float[] popupHeight, int px, int popupTop) {
        this.action = action;
        this.anim = anim;
        this.popupContainer = popupContainer;
        this.popupOverlay = popupOverlay;
        this.popup = popup;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
        this.px = px;
        this.popupTop = popupTop;
    }

    public static Runnable create(String action, com.codename1.w.a.e[] anim, com.codename1.w.p popupContainer, f_2 popupOverlay, f_2 popup, float[] popupWidth, float[] popupHeight, int px, int popupTop) {
        return new PopupTransitionTask(action, anim, popupContainer, popupOverlay, popup, popupWidth, popupHeight, px, popupTop);
    }

    @Override
    public void run() {
        PageViewer.startPopupTransition(action, anim, popupContainer, popupOverlay, popup, popupWidth, popupHeight, px, popupTop);
    }
}
