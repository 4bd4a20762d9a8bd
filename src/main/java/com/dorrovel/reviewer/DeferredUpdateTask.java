package com.dorrovel.reviewer;

import com.codename1.w.h_2;
import com.codename1.w.r;

class DeferredUpdateTask
    extends r
  {
    com.codename1.w.aw layer;

    DeferredUpdateTask(com.codename1.w.e.f paramF, com.codename1.w.aw layer)
    {
      super(paramF);
      this.layer = layer;
    }
    
    /**
     * After the super call, this posts a task that runs bm() on the layer and then s.c().a with 55
     * and 0. A NullPointerException in that task is ignored.
     */
    protected void cT()
    {
        super.cT();
        h_2.a(DeferredUpdateRunnable.create(layer));
    }

    static void update(com.codename1.w.aw layer)
    {
        try {
            layer.bm();
            com.codename1.w.s.c().a(layer, 55, 0, layer.p());
        } catch (NullPointerException localNullPointerException) {}
    }
  }
