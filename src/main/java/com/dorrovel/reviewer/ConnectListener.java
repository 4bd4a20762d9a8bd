/*
 * Implements b. Every event, along with ten captured values, is forwarded to the static
 * ServerSelectionForm.connect. flags, progress and lastProgress are arrays held by reference, so
 * connect reads and writes state that any other holder of the same arrays also sees. The panels,
 * button and label are fixed references.
 */
package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.f_2;
import com.codename1.w.p;
import com.codename1.w.b.b;

/**
 * Besides the shared arrays, this carries progressListener, the progress listener passed to connect
 * with every event.
 */
final class ConnectListener implements b {
    private final ServerSelectionForm owner;
    private final p topPanel;
    private final f_2 button;
    private final p centerPanel;
    private final boolean[] flags;
    /**
     * progress and lastProgress are both int[] and sit next to each other in every signature, so
     * swapping them would compile silently.
     */
    private final int[] progress;
    private final int[] lastProgress;
    private final ae label;
    private final p northPanel;
    private final b progressListener;

    private ConnectListener(ServerSelectionForm owner, p topPanel, f_2 button, p centerPanel, boolean[] flags, int[] progress, int[] lastProgress, ae label, p northPanel, b progressListener) {
        this.owner = owner;
        this.topPanel = topPanel;
        this.button = button;
        this.centerPanel = centerPanel;
        this.flags = flags;
        this.progress = progress;
        this.lastProgress = lastProgress;
        this.label = label;
        this.northPanel = northPanel;
        this.progressListener = progressListener;
    }

    public static b create(ServerSelectionForm owner, p topPanel, f_2 button, p centerPanel, boolean[] flags, int[] progress, int[] lastProgress, ae label, p northPanel, b progressListener) {
        return new ConnectListener(owner, topPanel, button, centerPanel, flags, progress, lastProgress, label, northPanel, progressListener);
    }

    /**
     * The progress and lastProgress arrays are shared by reference, so values written by the handler
     * persist between events.
     */
    @Override
    public void a(com.codename1.w.b.a evt) {
        // The event is passed through unchanged as the last argument, after progressListener.
        ServerSelectionForm.connect(this.owner, this.topPanel, this.button, this.centerPanel, this.flags, this.progress, this.lastProgress, this.label, this.northPanel, this.progressListener, evt);
    }
}
