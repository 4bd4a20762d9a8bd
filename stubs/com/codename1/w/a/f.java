// Stand-in for the framework's FlipTransition: a transition that finishes at once.
package com.codename1.w.a;

public class f extends Transition {

    public f(int bgColor, int duration) {
    }
}
