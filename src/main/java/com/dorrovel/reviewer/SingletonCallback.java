package com.dorrovel.reviewer;

/**
 * Has no fields, so one shared instance forwards every result to ReviewForm.access$800.
 */
final class SingletonCallback implements com.codename1.w.b.b {
    private static final SingletonCallback INSTANCE = new SingletonCallback();

    private SingletonCallback() {
    }

    public static com.codename1.w.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        ReviewForm.access$800(result);
    }
}
