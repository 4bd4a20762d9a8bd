// Stand-in for the framework's ScrollListener: new and old scroll positions.
package com.codename1.w.b;

public interface g {
    void a(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
