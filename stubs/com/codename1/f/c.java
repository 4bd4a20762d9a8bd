// Stand-in for the framework's ImageViewer: keeps the shown image (or image list and its index), zoom and pan.
package com.codename1.f;

import com.codename1.w.aa;

/**
 * No pointer, drag or paint code exists here, so drags neither pan nor switch list images, and the
 * cycle flags and initial position are only stored. Codename One's ImageViewer pans and zooms on
 * touch, swipes between the images of its list and draws the image.
 */
public class c extends com.codename1.w.n {
    private aa image;
    private com.codename1.w.f.b<aa> list;
    private float zoom = 1f;
    private float panX = 0.5f;
    private float panY = 0.5f;
    private int initialPosition;
    private boolean cycleLeft = true;
    private boolean cycleRight = true;

    public c() {
    }

    /** Pinch: the scale sets the zoom (never below 1). */
    @Override
    protected boolean a(float scale) {
        zoom = Math.max(1f, scale);
        return true;
    }

    public void a(aa img) {
        image = img;
        list = null;
    }

    /** The shown image: the list's selected item when a list is set. */
    public aa h() {
        return list != null ? list.getItemAt(list.b()) : image;
    }

    public void a(com.codename1.w.f.b<aa> images) {
        list = images;
    }

    /** The shown index in the image list (0 without a list). */
    public int getIndex() {
        return list != null ? list.b() : 0;
    }

    public void b(int position) {
        initialPosition = position;
    }

    public float i() {
        return zoom;
    }

    public void b(float zoom) {
        this.zoom = zoom;
    }

    public void a(float zoom, float panX, float panY) {
        this.zoom = zoom;
        this.panX = panX;
        this.panY = panY;
    }

    public void a(boolean cycleLeft) {
        this.cycleLeft = cycleLeft;
    }

    public void b(boolean cycleRight) {
        this.cycleRight = cycleRight;
    }
}
