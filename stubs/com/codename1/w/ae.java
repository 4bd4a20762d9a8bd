// Stand-in for the framework's Label: keeps its text and icon.
package com.codename1.w;

public class ae extends n {
    private String text;
    private aa icon;

    public ae() {
    }

    public ae(String text) {
        this.text = text;
    }

    public ae(aa icon) {
        this.icon = icon;
    }

    public void a(aa icon) {
        this.icon = icon;
    }

    public aa getIcon() {
        return icon;
    }

    public void c(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    protected com.codename1.w.c.a f() {
        return textSize(text, icon);
    }
}
