/*
 * Tests paging, the detail menu and jumps inside publication 1. Each test installs the
 * publication, changes its files if needed, opens it from its library tile, and then drives swipes
 * and touches through AppDriver. Results are read from the tabs: each tab holds a PageViewer or a
 * p placeholder, and built() reports which page each tab holds. The static helpers, open, current,
 * swipe, openMenu, glyphs and glyphButton, are shared with SectionsIndexTest.
 */
package com.dorrovel.reviewer;

import com.codename1.w.av;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.n;
import com.codename1.w.p;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static com.dorrovel.reviewer.AppDriver.all;
import static com.dorrovel.reviewer.AppDriver.press;
import static com.dorrovel.reviewer.AppDriver.touch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Paging, the detail menu and page jumps, driven through the page components' pointer methods. */
class ViewerNavigationTest {
    // Test publication: cover (dataPortada 10,10__300,300=1), page 1 (10,10__300,200==intern:2), page 2;
    // images 768x1024. On the 1080x1920 screen a layer is scaled by 1080/768 to 1440 px and centred
    // (240 px above), so screen (200,400) is image (142,114), inside both rectangles, and screen
    // (800,1500) is image (569,896), outside them.
    @TempDir
    Path home;

    private Path book() {
        return home.resolve("Libreria/1/zipEnvio");
    }

    /**
     * Uses this test's home directory.
     */
    private void open(String... settings) {
        open(home, settings);
    }

    /** Starts the app and taps the cover tile of publication 1 in Librería. */
    static void open(Path home, String... settings) {
        // The settings go straight to AppDriver.start, for example a screen size.
        AppDriver.start(home, settings);
        // The first f_2 with UIID "Invisible" in the library is taken as publication 1's tile, so
        // it must be the only such button ahead of it.
        n tile = AppDriver.get(() -> all(h_2.c(), f_2.class).stream()
                .filter(b -> "Invisible".equals(b.getUIID())).findFirst().orElse(null));
        assertNotNull(tile);
        AppDriver.press(tile);
        assertEquals("Publi", AppDriver.form().bF());
    }

    static av tabs() {
        // Every helper assumes the first av found is the viewer's tab set.
        return AppDriver.get(() -> all(h_2.c(), av.class).get(0));
    }

    /** The page built in tab i (a single page is the tab itself), or null when its placeholder is empty. */
    static PageViewer page(int i) {
        return AppDriver.get(() -> {
            n tab = tabs().B(i);
            if (tab instanceof PageViewer) {
                return (PageViewer) tab;
            }
            return ((p) tab).bZ() == 0 ? null : (PageViewer) ((p) tab).h(0);
        });
    }

    /** The page number built in each tab, -1 for an empty placeholder. */
    static List<Integer> built() {
        return AppDriver.get(() -> {
            List<Integer> out = new ArrayList<>();
            // Tabs whose placeholder is empty are reported as -1, giving for example [0, 1, -1,
            // -1, -1] right after opening.
            for (int i = 0; i < tabs().m(); i++) {
                out.add(page(i) == null ? -1 : page(i).pageIndex);
            }
            return out;
        });
    }

    static PageViewer current() {
        return AppDriver.get(() -> page(tabs().n()));
    }

    /** A horizontal drag across the page: right to left shows the next page, left to right the previous one. */
    static void swipe(boolean next) {
        // Both drags run at y 1000 and cover 800 of the 1080 px width.
        AppDriver.screen(next ? "drag 900 1000 100 1000" : "drag 100 1000 900 1000");
    }

    static <T> T first(n root, Class<T> type) {
        return AppDriver.get(() -> all(root, type).get(0));
    }

    /** Taps an empty spot of the current page and waits for the single-tap timer to open the detail menu. */
    static PageViewer openMenu() {
        PageViewer viewer = current();
        // (800,1500) lies outside both hotspot rectangles, so the touch cannot jump to another
        // page. It only arms the single-tap timer, and the wait allows up to 2 s for it.
        touch(800, 1500);
        assertTrue(AppDriver.waitUntil(() -> viewer.detailOpen, 2000));
        return viewer;
    }

