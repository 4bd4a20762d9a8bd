// Stand-in for the framework's SpanLabel: a container that keeps a multi-line text and its text UIID.
package com.codename1.f;

public class k extends com.codename1.w.p {
    private String text;
    private String textUIID;

    public k() {
        this("");
    }

    public k(String text) {
        this.text = text;
    }

    public void a(String uiid) {
        textUIID = uiid;
    }

    public void b(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
