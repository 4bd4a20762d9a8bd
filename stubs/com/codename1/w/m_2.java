// Stand-in for the framework's Command: a named action with an icon; a(evt) is its action.
package com.codename1.w;

public class m_2 implements com.codename1.w.b.b<com.codename1.w.b.a> {
    private final String name;
    private aa icon;

    public m_2(String name) {
        this.name = name;
    }

    public String getCommandName() {
        return name;
    }

    public void a(aa icon) {
        this.icon = icon;
    }

    public aa getIcon() {
        return icon;
    }

    @Override
    public void a(com.codename1.w.b.a evt) {
    }
}
