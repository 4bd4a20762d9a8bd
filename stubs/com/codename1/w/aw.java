// Stand-in for the framework's TextArea: keeps its text and tells its text listeners when it changes.
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class aw extends n {
    private String text;
    private boolean editable = true;
    private final List<Runnable> textListeners = new ArrayList<>();

    public aw(String text) {
        this.text = text == null ? "" : text;
    }

    public String p() {
        return text;
    }

    public void a(String text) {
        this.text = text == null ? "" : text;
        for (Runnable listener : new ArrayList<>(textListeners)) {
            listener.run();
        }
    }

    public void addTextListener(Runnable listener) {
        textListeners.add(listener);
    }

    public void c(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean bx() {
        return false;
    }

    public void cj() {
    }

    @Override
    protected com.codename1.w.c.a f() {
        return textSize(text.isEmpty() ? " " : text, null);
    }
}
