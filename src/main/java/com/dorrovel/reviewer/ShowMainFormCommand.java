/*
 * When run, this command builds a new MainForm with argument 0, passes "FormFondo" to its a_, and
 * then calls ck on it.
 */
package com.dorrovel.reviewer;

import com.codename1.w.m_2;

// Muestra el formulario principal al ejecutarse
public class ShowMainFormCommand extends m_2 {
    public ShowMainFormCommand(){
        super("");
    }

    @Override
    public void a(com.codename1.w.b.a ev) {
        com.codename1.w.x form = new MainForm(0);
        form.a_("FormFondo");
        form.ck();
    }
}
