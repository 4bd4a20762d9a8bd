// Stand-in for the framework's CommonTransitions: factories of transitions that finish at once.
package com.codename1.w.a;

public class d extends Transition {

    public static d a(int duration) {
        return new d();
    }

    public static d b(int type, boolean forward, int duration) {
        return new d();
    }

    public static d c(int type, boolean forward, int duration) {
        return new d();
    }

    public static d d(int type, boolean forward, int duration) {
        return new d();
    }

    public static d c() {
        return new d();
    }

    public static d d() {
        return new d();
    }
}
