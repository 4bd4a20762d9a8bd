// Stand-in for the framework's Constraint: tests a value and gives its failure message.
package com.codename1.w.m;

public interface a {
    boolean a(Object value);

    String a();
}
