/*
 * Tests of the review tab's manual and QR methods against a local HTTP server. They check forms,
 * printed toasts and media lines, stored keys, and the files written under the temporary home. A
 * test that needs a server starts one through serve or HttpServer.create and keeps it in server,
 * which stopServer shuts down after every test. Settings such as cn1.url.map, cn1.scan and
 * cn1.connectivity are passed to AppDriver.start, which clears older cn1.* properties first.
 * networkIdle is used where queued network work and its callbacks must be done before disk and
 * keys are checked.
 */
package com.dorrovel.reviewer;

import com.codename1.w.at;
import com.codename1.w.ay;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.n;
import com.sun.net.httpserver.HttpServer;
import launcher.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Revisión tab's method switch, download by IP, saved servers and QR pairing. */
class ReviewMethodJobsTest {
    @TempDir
    Path home;
    /**
     * Stays null in tests that start no server.
     */
    HttpServer server;

    @AfterEach
    void stopServer() {
        if (server != null) {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Serves folder as the review server does, on a free port that the app's fixed 127.0.0.1:8080 is mapped to
     * (cn1.url.map), so that runs in parallel do not share a port; returns that setting.
     */
    String serve(Path folder) throws Exception {
        // With port 0 a port is picked at start, and the chosen one is read back from getAddress.
        server = desktop.ReviewServer.start(folder, 0);
        return map(server.getAddress().getPort());
    }

    static String map(int port) {
        // start splits at the first '=' only, so the value keeps its second '=' between the fixed
        // address and the mapped one.
        return "cn1.url.map=http://127.0.0.1:8080=http://127.0.0.1:" + port;
    }

    static boolean scanPref() {
        // Unset, the preference reads as true, the QR method.
        return com.codename1.k.w.b("scan", true);
    }

    static Object storage(String key) {
        return com.codename1.k.x.a().f(key);
    }

    static n first(Predicate<n> p) {
        return AppDriver.shown().stream().filter(p).findFirst().orElse(null);
    }

    static String field() {
        // The first shown ay is cast and its p() read inside get.
        return AppDriver.get(() -> ((ay) first(c -> c instanceof ay)).p());
    }

    /** Waits until the one network thread has run every request queued so far and their callbacks have run. */
    static void networkIdle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The probe's overridden n() counts the latch down.
        com.codename1.k.g probe = new com.codename1.k.g(com.codename1.k.t.a(), false) {
            @Override
            protected void n() {
                done.countDown();
            }
        };
        probe.e(true);
        h_2.a(probe);
        // Fails the test if n() has not run within 5 s; Launcher.sync is called only after that.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Launcher.sync();
    }

    @Test
    void switchesBetweenQrAndManualMethod() {
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.shows("Escanea") && AppDriver.shows("Método manual"));
        // Choosing the manual method stores false for scan, and choosing "Método QR" stores true
        // again.
        assertTrue(AppDriver.tap("Método manual"));
        assertFalse(scanPref());
        assertTrue(AppDriver.shows("Conecta") && first(c -> c instanceof ay) != null);
        assertFalse(AppDriver.shows("Escanea"));
        assertTrue(AppDriver.tap("Método QR"));
        assertTrue(scanPref());
        assertTrue(AppDriver.shows("Escanea") && !AppDriver.shows("Conecta"));
    }

