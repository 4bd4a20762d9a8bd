// Stand-in for the zip library's ZipInputStream, over java.util.zip.
package net.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class m extends InputStream {
    private final ZipInputStream zip;

    public m(InputStream in) {
        zip = new ZipInputStream(in);
    }

    /** The next entry, or null at the end. */
    public k b() throws IOException {
        ZipEntry e = zip.getNextEntry();
        return e == null ? null : new k(e.getName());
    }

    @Override
    public int read() throws IOException {
        return zip.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return zip.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }
}
