package com.dorrovel.reviewer;

import com.codename1.w.m_2;

// Muestra el formulario principal al ejecutarse
public class ShowMainFormCommand extends m_2 {
    public ShowMainFormCommand(){
        super("");
    }

    @Override
    public void a(com.codename1.w.b.a ev) {
        com.codename1.w.x h = new MainForm(0);
        h.a_("FormFondo");
        h.ck();
    }
}
