package com.dorrovel.reviewer;

import com.codename1.w.h_2;

/**
 * flags is a one-element holder shared with the caller. e sets it, b sets it through h_2.b, and
 * the static helpers clear it later.
 */
class ReviewFlagSetter extends com.codename1.w.p {
    final PageViewer owner;
    final int startX;
    final int offsetX;
    final int startY;
    final int offsetY;
    final Boolean[] flags;

	ReviewFlagSetter(PageViewer owner, int startX, int offsetX, int startY, int offsetY, Boolean[] flags) {
		this.owner = owner;
		this.startX = startX;
		this.offsetX = offsetX;
		this.startY = startY;
		this.offsetY = offsetY;
		this.flags = flags;
	}

    @Override
	 protected com.codename1.w.c.a f() {
        return new com.codename1.w.c.a((int) (startX-offsetX ), (int) (startY - offsetY));
    }

    @Override
    public void e(int[] x, int y[]) {
        flags[0] = true;
    }

    @Override
    public void b(int x, int y) {
        h_2.b(SetFlagsRunnable.create(flags));
    }

    static void waitAndClearFlag(Boolean[] flags) {
        try {
            // This blocks the calling thread for 200 ms. An interrupt only ends the wait early,
            // and the flag is still cleared.
            Thread.sleep(200L);
        } catch (InterruptedException e) {}
        h_2.a(ResetFlagsRunnable.create(flags));
    }

    static void clearFlag(Boolean[] flags) {
        flags[0] = false;
    }
}
