// Stand-in for the framework's SelectionListener: old and new selected index.
package com.codename1.w.b;

public interface h {
    void a(int oldSelected, int newSelected);
}
