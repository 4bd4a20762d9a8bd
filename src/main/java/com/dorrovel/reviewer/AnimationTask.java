package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * This holds no PageViewer and calls the static runAnimation, so no instance is needed. image and
 * heights are float arrays shared with the creator. size and uCount are copied at creation.
 */
final class AnimationTask implements Runnable {
    private final String type;
    private final com.codename1.w.a.e[] animation;
    private final com.codename1.w.p panel;
    private final f_2 left;
    private final f_2 right;
    private final float[] image;
    private final float[] heights;
    private final int size;
    private final int uCount;

        private AnimationTask(String type, com.codename1.w.a.e[] animation, com.codename1.w.p panel, f_2 left, f_2 right, float[] image, float[] heights, int size, int uCount) {
            this.type = type;
            this.animation = animation;
            this.panel = panel;
            this.left = left;
            this.right = right;
            this.image = image;
            this.heights = heights;
            this.size = size;
            this.uCount = uCount;
        }

        public static Runnable create(String type, com.codename1.w.a.e[] animation, com.codename1.w.p panel, f_2 left, f_2 right, float[] image, float[] heights, int size, int uCount) {
            return new AnimationTask(type, animation, panel, left, right, image, heights, size, uCount);
        }

    @Override
    public void run() {
            PageViewer.runAnimation(type, animation, panel, left, right, image, heights, size, uCount);
    }
}