    static List<Character> glyphs(PageViewer viewer) {
        return AppDriver.get(() -> all(viewer.pageContainer, f_2.class).stream()
                .filter(b -> b.getIcon() instanceof com.codename1.w.w)
                .map(b -> ((com.codename1.w.w) b.getIcon()).getGlyph()).toList());
    }

    static f_2 glyphButton(PageViewer viewer, char glyph) {
        // get() throws NoSuchElementException when no button has that glyph, so the test fails
        // right here.
        return AppDriver.get(() -> all(viewer.pageContainer, f_2.class).stream()
                .filter(b -> b.getIcon() instanceof com.codename1.w.w && ((com.codename1.w.w) b.getIcon()).getGlyph() == glyph)
                .findFirst().get());
    }

    /**
     * Each new row must end with a newline. Each listed folder gets a copy of page 1's image, and
     * Files.copy fails if that image already exists.
     */
    private void addPages(String rows, int... pages) throws IOException {
        Files.writeString(book().resolve("metadata.csv"), Files.readString(book().resolve("metadata.csv")) + rows);
        for (int page : pages) {
            Files.createDirectories(book().resolve(page + ""));
            Files.copy(book().resolve("1/IMGP0.png"), book().resolve(page + "/IMGP0.png"));
        }
    }

    @Test
    void pagingBuildsNeighboursReleasesFarPagesAndSkipsHiddenRows() throws IOException {
        AppDriver.addPublication(home, 1);
        // Of the three new rows, row 3 has the last flag true and is skipped. The five tabs
        // therefore hold pages 0, 1, 2, 4 and 5.
        addPages("3\tTres\t0\t\t\t768x1024_0\tfalse,true,false,true\n"
                + "4\tCuatro\t0\t\t\t768x1024_0\tfalse,true,false,false\n"
                + "5\tCinco\t0\t\t\t768x1024_0\tfalse,true,false,false\n", 3, 4, 5);
        open();
        assertEquals(List.of(0, 1, -1, -1, -1), built());
        // Three swipes from tab 0 reach tab 3, which holds page 4 because page 3 is skipped.
        for (int tab = 1; tab <= 3; tab++) {
            swipe(true);
        }
        assertEquals(4, current().pageIndex);
        assertEquals("Libreria/1/zipEnvio/4/IMGP0.png", AppDriver.get(() -> first(current(), PreviewMotion.class).T().d().d()));
        // Only the current tab and its two neighbours are kept, so tabs 0 and 1 have been emptied.
        assertEquals(List.of(-1, -1, 2, 4, 5), built());
        swipe(false);
        assertEquals(2, current().pageIndex);
        // One step back to tab 2 refills tab 1 and empties tab 4.
        assertEquals(List.of(-1, 1, 2, 4, -1), built());
    }

    @Test
    void backFromTheLastOfThreeTabsRefillsTheFirstTabWithOnePage() throws IOException {
        AppDriver.addPublication(home, 1);
        open();
        swipe(true);
        swipe(true);
        swipe(false);
        assertEquals(List.of(0, 1, 2), built());
        // Refilled tab 0 holds exactly one page and not a second copy.
        assertEquals(1, AppDriver.get(() -> ((p) tabs().B(0)).bZ()));
    }

    @Test
    void doubleTapOnTheCoverZoomsAtTheTappedPointOfTheImage() throws Exception {
        AppDriver.addPublication(home, 1);
        open();
        AppDriver.screen("doubletap 540 1200"); // image y 960 of the 1440 px between the 240 px margins
        // panY is private and has no getter, so it is read through reflection.
        java.lang.reflect.Field panY = com.codename1.f.c.class.getDeclaredField("panY");
        panY.setAccessible(true);
        // With the margin removed the tap is at 960 of 1440 px, and 960/1440 = 0.667, within 0.01
        // of 2/3.
        assertEquals(2 / 3f, (float) panY.get(first(AppDriver.form(), PreviewPanMotion.class)), 0.01f);
    }

