// Stand-in for the framework's ShareButton: a button that prints one line naming what it shares when pressed.
package com.codename1.f;

public class h extends com.codename1.w.f_2 implements com.codename1.w.b.b<com.codename1.w.b.a> {
    private String imagePath;
    private String mime;
    private String text;

    public h() {
        g(this);
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
        // This prints instead of opening the platform share sheet that Codename One's ShareButton
        // shows.
        System.out.println("[share] " + (text != null ? "text \"" + text + "\"" : "")
                + (imagePath != null ? (text != null ? " and " : "") + "image " + imagePath + " (" + mime + ")" : ""));
    }

    public void a(String imagePath, String mime) {
        this.imagePath = imagePath;
        this.mime = mime;
    }

    public void a(String text) {
        this.text = text;
    }
}
