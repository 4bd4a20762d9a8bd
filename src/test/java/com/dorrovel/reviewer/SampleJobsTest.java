/*
 * Tests the library card of the sample publication (folder Libreria/0): opening a copy already on
 * disk, deleting it, the offline message when it is missing, and downloading, unzipping and
 * cancelling it. Downloads come either from desktop.ReviewServer or from the throttled server
 * built in serveSlowly. startOnline points the app's download address at that server, so the
 * server must exist before startOnline runs. The slow server's loop waits on the shared release
 * latch, and stop() opens that latch before the server is shut down.
 */
package com.dorrovel.reviewer;

import com.sun.net.httpserver.HttpServer;
import launcher.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SampleJobsTest {
    /**
     * Where the cover lands once the first zip entry is extracted. Tests wait for it to know the
     * download has started writing files.
     */
    static final String COVER = "Libreria/0/zipEnvio/portada/portada.png";

    @TempDir
    Path home;
    HttpServer server;
    /**
     * A new latch for each test instance, under JUnit's default per-method lifecycle. The slow
     * handler checks it between chunks.
     */
    final CountDownLatch release = new CountDownLatch(1);

    @AfterEach
    void stop() {
        // The latch is released first so that a handler still inside its chunk loop leaves it,
        // rather than waiting out its 20 ms pauses while the server stops.
        release.countDown();
        // The field stays null in tests that never start a server.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    void abrirOpensAPresentSampleAndEliminarRemovesIt() throws Exception {
        // Publication 0 is placed on disk before start. With connectivity DISCONNECTED, Abrir can
        // only reach "Publi" by opening this local copy.
        AppDriver.addPublication(home, 0);
        com.codename1.k.x.a().a("0final");
        AppDriver.start(home, "cn1.connectivity=DISCONNECTED");
        assertTrue(AppDriver.tap("Abrir"));
        assertEquals("Publi", AppDriver.form().bF());

        // A fresh start over the same home brings the app back to the library, where Eliminar is
        // offered.
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Eliminar"));
        assertTrue(AppDriver.printed("[status] Se ha eliminado el contenido de esta publicación"));
        assertFalse(Files.exists(home.resolve("Libreria/0")));
        assertFalse(AppDriver.shows("Eliminar"));
    }

    @Test
    void withoutTheSampleAndOfflineAbrirAsksForInternet() {
        // Nothing is on disk and there is no connection, so Abrir only shows a toast and the form
        // stays "Crea".
        AppDriver.start(home, "cn1.connectivity=DISCONNECTED");
        assertTrue(AppDriver.tap("Abrir"));
        assertTrue(AppDriver.printed("[toast] Se necesita Internet para descargar esta publicación"));
        assertEquals("Crea", AppDriver.form().bF());
    }

    @Test
    void abrirDownloadsUnzipsAndOpensTheSample() throws Exception {
        // The server must be set before startOnline, because that method reads its port.
        server = desktop.ReviewServer.start(AppDriver.PUBLICATION, 0);
        startOnline();
        // The tap and both label checks run inside one AppDriver.get call, so the labels are
        // checked straight after the tap.
        assertTrue(AppDriver.get(() -> Launcher.tap("Abrir") && AppDriver.shows("Descargando")
                && AppDriver.shows("Cancelar")));
        assertTrue(AppDriver.waitUntil(() -> "Publi".equals(AppDriver.form().bF()), 5000));
        assertTrue(Files.exists(home.resolve(COVER)));
        assertTrue(Files.exists(home.resolve("Libreria/0/zipEnvio/2/IMGP0.png")));
    }

    @Test
    void cancelStopsTheDownloadAndLeavesNoPartialSample() throws Exception {
        serveSlowly();
        startOnline();
        assertTrue(AppDriver.tap("Abrir"));
        assertTrue(AppDriver.waitUntil(() -> Files.exists(home.resolve(COVER)), 5000));
        assertTrue(AppDriver.tap("Revisión")); // the review screen counts only its own download's progress
        assertFalse(AppDriver.shows("Descargando..."));
        assertTrue(AppDriver.tap("Librería"));
        assertTrue(AppDriver.tap("Cancelar"));
        // After the cancel the card goes back to Abrir, and the cover that was already extracted
        // is removed along with the whole Libreria/0 folder.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.shows("Descargando") && AppDriver.shows("Abrir"), 5000));
        assertFalse(Files.exists(home.resolve("Libreria/0")));
    }

    /** Back from a publication opened mid-download, the rebuilt card offers its own Cancelar. */
    @Test
    void cancelOnTheRebuiltLibraryAlsoLeavesNoPartialSample() throws Exception {
        // Publication 1 supplies a cover that can be opened while the sample is still downloading.
        AppDriver.addPublication(home, 1);
        serveSlowly();
        startOnline();
        assertTrue(AppDriver.tap("Abrir"));
        assertTrue(AppDriver.waitUntil(() -> Files.exists(home.resolve(COVER)), 5000));
        AppDriver.press(LibraryJobsTest.covers().get(0));
        AppDriver.run(Launcher::back);
        // The rebuilt library card has to pick up the running download before it shows Cancelar.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shows("Cancelar"), 2000));
        assertTrue(AppDriver.tap("Cancelar"));
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.shows("Descargando") && AppDriver.shows("Abrir"), 5000));
        assertFalse(Files.exists(home.resolve("Libreria/0")));
    }

    /** Starts online with the sample address mapped to the server, after the card's 400 ms check. */
    void startOnline() throws InterruptedException {
        AppDriver.start(home, "cn1.url.map=https://downloads.example=http://127.0.0.1:"
                + server.getAddress().getPort());
        // 450 ms is the card's 400 ms plus a 50 ms margin.
        Thread.sleep(450);
    }

    /** Serves a zip with the sample's cover first and a large page after it, half at once, then slowly. */
    void serveSlowly() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // 2 << 20 is 2,097,152 random bytes. Random data hardly compresses, so the zip stays about
        // 2 MiB, and the seed gives the same body on every run.
        byte[] noise = new byte[2 << 20];
        new Random(1).nextBytes(noise);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The cover entry goes first so that it is complete within the first half sent. The
            // waits on COVER depend on this order.
            zip.putNextEntry(new ZipEntry("zipEnvio/portada/portada.png"));
            zip.write(Files.readAllBytes(AppDriver.PUBLICATION.resolve("zipEnvio/portada/portada.png")));
            zip.putNextEntry(new ZipEntry("zipEnvio/1/IMGP0.png"));
            zip.write(noise);
        }
        byte[] body = bytes.toByteArray();
        // Port 0 lets the system pick a free port, which startOnline then reads back.
        server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/Review.zip", ex -> {
            // The full length is declared up front, so a body that is cut short looks incomplete
            // to the client.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, 0, body.length / 2);
                // Each round waits up to 20 ms on release and sends 2048 bytes. Roughly 1 MiB
                // remains, so about 512 rounds take over 10 s, longer than any 5 s wait, which
                // keeps the download running until Cancelar. Once release is counted down, await
                // returns true and the loop ends.
                for (int at = body.length / 2; at < body.length && !release.await(20, TimeUnit.MILLISECONDS); at += 2048) {
                    // The min trims the last chunk to the bytes that are left.
                    out.write(body, at, Math.min(2048, body.length - at));
                    out.flush();
                }
            } catch (Exception e) {
                // the app cut the download
            }
        });
        // The server starts only after the context is registered, so the first request already
        // finds the handler.
        server.start();
    }
}
