/*
 * Positions a container's contents at a fixed offset, and reports the far corner as its preferred
 * size.
 */
package com.dorrovel.reviewer;

/**
 * Layout that places its children at (x, y) with the given size. The bounds are taken from these
 * fields on every layout pass, so an animated layout swap moves the children to the new place.
 */
class PopPosition extends com.codename1.w.e.f {
    private final com.codename1.w.c.a size;
    private final int x;
    private final int y;

    PopPosition(com.codename1.w.c.a size, int x, int y) {
        this.size = size;
        this.x = x;
        this.y = y;
    }

    @Override
    public void layoutContainer(com.codename1.w.p parent) {
        // Every child gets the same bounds, so several children end up stacked on one spot.
        for (int i = 0; i < parent.bZ(); i++) {
            parent.h(i).setBounds(x, y, size.a(), size.b());
        }
    }

    @Override
    public com.codename1.w.c.a getPreferredSize(com.codename1.w.p parent) {
        // Offset plus size: x 10, y 20, size.a() 100 and size.b() 50 give 110 and 70.
        return new com.codename1.w.c.a(x + size.a(), y + size.b());
    }
}
