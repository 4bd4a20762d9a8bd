// Stand-in for the framework's InfiniteProgress: an empty spinner component.
package com.codename1.f;

/**
 * The empty body draws and animates nothing, unlike Codename One's spinning InfiniteProgress.
 */
public class d extends com.codename1.w.n {
    public d() {
    }
}
