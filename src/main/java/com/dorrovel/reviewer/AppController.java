/*
 * Sets up the app at start and shows its main screen: initialize loads the "/theme" resource and
 * records the language as "es", showMainForm reuses the form held in mainForm or builds a new
 * MainForm at index 0, and refreshForm reloads mainForm from h_2.c().
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;
import com.codename1.w.r;

public class AppController {

    public static String language;
    private com.codename1.w.x mainForm;
    private com.codename1.w.l.d theme;

    public AppController() {}

    public void initialize(Object context) {

        h_2.a(1);

        theme = com.codename1.w.g.j.f("/" + "theme");

        com.codename1.k.q.b(true);
        com.codename1.w.s.c().f(false);
        com.codename1.w.az.c(false);
        r.b(8f);
        r.L(false);

        // theme constants under "L", with "es" as the default
        com.codename1.w.g.j.a().a(theme.a("L", "es"));
        language = "es";

    }

    public void showMainForm() {
        if (mainForm != null) {
            mainForm.cl();
            return;
        }
        // The new form is not stored in mainForm; only refreshForm assigns that field, so until it
        // runs each call builds another MainForm.
        com.codename1.w.x form = new MainForm(0);
        form.a_("FormFondo");
        form.cl();

    }

    public void refreshForm() {
        mainForm = h_2.c();
        if(mainForm instanceof r) {
            ((r)mainForm).cn();
            // Read again after cn() so that mainForm holds what h_2.c() returns after that call.
            mainForm = h_2.c();
        }
    }

    public void onStop() {}
}
