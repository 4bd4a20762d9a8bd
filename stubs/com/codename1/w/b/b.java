// Stand-in for the framework's ActionListener: called with the action event.
package com.codename1.w.b;

public interface b<T extends a> {
    void a(T evt);
}
