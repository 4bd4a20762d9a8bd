package com.dorrovel.reviewer;

/**
 * Forwards each event to LibraryForm.onProgress with shared arrays. indexes, items and flags are
 * not copied, so later changes to them are seen.
 */
final class FilterHandler implements com.codename1.w.b.b {

    private final int[] indexes;
    private final com.codename1.r.a data;
    private final com.codename1.k.g[] items;
    private final boolean[] flags;

    private FilterHandler(int[] indexes, com.codename1.r.a data, com.codename1.k.g[] items, boolean[] flags) {
        this.indexes = indexes;
        this.data = data;
        this.items = items;
        this.flags = flags;
    }

    public static com.codename1.w.b.b create(int[] indexes, com.codename1.r.a data, com.codename1.k.g[] items,
                                   boolean[] flags) {
        return new FilterHandler(indexes, data, items, flags);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // The cast throws ClassCastException unless this listener only gets com.codename1.k.s
        // events.
        LibraryForm.onProgress(this.indexes, this.data, this.items, this.flags, (com.codename1.k.s) evt);
    }
}
