/*
 * Drives the app end to end through AppDriver to check that pencil strokes and notes made from the
 * detail menu are stored, redrawn, moved, shared and deleted. Each test builds a publication under
 * a temporary home with PageContentJobsTest.publication, starts the app, opens page 1 and picks a
 * tool and a colour. It then checks the arrays read back through com.codename1.k.x.a().f under
 * page keys such as "1_1_0" and "1_notas_1_0". The note tool and the busy flag are static
 * FileUtils fields, so the after-each hook resets them. waitForTapReset comes before most touches
 * so that a touch is not counted as the second tap of a double tap.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.n;
import com.codename1.w.p;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static com.dorrovel.reviewer.PageContentJobsTest.find;
import static com.dorrovel.reviewer.PageContentJobsTest.open;
import static com.dorrovel.reviewer.PageContentJobsTest.publication;
import static com.dorrovel.reviewer.AppDriver.press;
import static com.dorrovel.reviewer.AppDriver.touch;
import static com.dorrovel.reviewer.PageContentJobsTest.waitForTapReset;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Highlights and notes, with the tools taken from the detail menu of a publication with a cover. */
class AnnotationJobsTest {
    /**
     * JUnit gives each test a fresh directory, so the app home and publication never carry over
     * between tests.
     */
    @TempDir
    Path dir;

    @AfterEach
    void dropTheNoteTool() { // static app state: a failing test must not leave the tool or its editor to the next tests
        AppDriver.run(() -> {
            FileUtils.noteTool = 0;
            FileUtils.busy = false;
            // Only an r returned by h_2.c() has cn called on it; any other result is left alone.
            if (h_2.c() instanceof com.codename1.w.r) {
                ((com.codename1.w.r) h_2.c()).cn();
            }
        });
    }

    @Test
    void pencilStrokeIsSavedShownOnReopeningAndRemovedWithItsCloseButton() throws IOException {
        Path home = dir.resolve("app");
        // Later paths, such as 1/imgNota0.png, are built on this publication folder.
        Path pub = home.resolve("Libreria/1/zipEnvio");
        publication(pub, "");
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        openTool(page, '\ue150');
        press(colour(1)); // blue
        // Colour index 1 is stored as 2, one above the row index. Likewise, index 0 gives 1 and
        // index 2 gives 3 in the tests below.
        assertEquals(2, com.codename1.k.w.b("lapiz", 0));
        // One horizontal drag from (100,500) to (300,500) makes one stroke. The stored entry holds
        // both points and the colour value 2.
        AppDriver.screen("drag 100 500 300 500");
        assertArrayEquals(new Object[]{"100,500_300,500_2_truex1920"}, (Object[]) com.codename1.k.x.a().f("1_1_0"));

        // A second open builds a new page object, so whatever it draws comes from the saved entry.
        PreviewMotion reopened = open(pub, 1);
        // The page is painted into a 1080 by 1920 ARGB image so that single pixels can be read.
        BufferedImage shown = new BufferedImage(1080, 1920, BufferedImage.TYPE_INT_ARGB);
        AppDriver.run(() -> reopened.b(new com.codename1.w.aa(shown).i()));
        assertTrue((shown.getRGB(200, 500) >>> 24) > 0 && (shown.getRGB(200, 500) & 0xff) > 0); // blue, see-through
        // (200,600) lies 100 pixels below the line and must keep zero alpha, so the stroke is not
        // painted wider than expected.
        assertEquals(0, shown.getRGB(200, 600) >>> 24);

        openTool(reopened, '\ue150');
        // A touch 5 pixels off the line, at (200,505), is enough to bring up the button pressed
        // next.
        touch(200, 505);
        press(find(f_2.class, c -> "ComponenteNoticiaDestacado".equals(c.getUIID())));
        // Removal empties both the stored array and the in-memory highlights list.
        assertEquals(0, ((Object[]) com.codename1.k.x.a().f("1_1_0")).length);
        assertTrue(reopened.highlights.isEmpty());
    }

