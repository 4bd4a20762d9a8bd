package com.dorrovel.reviewer;

/**
 * The Boolean array is kept by reference, so ReviewFlagSetter.clearFlag acts on the caller's own
 * array.
 */
final class ResetFlagsRunnable implements Runnable {
    private final Boolean[] flags;

    private ResetFlagsRunnable(Boolean[] flags) {
        this.flags = flags;
    }

    public static Runnable create(Boolean[] flags) {
        return new ResetFlagsRunnable(flags);
    }

    @Override
    public void run() {
        ReviewFlagSetter.clearFlag(this.flags);
    }
}
