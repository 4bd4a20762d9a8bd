// Stand-in for the zip library's ZipEntry: an entry name.
package net.a.a;

public class k {
    private final String name;

    public k(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
