/*
 * Mutable note record. Position and text can change after construction, while colour and size tag
 * are fixed.
 */
package com.dorrovel.reviewer;

/**
 * A note on a page: its position (which a drag moves), its colour code, its text and the
 * "orientation x height" tag it was saved with.
 */
class Note {
    private int x;
    private int y;
    /**
     * Final, so showing a note in another colour needs a new Note.
     */
    private final int color;
    private String text;
    /**
     * No getter is shown, so it is only read inside this class.
     */
    private final String sizeTag;

    Note(int x, int y, int color, String text, String sizeTag) {
        this.x = x;
        this.y = y;
        this.color = color;
        this.text = text;
        this.sizeTag = sizeTag;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    /**
     * setX and setY are separate, so a drag must set both to move a note.
     */
    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setText(String text) {
        this.text = text;
    }
}
