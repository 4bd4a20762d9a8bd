// Stand-in for the framework's Dialog: a modal Form that keeps serving the event queue until it is disposed.
package com.codename1.w;

public class r extends x {
    private x underlying;
    private volatile boolean disposed = true;

    public r(com.codename1.w.e.f layout) {
        a(layout);
    }

    public static void b(float radius) {
    }

    public static void L(boolean flag) {
    }

    public static boolean a(String title, String text, String ok, String cancel) {
        r dialog = new r(new com.codename1.w.e.b(2));
        if (title != null) {
            ae titleLabel = new ae(title);
            titleLabel.a_("DialogTitle");
            dialog.a(titleLabel);
        }
        ae body = new ae(text);
        body.a_("DialogBody");
        dialog.a(body);
        boolean[] confirmed = {false};
        String[] labels = {ok, cancel};
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null) {
                f_2 button = new f_2(labels[i]);
                button.a_("DialogButton");
                boolean isOk = i == 0;
                button.g(evt -> {
                    confirmed[0] = isOk;
                    dialog.cn();
                });
                dialog.a(button);
            }
        }
        dialog.cl();
        return confirmed[0];
    }

    @Override
    void showForm() {
        if (h_2.current != this) {
            underlying = h_2.current;
        }
        disposed = false;
        h_2.current = this;
        layOutAndAnnounce();
        h_2.serveUntil(() -> disposed);
    }

    /** The form this dialog was shown over. */
    public x getUnderlyingForm() {
        return underlying;
    }

    public void cn() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (h_2.current == this) {
            h_2.current = underlying;
        }
    }

    public void c(n cmp) {
        showForm();
    }

    public void b(int top, int bottom, int left, int right, boolean includeTitle) {
        showForm();
    }

    public void N(boolean disposeWhenPointerOutOfBounds) {
    }
}
