// Stand-in for the framework's Layout: places the children of a container and gives its preferred size.
package com.codename1.w.e;

import com.codename1.w.p;

public abstract class f {

    public abstract void layoutContainer(p parent);

    public abstract com.codename1.w.c.a getPreferredSize(p parent);
}
