// Stand-in for the framework's LayeredLayout: children overlay each other, placed by "top right bottom left" insets (px, mm, %, auto).
package com.codename1.w.e;

import com.codename1.w.n;
import com.codename1.w.p;
import java.util.HashMap;
import java.util.Map;

public class e extends f {
    /**
     * This is a fixed density, whereas the framework converts millimetres to pixels by the
     * device's real density.
     */
    private static final float PIXELS_PER_MM = 16f;
    private static final String[] NO_INSETS = {"0", "0", "0", "0"};
    private final Map<n, String[]> insets = new HashMap<>();

    public e() {
    }

    public void a(n cmp, String insetString) {
        insets.put(cmp, insetString.trim().split("\\s+"));
    }

    /** An inset in pixels of the given extent, or -1 for auto. */
    private static int inset(String value, int extent) {
        if (value.equals("auto")) {
            return -1;
        }
        if (value.endsWith("%")) {
            return Math.round(Float.parseFloat(value.substring(0, value.length() - 1)) * extent / 100f);
        }
        if (value.endsWith("px")) {
            return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
        }
        if (value.endsWith("mm")) {
            value = value.substring(0, value.length() - 2);
        }
        return Math.round(Float.parseFloat(value) * PIXELS_PER_MM);
    }

    /** Position and length along one axis from the two insets, the preferred length and the extent. */
    private static int[] place(int before, int after, int pref, int extent) {
        if (before >= 0 && after >= 0) {
            return new int[]{before, Math.max(0, extent - before - after)};
        }
        if (before >= 0) {
            return new int[]{before, pref};
        }
        if (after >= 0) {
            return new int[]{extent - after - pref, pref};
        }
        return new int[]{(extent - pref) / 2, pref};
    }

    @Override
    public void layoutContainer(p parent) {
        int width = parent.ab();
        int height = parent.ad();
        for (int i = 0; i < parent.bZ(); i++) {
            n child = parent.h(i);
            String[] in = insets.getOrDefault(child, NO_INSETS);
            com.codename1.w.g.g style = child.T();
            int top = style.pixelMargin(0), bottom = style.pixelMargin(1);
            int left = style.pixelMargin(2), right = style.pixelMargin(3);
            com.codename1.w.c.a pref = child.ah();
            int[] v = place(inset(in[0], height), inset(in[2], height), pref.b() + top + bottom, height);
            int[] h = place(inset(in[3], width), inset(in[1], width), pref.a() + left + right, width);
            // the child lies inside its margins
            child.setBounds(h[0] + left, v[0] + top, Math.max(0, h[1] - left - right), Math.max(0, v[1] - top - bottom));
        }
    }

    @Override
    public com.codename1.w.c.a getPreferredSize(p parent) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < parent.bZ(); i++) {
            com.codename1.w.c.a pref = parent.h(i).ah();
            width = Math.max(width, pref.a());
            height = Math.max(height, pref.b());
        }
        return new com.codename1.w.c.a(width, height);
    }
}
