/*
 * End-to-end tests of the library screen. Each test lays out numbered publications under a fresh
 * temporary home with AppDriver, then changes their files and the keyed values behind
 * com.codename1.k.x.a(). It then starts the app and checks which covers are shown and in what
 * order, which files survive, and which keys remain. The static helpers read the screen through
 * AppDriver.shown, so they reflect the state after the last start and the taps since. The first
 * test starts twice: once on an empty home, and again after adding books, so that the listing
 * picks them up.
 */
package com.dorrovel.reviewer;

import com.codename1.w.aa;
import com.codename1.w.av;
import com.codename1.w.f_2;
import com.codename1.w.k_2;
import com.codename1.w.n;
import com.codename1.w.p;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LibraryJobsTest {
    /**
     * shows compares whole texts, so this must match the message exactly, accents included.
     */
    static final String EMPTY = "Aquí aparecerán las páginas que envíes a revisión";

    @TempDir
    Path home;

    /** The library covers as shown, in order (the sample card's cover is not one). */
    static List<f_2> covers() {
        // A cover is told apart as an f_2 that is not a k_2 and whose ar() has UIID
        // "ContenedorBlancoTrans". The order of shown is kept.
        return AppDriver.shown().stream()
                .filter(c -> c instanceof f_2 && !(c instanceof k_2) && c.ar() != null
                        && "ContenedorBlancoTrans".equals(c.ar().getUIID()))
                .map(c -> (f_2) c).collect(Collectors.toList());
    }

    static List<n> checkboxes() {
        // Every shown k_2 counts; with ten books the delete-some view is expected to show ten.
        return AppDriver.shown().stream().filter(c -> c instanceof k_2).collect(Collectors.toList());
    }

    /** The page number of the PageViewer in the selected tab of the shown publication. */
    static int shownPage() {
        return AppDriver.get(() -> {
            // The element named "tabs" is cast to av, its child at index tabs.n() is taken as a p,
            // and that p's first child is read as the PageViewer. The Optional's get throws if
            // nothing is named "tabs".
            av tabs = (av) AppDriver.shown().stream().filter(c -> "tabs".equals(c.bF())).findFirst().get();
            return ((PageViewer) ((p) tabs.B(tabs.n())).h(0)).pageIndex;
        });
    }

    static Set<String> keys() {
        // The TreeSet sorts the keys and drops duplicates, so comparing with Set.of ignores order.
        return new TreeSet<>(Arrays.asList(com.codename1.k.x.a().b()));
    }

    static void put(String... keys) {
        for (String k : keys) {
            // Only the key names matter to the delete-all test, so each one gets Boolean.TRUE.
            com.codename1.k.x.a().a(k, Boolean.TRUE);
        }
    }

    static void deleteTree(Path p) throws Exception {
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts a path like "a/b" before "a", so files are deleted before their
            // folders. The booleans returned by File.delete are ignored.
            s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    @Test
    void browseShowsTheCompleteBooksNewestFirstOrTheEmptyMessage() throws Exception {
        AppDriver.start(home);
        assertTrue(AppDriver.shows(EMPTY));
        assertTrue(covers().isEmpty());

        for (int i = 1; i <= 3; i++) {
            AppDriver.addPublication(home, i);
        }
        // Book 3 is marked incomplete, so only books 1 and 2 should be listed.
        com.codename1.k.x.a().a("3final", Boolean.FALSE);
        // Book 1 loses its cover folder and gets a 30x40 first page image, and book 2's cover is
        // overwritten with a 10x20 image, so each cover's size shows which image it was built
        // from.
        deleteTree(home.resolve("Libreria/1/zipEnvio/portada"));
        AppDriver.png(home.resolve("Libreria/1/zipEnvio/1/IMGP0.png"), 30, 40, 0);
        AppDriver.png(home.resolve("Libreria/2/zipEnvio/portada/portada.png"), 10, 20, 0);
        AppDriver.start(home);
        List<String> sizes = AppDriver.get(() -> covers().stream()
                .map(c -> { aa i = c.T().d(); return i.j() + "x" + i.k(); }).collect(Collectors.toList()));
        // Book 2 comes first (newest first), with its 10x20 cover; book 1 follows, falling back to
        // its 30x40 page image.
        assertEquals(List.of("10x20", "30x40"), sizes);
        assertFalse(AppDriver.shows(EMPTY));
        assertTrue(AppDriver.shows("Elimina todo") && AppDriver.shows("Elimina algunos"));
    }

    @Test
    void tappingACoverOpensThePublicationAtItsCoverOrAtPageOne() throws Exception {
        AppDriver.addPublication(home, 1);
        AppDriver.addPublication(home, 2);
        // Book 1 has no cover folder and a portadaOculta.txt holding "true"; book 2 keeps its
        // cover.
        deleteTree(home.resolve("Libreria/1/zipEnvio/portada"));
        Files.writeString(home.resolve("Libreria/1/zipEnvio/portadaOculta.txt"), "true");
        AppDriver.start(home);
        // The first cover is book 2, which has a cover, so it opens at index 0. After a restart
        // the second cover, book 1, opens at page 1.
        AppDriver.press(covers().get(0));
        assertEquals("Publi", AppDriver.form().bF());
        assertEquals(0, shownPage());

        AppDriver.start(home);
        AppDriver.press(covers().get(1));
        assertEquals("Publi", AppDriver.form().bF());
        assertEquals(1, shownPage());
    }

    @Test
    void deleteSomeRemovesTheTickedBookAndCloses10AndUpDownWithoutAGap() throws Exception {
        for (int i = 1; i <= 10; i++) {
            AppDriver.addPublication(home, i);
        }
        // mark.txt identifies book 10's folder after the renumbering.
        Files.writeString(home.resolve("Libreria/10/mark.txt"), "ten");
        // 1_1_0 belongs to book 1 and 10_notas_1_0 to book 10, so the checks at the end can show
        // which keys are dropped and which are renumbered.
        com.codename1.k.x.a().a("1_1_0", new String[] {"1,1_2,2_1"});
        com.codename1.k.x.a().a("10_notas_1_0", new String[] {"ten"});
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Elimina algunos"));
        assertEquals(10, checkboxes().size());
        // Volver leaves the selection view without deleting anything.
        assertTrue(AppDriver.tap("Volver"));
        assertTrue(checkboxes().isEmpty());

        assertTrue(AppDriver.tap("Elimina algunos"));
        f_2 delete = (f_2) AppDriver.find("Elimina");
        // The Elimina button starts disabled and is enabled only once a box is ticked.
        assertFalse(AppDriver.get(delete::isEnabled));
        AppDriver.screen("drag 540 1700 540 900"); // the last row lies below the screen
        // Rows follow the newest-first order, so the tenth checkbox is book 1's. After it is
        // deleted, books 2 to 10 each move down by one: book 10's mark.txt ends up in Libreria/9,
        // and 1_1_0 goes with book 1.
        AppDriver.press(checkboxes().get(9));
        assertTrue(AppDriver.get(delete::isEnabled));
        assertTrue(AppDriver.tap("Elimina"));

        assertTrue(checkboxes().isEmpty());
        assertEquals(9, covers().size());
        assertTrue(Files.exists(home.resolve("Libreria/9/mark.txt")));
        assertFalse(Files.exists(home.resolve("Libreria/10")));
        // Exactly the final keys 1 to 9 remain, so no number is skipped.
        Set<String> finals = keys().stream().filter(k -> k.endsWith("final")).collect(Collectors.toSet());
        assertEquals(Set.of("1final", "2final", "3final", "4final", "5final", "6final", "7final", "8final", "9final"),
                finals);
        assertFalse(keys().contains("1_1_0"));
        assertArrayEquals(new String[] {"ten"}, (Object[]) com.codename1.k.x.a().f("9_notas_1_0")); // the notes move with their book
        assertFalse(keys().contains("10_notas_1_0"));
    }

    @Test
    void deleteAllKeepsTheSampleServersPreferencesAndSampleNotes() throws Exception {
        AppDriver.addPublication(home, 1);
        AppDriver.addPublication(home, 2);
        // Book 0 is the sample. The keys set next mix sample, server, preference and book keys, so
        // the assertion below shows which ones delete-all keeps.
        AppDriver.addPublication(home, 0);
        com.codename1.k.x.a().a("0final");
        put("servidores", "CN1Preferences", "0_1_0", "1_1_0", "2_notas_1_0", "1seccionesPersonalizar");
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Elimina todo"));
        assertTrue(AppDriver.shows(EMPTY));
        // Only the sample's 0_1_0, CN1Preferences and servidores remain. The keys of books 1 and
        // 2, including their final flags, are gone.
        assertEquals(Set.of("0_1_0", "CN1Preferences", "servidores"), keys());
        assertFalse(Files.exists(home.resolve("Libreria/1")));
        assertFalse(Files.exists(home.resolve("Libreria/2")));
        // The sample's folder stays on disk while the other books' folders are removed.
        assertTrue(Files.exists(home.resolve("Libreria/0/zipEnvio/portada/portada.png")));
    }
}
