/*
 * Holds one stroke as four coordinates, a colour int and a label string, with the coordinates and
 * colour read through getters. Only startX and endX have setters, so code that stretches a stroke
 * changes the same object that every list holding it sees. label has no getter in this class.
 */
package com.dorrovel.reviewer;

/**
 * A highlight stroke from (startX, startY) to (endX, endY) with a colour code and its
 * "orientation x height" label. startX and endX can change after construction (a pencil drag
 * stretches the stroke); startY, endY, color and label cannot.
 */
public class HighlightStroke {
    
    private final int startY;
    private final int endY;
    private final int color;
    private final String label;

    /**
     * Not final because setStartX and setEndX write them; this class does not keep startX below
     * endX.
     */
    private int startX;
    private int endX;

    public HighlightStroke(int startX, int startY, int endX, int endY, int color, String label) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.color = color;
        this.label = label;
    }

    public int getStartX() {
        return startX;
    }

    public int getEndX() {
        return endX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndY() {
        return endY;
    }

    public int getColor() {
        return color;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }
}
