/*
 * Pairs the overridden press and release methods with two static helpers. e sets the shared flag
 * at once. b hands a TouchFlagWaitTask to h_2.b; its run sleeps in waitAndClearFlag, then passes a
 * TouchFlagClearTask to h_2.a, which ends in clearFlag.
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;

/**
 * The surface of an inline video, sized by its bounds. videoTouched is a one-element holder shared
 * with the caller: a press sets it, and a release has the static helpers clear it 200 ms later.
 */
class VideoTouchSurface extends com.codename1.w.p {
    final PageViewer owner;
    final int right;
    final int left;
    final int bottom;
    final int top;
    final Boolean[] videoTouched;

	VideoTouchSurface(PageViewer owner, int right, int left, int bottom, int top, Boolean[] videoTouched) {
		this.owner = owner;
		this.right = right;
		this.left = left;
		this.bottom = bottom;
		this.top = top;
		this.videoTouched = videoTouched;
	}

    @Override
	 protected com.codename1.w.c.a f() {
        // Width is right minus left and height is bottom minus top. For example, left 100, right
        // 400, top 50 and bottom 250 give 300 by 200.
        return new com.codename1.w.c.a(right-left, bottom - top);
    }

    @Override
    public void e(int[] x, int y[]) {
        // Autoboxes to Boolean.TRUE in element 0. The press coordinates are not used.
        videoTouched[0] = true;
    }

    @Override
    public void b(int x, int y) {
        // Only schedules the wait; the flag stays true until the clear task runs.
        h_2.b(TouchFlagWaitTask.create(videoTouched));
    }

    static void waitAndClearFlag(Boolean[] videoTouched) {
        try {
            // This blocks the calling thread for 200 ms. An interrupt only ends the wait early,
            // and the flag is still cleared.
            Thread.sleep(200L);
        } catch (InterruptedException e) {}
        h_2.a(TouchFlagClearTask.create(videoTouched));
    }

    static void clearFlag(Boolean[] videoTouched) {
        videoTouched[0] = false;
    }
}
