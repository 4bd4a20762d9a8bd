// Stand-in for the framework's TextField: a one-line TextArea.
package com.codename1.w;

public class ay extends aw {

    public ay(String text) {
        super(text);
    }
}