    @Test
    void noteIsWrittenReopenedGivenAPhotoSharedAndDeleted() throws IOException {
        Path home = dir.resolve("app");
        Path pub = home.resolve("Libreria/1/zipEnvio");
        publication(pub, "");
        Path photo = dir.resolve("photo.png");
        AppDriver.png(photo, 30, 20, 0xffffff);
        // The camera setting names the prepared 30 by 20 photo, which the capture step later
        // yields as imgNota0.png.
        AppDriver.start(home, "cn1.camera=" + photo);
        PreviewMotion page = open(pub, 1);
        openTool(page, '\ue06f');
        press(colour(2)); // red
        assertEquals(3, com.codename1.k.w.b("nota", 0));
        waitForTapReset(page); // a touch within the double-tap window of the one that opened the menu would zoom
        touchAndWaitFor(400, 800, "Aceptar");
        AppDriver.type("Comprar pan");
        assertTrue(AppDriver.tap("Aceptar"));
        // The entry holds the touch point (400,800), the colour value 3 and the typed text.
        assertArrayEquals(new Object[]{"400,800_3_Comprar pan_truex1920"}, (Object[]) com.codename1.k.x.a().f("1_notas_1_0"));

        Path image = pub.resolve("1/imgNota0.png");
        waitForTapReset(page);
        // (420,820) is 20 pixels right of and below the note's point, and a touch there opens the
        // note again.
        touchAndWaitFor(420, 820, "Comprar pan");
        press(glyph('\ue5d7')); // expand
        assertTrue(AppDriver.shows("NOTA EXPANDIDA"));
        press(find(f_2.class, c -> "botonInvisible".equals(c.getUIID()) && c.X())); // the photo area
        assertTrue(AppDriver.tap("Toma una foto"));
        // Polls for up to 2000 ms rather than expecting the file to exist at once.
        assertTrue(AppDriver.waitUntil(() -> Files.exists(image), 2000));
        assertTrue(AppDriver.tap("Aceptar"));

        waitForTapReset(page);
        touchAndWaitFor(420, 820, "Comprar pan");
        press(glyph('\ue5d7'));
        press(find(com.codename1.f.h.class, c -> true));
        // The printed line must name both the note text and the saved photo path with its type.
        assertTrue(AppDriver.printed("[share] text \"Comprar pan\" and image " + image + " (image/png)"));
        press(glyph('\ue872')); // delete the photo
        // The file is gone right after the delete press, before Aceptar is tapped.
        assertFalse(Files.exists(image));
        assertTrue(AppDriver.tap("Aceptar"));

        waitForTapReset(page);
        AppDriver.screen("hold 420 820"); // a long press selects it
        press(find(f_2.class, c -> "ComponenteNoticiaDestacado".equals(c.getUIID())));
        // After the long press and the remove button, the page's note array is stored empty.
        assertEquals(0, ((Object[]) com.codename1.k.x.a().f("1_notas_1_0")).length);
    }

    @Test
    void noteDraggedOntoAHotspotIsMovedWithoutRunningIt() throws IOException {
        PreviewMotion page = writeNote("50,50__150,150==dial:600111222", 700, 800);
        assertTrue(AppDriver.tap("Aceptar"));
        touch(30, 30); // closes the tool bar, back to the detail menu
        waitForTapReset(page);
        touch(900, 1700); // closes the detail menu: the hotspots work again, and notes can still be moved
        // Polls for up to 2000 ms until pageContainer.bZ() returns 1 before the note is touched.
        assertTrue(AppDriver.waitUntil(() -> page.owner.pageContainer.bZ() == 1, 2000));
        waitForTapReset(page);
        AppDriver.screen("hold 710 810");
        AppDriver.screen("drag 710 810 200 200");
        // The note is stored at the drop point with colour value 1 from index 0 and empty text,
        // since none was typed. The dial line must not be printed, so the drop did not run the
        // hotspot.
        assertArrayEquals(new Object[]{"200,200_1__truex1920"}, (Object[]) com.codename1.k.x.a().f("1_notas_1_0"));
        assertFalse(AppDriver.printed("dial: 600111222"));
    }

    @Test
    void noteTextWithAnUnderscoreIsReadBackWholeAndItsPageOpens() throws IOException {
        writeNote("", 400, 800);
        // Stored fields are joined with underscores, as the expected strings above show, so text
        // containing one must still come back whole.
        AppDriver.type("pan_leche");
        assertTrue(AppDriver.tap("Aceptar"));
        // assertNotNull checks that the page opened at all after the note was saved.
        PreviewMotion reopened = open(dir.resolve("app/Libreria/1/zipEnvio"), 1);
        assertNotNull(reopened);
        assertEquals("pan_leche", ((Note) reopened.notes.get(0)).getText());
    }

    /** Page 1 of a publication with the hotspots, the yellow note tool, and a touch at x,y that opens the note editor. */
    private PreviewMotion writeNote(String hotspots, int x, int y) throws IOException {
        Path home = dir.resolve("app");
        Path pub = home.resolve("Libreria/1/zipEnvio");
        publication(pub, hotspots);
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        openTool(page, '\ue06f');
        // Index 0, stored as colour value 1.
        press(colour(0));
        waitForTapReset(page);
        touchAndWaitFor(x, y, "Aceptar");
        return page;
    }

    /** A single tap on an empty spot opens the detail menu; then its pencil or note button. */
    private static void openTool(PreviewMotion page, char icon) {
        // The same point closes the menu again in the hotspot test.
        touch(900, 1700);
        // The button only appears once the menu shows, so the test polls for up to 2000 ms before
        // pressing.
        assertTrue(AppDriver.waitUntil(() -> glyph(icon) != null, 2000));
        press(glyph(icon));
    }

    /** The colour row's button at index (yellow, blue, red ...). */
    private static n colour(int index) {
        // The colour row is the p whose bZ() returns 5 and whose first child has the
        // botonInvisible UIID. A row with a different count would not be found, and assertNotNull
        // fails.
        p row = find(p.class, c -> c.bZ() == 5 && "botonInvisible".equals(c.h(0).getUIID()));
        assertNotNull(row);
        return AppDriver.get(() -> row.h(index));
    }

    /** A touch on the page that opens the (modal) note editor; waits until it shows text. */
    private static void touchAndWaitFor(int x, int y, String text) {
        touch(x, y);
        // Fails the test if the text has not shown within 2000 ms.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shows(text), 2000));
    }

    private static f_2 glyph(char icon) {
        // Matches only components whose X() is true and whose icon is a w with the given glyph.
        return find(f_2.class, c -> c.X() && c.getIcon() instanceof com.codename1.w.w && ((com.codename1.w.w) c.getIcon()).getGlyph() == icon);
    }
}
