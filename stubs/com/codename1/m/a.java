// Stand-in for the framework's Message: a mail body.
package com.codename1.m;

public class a {
    private final String body;

    public a(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return body;
    }
}
