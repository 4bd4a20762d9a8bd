// Stand-in for the framework's FocusListener: focus gained and lost.
package com.codename1.w.b;

import com.codename1.w.n;

public interface f {
    void a(n cmp);

    void b(n cmp);
}
