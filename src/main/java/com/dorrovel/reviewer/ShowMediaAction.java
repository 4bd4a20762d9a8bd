package com.dorrovel.reviewer;

import com.codename1.w.m_2;

import java.util.Enumeration;

class ShowMediaAction
    extends m_2
  {
    PageViewer viewer;
    /**
     * A shared one-element flag. The action runs only while it is true and clears it, so repeated
     * events do nothing until it is set again.
     */
    Boolean[] forward;
    com.codename1.w.p info;
    
    ShowMediaAction(PageViewer viewer, String paramString, Boolean[] paramArrayOfBoolean, com.codename1.w.p paramP)
    {
        super(paramString);
        this.viewer = viewer;
        this.forward = paramArrayOfBoolean;this.info = paramP;
    }
    
    public void a(com.codename1.w.b.a paramA) {
        if (this.forward[0]) {
            this.forward[0] = false;
            // The work is deferred through aU().a rather than run inside the event.
            viewer.pageContainer.aU().a(ViewHolderRunnable.create(this, info));
        }
    }

    static void bindView(ShowMediaAction action, com.codename1.w.p info) {
        PageViewer viewer = action.viewer;
        viewer.pageContainer.M();
        info.k(info.ad());
        info.j(true);
        viewer.pageContainer.v(300, 255);
        viewer.pageContainer.b(info);
        viewer.pageHost.c(true);
        viewer.mainForm.d(viewer.backCommand);
        // If the current page has media, w() is called on every entry in mediaPlayers, not
        // only the current page's entries. Null entries are skipped.
        if (viewer.mediaPlayers.containsKey(viewer.pageIndex)) {
            Enumeration enumeration = viewer.mediaPlayers.elements();
            while (enumeration.hasMoreElements()) {
                com.codename1.media.d media = (com.codename1.media.d) enumeration.nextElement();
                if (media != null) {
                    media.w();
                }
            }
        }
    }
}