    @Test
    void hiddenCoverStartsAtPageOneReachesPageTwoAndOneRowShowsASinglePage() throws IOException {
        AppDriver.addPublication(home, 1);
        // The hidden cover leaves two tabs, pages 1 and 2, and the viewer opens on page 1.
        Files.writeString(book().resolve("portadaOculta.txt"), "true");
        open();
        assertEquals(2, AppDriver.get(tabs()::m));
        assertEquals(1, current().pageIndex);
        assertEquals(2, page(1).pageIndex);
        // (200,400) falls inside page 1's intern:2 rectangle and jumps to page 2.
        touch(200, 400);
        assertEquals(2, current().pageIndex);

        // Only the first line of metadata.csv is kept. With the cover still hidden, that leaves
        // one tab holding page 1.
        Files.writeString(book().resolve("metadata.csv"), Files.readAllLines(book().resolve("metadata.csv")).get(0) + "\n");
        open();
        assertEquals(1, AppDriver.get(tabs()::m));
        assertEquals(1, current().pageIndex);
    }

    @Test
    void otherOrientationAsksToTurnTheDevice() throws IOException {
        AppDriver.addPublication(home, 1);
        // The default 1080x1920 screen is portrait, so a landscape publication asks the user to
        // turn the device. The reverse case follows on a 1920x1080 screen.
        Files.writeString(book().resolve("orientacion.txt"), "landscape");
        open();
        assertTrue(AppDriver.shows("Por favor, cambia a horizontal"));
        open("cn1.width=1920", "cn1.height=1080");
        assertFalse(AppDriver.shows("Por favor, cambia a horizontal"));
        Files.writeString(book().resolve("orientacion.txt"), "portrait");
        open("cn1.width=1920", "cn1.height=1080");
        assertTrue(AppDriver.shows("Por favor, cambia a vertical"));
    }

    @Test
    void tapOnPageShowsDetailMenuWhoseThumbnailOpensAPageAndBackReturnsToLibrary() throws IOException {
        AppDriver.addPublication(home, 1);
        open();
        swipe(true);
        PageViewer viewer = openMenu();
        // Page 1's menu has four glyphs, while the cover's menu later has only two.
        assertEquals(List.of('\ue54b', '\ue8ef', '\ue150', '\ue06f'), glyphs(viewer));
        List<f_2> thumbs = AppDriver.get(() -> all(viewer.pageContainer, f_2.class).stream()
                .filter(b -> "ContenedorTransparente".equals(b.getUIID())).toList());
        // There is one thumbnail per page, cover included.
        assertEquals(3, thumbs.size());
        assertEquals("Libreria/1/zipEnvio/portada/portada.png", AppDriver.get(() -> thumbs.get(0).T().d().d())); // the cover's own image
        // The third thumbnail jumps straight to page 2.
        press(thumbs.get(2));
        assertEquals(2, current().pageIndex);
        press(glyphButton(openMenu(), '\ue54b'));
        assertEquals("Crea", AppDriver.form().bF());
    }

    @Test
    void tapOnCoverOpensTheDetailMenuAndASecondTapClosesIt() throws IOException {
        AppDriver.addPublication(home, 1);
        open();
        PageViewer cover = current();
        ImagePreviewPane pane = first(cover, ImagePreviewPane.class);
        touch(800, 1500);
        assertTrue(AppDriver.waitUntil(() -> cover.detailOpen, 2000));
        assertEquals(List.of('\ue54b', '\ue8ef'), glyphs(cover));
        // The second touch waits until tapCount is back to 0, so it starts a new count instead of
        // joining the first tap.
        assertTrue(AppDriver.waitUntil(() -> pane.tapCount == 0, 2000));
        touch(800, 1500);
        assertTrue(AppDriver.waitUntil(() -> !cover.detailOpen, 2000));
        assertEquals(1, AppDriver.get(cover.pageContainer::bZ));
    }

    @Test
    void internHotspotAndCoverRectangleOpenTheirPages() throws IOException {
        AppDriver.addPublication(home, 1);
        open();
        // The first touch hits the cover's rectangle, which leads to page 1. On page 1 the same
        // point hits intern:2, which leads to page 2.
        touch(200, 400);
        assertEquals(1, current().pageIndex);
        touch(200, 400);
        assertEquals(2, current().pageIndex);
    }
}
