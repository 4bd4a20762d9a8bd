/*
 * Test helper that starts the app through Launcher with a fresh set of cn1.* system properties,
 * sends it touches, drags and typed text, and reads back what it shows and prints. A static
 * initializer wraps System.out so that every finished line is echoed to the real console and also
 * kept in LINES. start clears LINES and printed searches it. Reads of app state go through get,
 * which runs a supplier inside h_2.runAndWait and returns its result, so shown, find, form and
 * waitUntil all evaluate inside that call. A test must call start before it queries anything.
 * addPublication writes files and a completion flag that the next start can list.
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.x;
import launcher.Launcher;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

/** Drives the app as the launcher joins it: settings, start, taps, and what it prints. */
final class AppDriver {
    /**
     * The path is relative, so it resolves against the working directory of the test run;
     * addPublication copies this tree and ReviewMethodJobsTest serves it.
     */
    static final Path PUBLICATION = Paths.get("src/test/resources/publication");
    /**
     * Holds every finished output line since the last start. Access is locked on the list itself
     * because the printing thread can differ from the test thread that reads it.
     */
    private static final List<String> LINES = new ArrayList<>();

    static {
        PrintStream console = System.out;
        // Bytes are buffered per line and decoded as UTF-8 only at a newline, so a multi-byte
        // character such as "á" is never split between two entries.
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                // Every byte goes to the original console first, so the output stays visible
                // whatever the line buffer does.
                console.write(b);
                // The newline itself is not stored, so "ok\n" adds "ok". Text that no newline has
                // ended yet stays in line and cannot be seen by printed.
                if (b == '\n') {
                    synchronized (LINES) {
                        LINES.add(line.toString(StandardCharsets.UTF_8));
                    }
                    line.reset();
                } else {
                    line.write(b);
                }
            }
        }, true, StandardCharsets.UTF_8));
    }

    private AppDriver() {
    }

    /** Sets cn1.home to home and the given "key=value" settings (others cleared), then starts the app. */
    static void start(Path home, String... settings) {
        // Every cn1.* property is cleared first, so settings passed to an earlier start, such as
        // cn1.scan or cn1.url.map, do not carry over into this run.
        System.getProperties().stringPropertyNames().stream()
                .filter(k -> k.startsWith("cn1.")).forEach(System::clearProperty);
        // cn1.home is set after the clear, so it is always present, and its value always ends with
        // a slash.
        System.setProperty("cn1.home", home.toAbsolutePath() + "/");
        for (String s : settings) {
            // The split is at the first '=' only, so "a=b=c" sets a to "b=c". A setting without
            // '=' gives -1 here, and substring(0, -1) throws.
            int eq = s.indexOf('=');
            System.setProperty(s.substring(0, eq), s.substring(eq + 1));
        }
        // Output from before this start is dropped, so printed sees only lines from the run
        // started below.
        synchronized (LINES) {
            LINES.clear();
        }
        Launcher.start();
    }

    /** Copies the test publication to Libreria/number and marks it complete as a download does. */
    static void addPublication(Path home, int number) throws IOException {
        // Files.copy without options throws if a target file already exists, so each number can be
        // added only once per home.
        Path target = home.resolve("Libreria/" + number);
        try (Stream<Path> files = Files.walk(PUBLICATION)) {
            // Files.walk yields a directory before its contents, so createDirectories has run for
            // every parent before a file is copied into it.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = target.resolve(PUBLICATION.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        // Set here too, before the flag is written, because a test may add publications before any
        // start has run.
        System.setProperty("cn1.home", home.toAbsolutePath() + "/");
        // The key is the number followed by "final", for example "3final" for 3. LibraryJobsTest
        // sets it to FALSE to make a copied book count as incomplete.
        com.codename1.k.x.a().a(number + "final", Boolean.TRUE);
    }

    /**
     * runAndWait returns nothing, so the result travels out through a one-element list. out.get(0)
     * throws if s was not run.
     */
    static <T> T get(Supplier<T> s) {
        List<T> out = new ArrayList<>();
        h_2.runAndWait(() -> out.add(s.get()));
        return out.get(0);
    }

    static void run(Runnable r) {
        h_2.runAndWait(r);
    }

    /** A command of the launcher's touch screen (touch X Y, drag X1 Y1 X2 Y2, hold, pinch, doubletap, tap ...), as a user types it. */
    static void screen(String command) {
        Launcher.command(command);
    }

    /**
     * shows is checked before the tap, so the result tells whether the text was on screen, not
     * whether the tap did anything. The tap command is sent either way.
     */
    static boolean tap(String text) {
        boolean found = shows(text);
        screen("tap " + text);
        return found;
    }

    static void type(String text) {
        // Unlike screen commands, typing is passed through run.
        run(() -> Launcher.type(text));
    }

    /** A touch at a screen point. */
    static void touch(int x, int y) {
        screen("touch " + x + " " + y);
    }

    /** A touch at the centre of c on the screen. */
    static void press(n c) {
        // The centre is read inside get, and the touch is then sent from the calling thread.
        int[] at = get(() -> Launcher.center(c));
        touch(at[0], at[1]);
    }

    /** root and every component below it that is a type. */
    static <T> List<T> all(n root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root is added before its descendants, so the list is in depth-first pre-order.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof p) {
            for (n child : (p) root) {
                out.addAll(all(child, type));
            }
        }
        return out;
    }

    /** Writes a w x h PNG filled with rgb, creating its folder. */
    static void png(Path file, int w, int h, int rgb) throws IOException {
        Files.createDirectories(file.getParent());
        // TYPE_INT_RGB has no alpha, so the top byte of rgb is ignored: 0 gives a black image and
        // 0xffffff a white one.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(img, "png", file.toFile());
    }

    static x form() {
        return get(h_2::c);
    }

    static List<n> shown() {
        return get(() -> {
            List<n> out = new ArrayList<>();
            // Launcher.shownComponents appends to the same list for each shown form, all inside
            // one get call.
            for (x f : Launcher.shownForms()) {
                Launcher.shownComponents(f, out);
            }
            return out;
        });
    }

    static n find(String text) {
        // The match is exact equality with Launcher.textOf; the first element in shown order wins,
        // and null means nothing matched.
        return shown().stream().filter(c -> text.equals(Launcher.textOf(c))).findFirst().orElse(null);
    }

    static boolean shows(String text) {
        return find(text) != null;
    }

    /** True when a printed line (toast, status, opened URL ...) contains text. */
    static boolean printed(String text) {
        synchronized (LINES) {
            // This is a substring match over every line since start, so a line printed earlier is
            // still found after the state has changed again.
            return LINES.stream().anyMatch(l -> l.contains(text));
        }
    }

    /** Polls cond on the event thread until it holds or millis pass. */
    static boolean waitUntil(BooleanSupplier cond, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked through get each time, with a 50 ms sleep between checks, so a
        // 2000 ms wait makes about 40 checks.
        while (System.currentTimeMillis() < end) {
            if (get(cond::getAsBoolean)) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the wait counts as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return get(cond::getAsBoolean);
    }
}
