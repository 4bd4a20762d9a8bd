// Stand-in for the framework's SuccessCallback: called with a result.
package com.codename1.x;

public interface n<T> {
    void a(T value);
}
