// Stand-in for the framework's Slider (used as a progress bar): keeps its range and progress.
package com.codename1.w;

public class at extends ae {
    private int min, max = 100, progress;

    public at() {
    }

    public void B(int min) {
        this.min = min;
    }

    public void c_(int max) {
        this.max = max;
    }

    public void z(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The editable flag is ignored in this stub, unlike the framework's Slider, where an editable
     * slider can be dragged.
     */
    public void g(boolean editable) {
    }
}