    @Test
    void connectDownloadsTheReviewAsTheNextPublicationAndOpensIt() throws Exception {
        String map = serve(AppDriver.PUBLICATION);
        AppDriver.addPublication(home, 1);
        AppDriver.start(home, map);
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.tap("Método manual"));
        AppDriver.type("127.0.0.1");
        // The tap and both checks run in one get call, so "Conectando..." and "Cancelar" are seen
        // in the same pass as the tap, before the download can finish.
        assertTrue(AppDriver.get(() -> Launcher.tap("Conecta")
                && AppDriver.shows("Conectando...") && AppDriver.shows("Cancelar")));
        assertTrue(AppDriver.waitUntil(() -> "Publi".equals(AppDriver.form().bF()), 5000));
        // Book 1 already exists, so the download becomes number 2. The IP is kept both in
        // servidores and as ultimo.
        assertEquals(Boolean.TRUE, storage("2final"));
        assertTrue(Files.isRegularFile(home.resolve("Libreria/2/zipEnvio/metadata.csv")));
        assertArrayEquals(new Object[]{"127.0.0.1"}, (Object[]) storage("servidores"));
        assertEquals("127.0.0.1", com.codename1.k.w.b("ultimo", ""));
    }

    @Test
    void connectNeedsAnIpv4AddressAndWifi() {
        // Mobile connectivity makes the wifi check fail.
        AppDriver.start(home, "cn1.connectivity=MOBILE");
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.tap("Método manual"));
        n conecta = AppDriver.find("Conecta");
        // Three dot-separated parts are not an IPv4 address, so Conecta stays disabled and the
        // invalid line is printed; four parts enable it.
        AppDriver.type("192.168.1");
        assertFalse(conecta.isEnabled());
        assertTrue(AppDriver.printed("[invalid] IP no válida"));
        AppDriver.type("192.168.1.20");
        assertTrue(conecta.isEnabled());
        assertTrue(AppDriver.tap("Conecta"));
        assertTrue(AppDriver.printed("[toast] Conéctate al mismo wifi que el ordenador"));
        // The connect prints only the wifi toast and never enters the connecting state.
        assertFalse(AppDriver.shows("Conectando...") || AppDriver.shows("Cancelar"));
    }

    @Test
    void cancelStopsTheDownloadAndRemovesItsFolder(@TempDir Path big) throws Exception {
        AppDriver.addPublication(big, 0);
        // 6 << 20 is 6,291,456 seeded random bytes, added so that the download lasts long enough
        // to be cancelled.
        byte[] noise = new byte[6 << 20];
        new Random(1).nextBytes(noise);
        Files.write(big.resolve("Libreria/0/zipEnvio/noise.bin"), noise);
        AppDriver.start(home, serve(big.resolve("Libreria/0")));
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.tap("Método manual"));
        // the screen's one-shot 400 ms timer (LibraryDownloadTask) has run before a user has typed an IP
        Thread.sleep(500);
        AppDriver.type("127.0.0.1");
        assertTrue(AppDriver.tap("Conecta"));
        boolean cancelled = false;
        // The loop retries for up to 5 s. Each pass checks, in one get call, that "Descargando..."
        // and an at are shown, then taps Cancelar, so the cancel lands during the download.
        for (long end = System.currentTimeMillis() + 5000; !cancelled && System.currentTimeMillis() < end; ) {
            cancelled = AppDriver.get(() -> AppDriver.shows("Descargando...") && first(c -> c instanceof at) != null
                    && Launcher.tap("Cancelar"));
        }
        assertTrue(cancelled);
        // After the network is idle, no folder and no 1final may remain, and the Crea form shows
        // Conecta again.
        networkIdle();
        assertFalse(Files.exists(home.resolve("Libreria/1")));
        assertNull(storage("1final"));
        assertEquals("Crea", AppDriver.form().bF());
        assertTrue(AppDriver.shows("Conecta") && !AppDriver.shows("Cancelar") && !AppDriver.shows("Descargando..."));
    }

    @Test
    void serverErrorsShowAToast() throws Exception {
        int port;
        // The socket is closed right away, so nothing listens on that port at first and the
        // connect fails with the generic toast.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AppDriver.start(home, map(port));
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.tap("Método manual"));
        AppDriver.type("127.0.0.1");
        assertTrue(AppDriver.tap("Conecta"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.printed("[toast] Ha ocurrido un error"), 5000));
        assertTrue(AppDriver.tap("Cancelar"));
        // A server on the same port then answers every path with 404 and no body (-1), which must
        // show the "Not Found" toast.
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        assertTrue(AppDriver.tap("Conecta"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.printed("[toast] Not Found"), 5000));
        assertTrue(AppDriver.tap("Cancelar"));
        assertFalse(Files.exists(home.resolve("Libreria/1")));
        assertEquals("Crea", AppDriver.form().bF());
    }

    @Test
    void savedServersFillTheFieldAndTheListCanBeDeleted() {
        // Set before the values are stored; start sets it again. The stored values are two saved
        // servers, the first of them as ultimo, and scan false so that the manual method shows at
        // once.
        System.setProperty("cn1.home", home.toAbsolutePath() + "/");
        com.codename1.k.x.a().a("servidores", new Object[]{"10.0.0.5", "127.0.0.1"});
        com.codename1.k.w.a("ultimo", "10.0.0.5");
        com.codename1.k.w.a("scan", false);
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Revisión"));
        com.codename1.w.x before = AppDriver.form();
        assertEquals("10.0.0.5", field());
        // The arrow that opens the saved list is the f_2 with UIID "TextFieldBlanco".
        Predicate<n> arrow = c -> c instanceof f_2 && "TextFieldBlanco".equals(c.getUIID());
        AppDriver.press(first(arrow));
        assertTrue(AppDriver.shows("10.0.0.5") && AppDriver.shows("127.0.0.1"));
        // Picking the second entry fills the field, stores it as ultimo, and closes the list.
        assertTrue(AppDriver.tap("127.0.0.1"));
        assertEquals("127.0.0.1", field());
        assertEquals("127.0.0.1", com.codename1.k.w.b("ultimo", ""));
        assertFalse(AppDriver.shows("10.0.0.5"));
        AppDriver.press(first(arrow));
        // The delete control is the f_2 with UIID "FrenteNaranja" and null text.
        AppDriver.press(first(c -> c instanceof f_2 && "FrenteNaranja".equals(c.getUIID()) && ((f_2) c).getText() == null));
        assertTrue(AppDriver.shows("¿Seguro que quieres eliminar esta lista?"));
        assertTrue(AppDriver.tap("Sí"));
        // Confirming removes servidores, empties ultimo and shows a new MainForm with an empty
        // field.
        assertNull(storage("servidores"));
        assertEquals("", com.codename1.k.w.b("ultimo", ""));
        assertTrue(AppDriver.form() instanceof MainForm && AppDriver.form() != before);
        assertTrue(AppDriver.shows("Conecta"));
        assertEquals("", field());
        assertFalse(AppDriver.shows("10.0.0.5"));
    }

    @Test
    void scanBeepsAndDownloadsTheReview() throws Exception {
        // cn1.scan gives the text that the scan yields, here a bare IP, and home is empty, so the
        // download becomes number 1.
        AppDriver.start(home, "cn1.scan=127.0.0.1", serve(AppDriver.PUBLICATION));
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.tap("Escanea"));
        assertTrue(AppDriver.waitUntil(() -> "Publi".equals(AppDriver.form().bF()), 5000));
        // The beep shows up as a printed audio play line.
        assertTrue(AppDriver.printed("[media] play stream:audio/mpeg"));
        assertEquals(Boolean.TRUE, storage("1final"));
        assertTrue(Files.isRegularFile(home.resolve("Libreria/1/zipEnvio/metadata.csv")));
    }

    @Test
    void scanIgnoresACancelledScanAndRejectsTextWithoutAnIp() {
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Revisión"));
        assertTrue(AppDriver.tap("Escanea"));
        // Without cn1.scan the scan counts as cancelled: after Launcher.sync neither a toast nor a
        // media line has been printed, and the method screen stays.
        Launcher.sync();
        assertFalse(AppDriver.printed("[toast]") || AppDriver.printed("[media]"));
        assertTrue(AppDriver.shows("Escanea") && !AppDriver.shows("Conectando..."));
        // This text holds no IP, so the invalid-data toast must appear, with no beep and no
        // download folder.
        System.setProperty("cn1.scan", "http://editor.local/review");
        assertTrue(AppDriver.tap("Escanea"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.printed("[toast] Datos no válidos. Comprueba configuración"
                + " de red en el ordenador o intenta el método manual"), 2000));
        assertFalse(AppDriver.printed("[media]") || AppDriver.shows("Conectando..."));
        assertFalse(Files.exists(home.resolve("Libreria/1")));
    }
}
