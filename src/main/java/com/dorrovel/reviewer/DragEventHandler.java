package com.dorrovel.reviewer;

import com.codename1.w.f_2;

import java.util.ArrayList;

/**
 * Forwards every call, with its x and y, to onDragStep along with the state captured at creation.
 * frames is the same list object, so any changes made to it between calls are visible.
 */
final class DragEventHandler implements com.codename1.w.b.h {
    private final PageViewer owner;
    private final com.codename1.w.f.b source;
    private final com.codename1.w.aa image;
    private final ArrayList frames;
    private final f_2 target;
    private final com.codename1.w.p container;
    private final com.codename1.w.ae startPoint;
    private final com.codename1.w.ae endPoint;

        private DragEventHandler(PageViewer owner, com.codename1.w.f.b source, com.codename1.w.aa image, ArrayList frames, f_2 target, com.codename1.w.p container, com.codename1.w.ae startPoint, com.codename1.w.ae endPoint) {
            this.owner = owner;
            this.source = source;
            this.image = image;
            this.frames = frames;
            this.target = target;
            this.container = container;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public static com.codename1.w.b.h create(PageViewer owner, com.codename1.w.f.b source, com.codename1.w.aa image, ArrayList frames, f_2 target, com.codename1.w.p container, com.codename1.w.ae startPoint, com.codename1.w.ae endPoint) {
            return new DragEventHandler(owner, source, image, frames, target, container, startPoint, endPoint);
        }

    @Override
    public void a(int x, int y) {
            PageViewer.onDragStep(owner, source, image, frames, target, container, startPoint, endPoint, x, y);
    }
}
