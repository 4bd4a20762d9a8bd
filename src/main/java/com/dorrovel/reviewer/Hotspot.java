/*
 * Holds a rectangle's two corners and an action string, all set once in the package-private
 * constructor and read through getters. No check orders the corners, so startX can exceed endX if
 * the caller passes them that way.
 */
package com.dorrovel.reviewer;

/**
 * A tappable rectangle of a page, in page-image pixels, with the action string it runs.
 */
class Hotspot {
    private final int startX;
    private final int startY;
    private final int endX;
    private final int endY;
    private final String action;

    Hotspot(int startX, int startY, int endX, int endY, String action) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.action = action;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    public String getAction() {
        return action;
    }
}
