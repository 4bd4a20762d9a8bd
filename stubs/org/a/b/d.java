// Stand-in for the QR scanner library's QRScanner: "reads" the text in cn1.scan (unset: the scan is cancelled).
package org.a.b;

import java.nio.charset.StandardCharsets;

public class d {
    public static void a(com.codename1.i.a.e cb) {
        String text = System.getProperty("cn1.scan");
        com.codename1.w.h_2.a(() -> {
            if (text == null) {
                cb.a();
            } else {
                // The format is always QR_CODE here, while the library reports the format of the
                // code it actually read.
                cb.a(text, "QR_CODE", text.getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
