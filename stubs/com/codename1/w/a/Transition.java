// Stand-in for the framework's Transition: the common supertype of the transitions; every transition finishes at once.
package com.codename1.w.a;

public abstract class Transition {
}
