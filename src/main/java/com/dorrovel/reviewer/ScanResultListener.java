package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Besides the shared arrays, this carries next, a further listener passed to onScanResult with
 * every event.
 */
final class ScanResultListener implements b {
    private final ServerSelectionForm owner;
    private final p panel;
    private final f_2 button;
    private final p footer;
    private final boolean[] flags;
    private final int[] counters;
    private final int[] sizes;
    private final ae label;
    private final p header;
    private final b next;

    private ScanResultListener(ServerSelectionForm owner, p panel, f_2 button, p footer, boolean[] flags, int[] counters, int[] sizes, ae label, p header, b next) {
        this.owner = owner;
        this.panel = panel;
        this.button = button;
        this.footer = footer;
        this.flags = flags;
        this.counters = counters;
        this.sizes = sizes;
        this.label = label;
        this.header = header;
        this.next = next;
    }

    public static b create(ServerSelectionForm owner, p panel, f_2 button, p footer, boolean[] flags, int[] counters, int[] sizes, ae label, p header, b next) {
        return new ScanResultListener(owner, panel, button, footer, flags, counters, sizes, label, header, next);
    }

    /**
     * The counters and sizes arrays are shared by reference, so values written by the handler
     * persist between events.
     */
    @Override
    public void a(com.codename1.w.b.a evt) {
        ServerSelectionForm.onScanResult(this.owner, this.panel, this.button, this.footer, this.flags, this.counters, this.sizes, this.label, this.header, this.next, evt);
    }
}
