package com.dorrovel.reviewer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static com.dorrovel.reviewer.ViewerNavigationTest.current;
import static com.dorrovel.reviewer.ViewerNavigationTest.glyphButton;
import static com.dorrovel.reviewer.ViewerNavigationTest.glyphs;
import static com.dorrovel.reviewer.ViewerNavigationTest.openMenu;
import static com.dorrovel.reviewer.AppDriver.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The sections index opened from the detail menu of page 1 of the test publication (section "General"). */
class SectionsIndexTest {
    @TempDir
    Path home;

    private Path book() {
        return home.resolve("Libreria/1/zipEnvio");
    }

    /**
     * From the cover, one forward swipe lands on page 1, whose menu carries the index button.
     * Every caller must run addPublication first.
     */
    private void openIndex() {
        ViewerNavigationTest.open(home);
        ViewerNavigationTest.swipe(true);
        press(glyphButton(openMenu(), '\ue8ef'));
        assertEquals("Indice", AppDriver.form().bF());
    }

    @Test
    void indexListsCarouselCoverAndSectionPagesAndOpensThem() throws IOException {
        AppDriver.addPublication(home, 1);
        openIndex();
        // The second argument of assertTrue names the missing text when a check fails.
        for (String text : List.of("Reportajes", "Mi Panel", "+Gestiona", "Uno", "Revista Demo", "Portada", "General", "Dos", "Segunda")) {
            assertTrue(AppDriver.shows(text), text);
        }
        assertTrue(AppDriver.tap("Dos"));
        assertEquals("Publi", AppDriver.form().bF());
        assertEquals(2, current().pageIndex);

        press(glyphButton(openMenu(), '\ue8ef'));
        // "Sigue leyendo" leaves the index and returns to the page last read, so the index stays
        // at 2.
        assertTrue(AppDriver.tap("Sigue leyendo"));
        assertEquals("Publi", AppDriver.form().bF());
        assertEquals(2, current().pageIndex);
    }

    @Test
    void managedSectionIsStoredListedInMiPanelAndRemoved() throws IOException {
        AppDriver.addPublication(home, 1);
        openIndex();
        assertTrue(AppDriver.tap("Mi Panel"));
        assertTrue(AppDriver.shows("Entendido, vamos a ello"));
        assertTrue(AppDriver.tap("+Gestiona"));
        assertTrue(AppDriver.tap("General"));
        // Marking "General" stores its position, 0, in the list under this key.
        assertEquals(List.of(0), com.codename1.k.x.a().f("1seccionesPersonalizar"));
        assertTrue(AppDriver.tap("Mi Panel"));
        assertTrue(AppDriver.shows("General"));
        assertTrue(AppDriver.shows("Uno"));
        // The hint text shows only while no section is managed, so it disappears here and comes
        // back after the removal at the end.
        assertFalse(AppDriver.shows("Entendido, vamos a ello"));

        assertTrue(AppDriver.tap("+Gestiona"));
        assertTrue(AppDriver.tap("Elimina"));
        assertTrue(AppDriver.tap("General"));
        assertEquals(List.of(), com.codename1.k.x.a().f("1seccionesPersonalizar"));
        assertTrue(AppDriver.tap("Mi Panel"));
        assertTrue(AppDriver.shows("Entendido, vamos a ello"));
    }

    @Test
    void withoutSeccionesTxtTheMenuHasNoSectionsButton() throws IOException {
        AppDriver.addPublication(home, 1);
        Files.delete(book().resolve("secciones.txt"));
        ViewerNavigationTest.open(home);
        ViewerNavigationTest.swipe(true);
        assertEquals(List.of('\ue54b', '\ue150', '\ue06f'), glyphs(openMenu()));
    }

    @Test
    void carouselSkipsASlideWhoseFolderIsMissing() throws IOException {
        // Carousel rows: 3 (no folder) then 4; both hidden and not listed.
        AppDriver.addPublication(home, 1);
        Path csv = book().resolve("metadata.csv");
        // The replace sets the first flag of the existing row that reads true,true,false,false to
        // false. The two appended rows are tab-separated and end with the flag true.
        Files.writeString(csv, Files.readString(csv).replace("true,true,false,false", "false,true,false,false")
                + "3\tTres\t0\t\t\t768x1024_0\ttrue,false,false,true\n"
                + "4\tCuatro\t0\t\t\t768x1024_0\ttrue,false,false,true\n");
        // Only folder 4 is created. Row 3 has no folder, so it is skipped while Cuatro is still
        // listed.
        Files.createDirectories(book().resolve("4"));
        openIndex();
        assertTrue(AppDriver.shows("Cuatro"));
        // Building the index does not create the missing folder.
        assertFalse(Files.exists(book().resolve("3")));
    }
}
