// Stand-in for the code scanner library's ScanResult: the scan outcome callback.
package com.codename1.i.a;

public interface e {
    void a(String contents, String formatName, byte[] rawBytes);

    void a();

    void a(int errorCode, String message);
}
