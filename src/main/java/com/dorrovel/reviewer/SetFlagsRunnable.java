package com.dorrovel.reviewer;

/**
 * The Boolean array is kept by reference, so ReviewFlagSetter.waitAndClearFlag acts on the
 * caller's own array.
 */
final class SetFlagsRunnable implements Runnable {
    private final Boolean[] flags;

    private SetFlagsRunnable(Boolean[] flags) {
        this.flags = flags;
    }

    public static Runnable create(Boolean[] flags) {
        return new SetFlagsRunnable(flags);
    }

    @Override
    public void run() {
        ReviewFlagSetter.waitAndClearFlag(this.flags);
    }
}
