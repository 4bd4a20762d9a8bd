/*
 * Tests of what page hotspots do. Each test writes a small publication with publication: every
 * metadata.csv row carries a hotspot string of entries "x1,y1__x2,y2==action" joined by ".-". The
 * test opens the page with open, touches the screen and then checks the views that find returns or
 * the lines the app printed. Hotspots are in page pixels and touches in screen pixels, so the area
 * 50,50__150,150 is hit by touch(200, 200), 200,50__300,150 by touch(500, 200) and 50,300__150,400
 * by touch(200, 700). The page counts taps, so tests that touch one page more than once wait for
 * that count to reset between touches.
 */
package com.dorrovel.reviewer;

import com.codename1.w.d_2;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.n;
import com.codename1.w.p;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.dorrovel.reviewer.AppDriver.png;
import static com.dorrovel.reviewer.AppDriver.press;
import static com.dorrovel.reviewer.AppDriver.touch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Page content jobs: the pages are 540 px wide on a 1080 px display, so a page pixel is 2 screen pixels. */
class PageContentJobsTest {
    @TempDir
    Path dir;
    /**
     * home is the app folder inside the temp dir, and pub is publication 1's zipEnvio; both are
     * reset before each test.
     */
    Path home;
    Path pub;

    @BeforeEach
    void setUp() {
        home = dir.resolve("app");
        pub = home.resolve("Libreria/1/zipEnvio");
    }

    @Test
    void popupShowsItsImageAtItsPointAndItsCloseAreaClosesIt() throws IOException {
        // The popup shows IMG1 at page point 100,200, which reads back as 200 and 400 screen
        // pixels. IMG1.png.txt gives the popup its own close area.
        publication(pub, "50,50__150,150==popfade:1+100,200");
        png(pub.resolve("1/IMG1.png"), 200, 100, 0xffffff);
        Files.writeString(pub.resolve("1/IMG1.png.txt"), "0,0__40,40==close");
        AppDriver.start(home);
        open(pub, 1);
        touch(200, 200);
        PopupView popup = find(PopupView.class, c -> true);
        assertTrue(popup.T().d().d().endsWith("/1/IMG1.png"));
        assertEquals(200, popup.V());
        // The delta of 1 allows a pixel of rounding.
        assertEquals(400, popup.W(), 1);
        // This point is 40,40 screen pixels from the popup's corner, that is 20,20 page pixels,
        // inside the 0,0__40,40 close area.
        touch(240, 440);
        assertNull(find(PopupView.class, c -> true));
    }

    @Test
    void popupOnTheThirdLayerOfAPageClosesAtItsCloseArea() throws IOException {
        publication(pub, "**50,50__150,150==popfade:1+100,50");
        // Only page 1's layer spec is replaced, turning one 540x960 layer into three 540x200
        // layers.
        Files.writeString(pub.resolve("metadata.csv"), Files.readString(pub.resolve("metadata.csv"))
                .replaceFirst("540x960_0", "540x200_0:540x200_0:540x200_0"));
        for (int i = 0; i < 3; i++) {
            png(pub.resolve("1/IMGP" + i + ".png"), 540, 200, 0);
        }
        png(pub.resolve("1/IMG1.png"), 200, 100, 0xffffff);
        Files.writeString(pub.resolve("1/IMG1.png.txt"), "0,0__40,40==close");
        AppDriver.start(home);
        open(pub, 1);
        touch(200, 1000); // layers are 400 px high on the screen: the third one starts at 800
        assertNotNull(find(PopupView.class, c -> true));
        // The popup sits at page point 100,50 of the third layer, on screen at x 200 and y 800 +
        // 100 = 900, so 240,940 falls 20,20 page pixels into its close area.
        touch(240, 940);
        assertNull(find(PopupView.class, c -> true));
    }

    @Test
    void hotspotsStillWorkAfterAPageOrPopupWhoseFilesAreMissing() throws IOException {
        // Page 1's first hotspot swaps in IMG2, which has no hotspot file, and the second opens
        // IMG3, which does not exist; the mail and dial hotspots after them must still respond.
        publication(pub, "50,50__150,150==full:2.-200,50__300,150==pop:3+100,200"
                + ".-50,300__150,400==mailto:ana@example.org.-200,300__300,400==dial:600111222");
        png(pub.resolve("1/IMG2.png"), 540, 960, 0); // without IMG2.png.txt; IMG3.png is missing
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        touch(200, 200);
        waitForTapReset(page);
        touch(200, 700);
        assertTrue(AppDriver.printed("sendMessage: ana@example.org"));
        waitForTapReset(page);
        touch(500, 200);
        waitForTapReset(page);
        touch(500, 700);
        assertTrue(AppDriver.printed("dial: 600111222"));
    }

    @Test
    void pinchingInClosesTheZoomViewAndTheLayerKeepsCyclingItsSteps() throws IOException {
        publication(pub);
        // Every row's layer spec changes from 540x960_0 to 540x960_1, and page 1 gets an
        // IMGP0_1.png that the page must come to show.
        Files.writeString(pub.resolve("metadata.csv"), Files.readString(pub.resolve("metadata.csv")).replace("_0", "_1"));
        png(pub.resolve("1/IMGP0_1.png"), 540, 960, 0xffffff);
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        // A factor below 1 pinches in, after which no PreviewZoomResetMotion may be present.
        AppDriver.screen("pinch 540 1000 0.8");
        assertNull(find(PreviewZoomResetMotion.class, c -> true));
        // The image path is read through page.bj().d().d() on every poll, for up to 3 s.
        assertTrue(AppDriver.waitUntil(() -> page.bj().d().d().endsWith("/1/IMGP0_1.png"), 3000));
    }

    @Test
    void layerSwapShowsTheImageWithItsHotspotsAndItsCloseRestoresThePage() throws IOException {
        // IMG2 is swapped in by a full action and IMG3 by a leftslide action, and each has a
        // single close hotspot covering page 0,0 to 100,100.
        publication(pub, "50,50__150,150==full:2.-200,50__300,150==leftslide:3");
        for (int i = 2; i <= 3; i++) {
            png(pub.resolve("1/IMG" + i + ".png"), 540, 960, 0);
            Files.writeString(pub.resolve("1/IMG" + i + ".png.txt"), "0,0__100,100==close");
        }
        AppDriver.start(home);
        for (String image : new String[]{"IMG2.png", "IMG3.png"}) {
            // The page is reopened for each image, so both rounds start on page 1.
            open(pub, 1);
            touch(image.equals("IMG2.png") ? 200 : 500, 200);
            PreviewMotion swapped = find(PreviewMotion.class, m -> m.imagePath.endsWith("/1/" + image));
            assertEquals("close", swapped.hotspots[0].getAction());
            // Screen 100,100 is page 50,50, inside the swapped image's close area. After it, page
            // 1's PreviewMotion showing IMGP0.png must be found again.
            touch(100, 100);
            assertNull(find(PreviewMotion.class, m -> m.imagePath.endsWith("/1/" + image)));
            assertNotNull(find(PreviewMotion.class, m -> m.imagePath.endsWith("/1/IMGP0.png") && m.owner.pageIndex == 1));
        }
    }

    @Test
    void pinchAndDoubleTapOpenTheZoomViewsAndClosingReturnsToThePage() throws IOException {
        // A white 200x100 popup over a black page lets the zoom composite be checked by colour.
        publication(pub, "50,50__150,150==popnone:1+100,200");
        png(pub.resolve("1/IMG1.png"), 200, 100, 0xffffff);
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        touch(200, 200);
        AppDriver.screen("pinch 540 1000 1.5");
        PreviewZoomResetMotion zoom = find(PreviewZoomResetMotion.class, c -> true);
        BufferedImage composite = zoom.h().getBuffered();
        // The composite is 540 wide, in page pixels. Page point 150,250 lies inside the popup,
        // which spans 100 to 300 across and 200 to 300 down, so it is white; 50,400 lies outside
        // and stays black. The mask drops the alpha byte that getRGB returns.
        assertEquals(540, composite.getWidth());
        assertEquals(0xffffff, composite.getRGB(150, 250) & 0xffffff); // the open popup
        assertEquals(0, composite.getRGB(50, 400) & 0xffffff);
        AppDriver.screen("pinch 540 1000 2");
        waitForTapReset(page); // the zoom view counts its taps in the page's counter
        // Two quick touches close the zoom view; closing it must also turn swiping back on for
        // pageHost.
        touch(500, 500);
        touch(500, 500);
        assertTrue(AppDriver.waitUntil(() -> !page.owner.pageContainer.w(zoom), 2000));
        assertTrue(page.owner.pageHost.isSwipeActivated());

        waitForTapReset(page);
        // A double tap on the page itself opens the pan view, whose i() is expected to be 2.
        touch(800, 1500);
        touch(800, 1500);
        PreviewPanResetMotion pan = find(PreviewPanResetMotion.class, c -> true);
        assertEquals(2f, pan.i());
        // Another double tap closes the pan view, and its removal from pageContainer is polled for
        // up to 2 s.
        touch(500, 500);
        touch(500, 500);
        assertTrue(AppDriver.waitUntil(() -> !page.owner.pageContainer.w(pan), 2000));
    }

    @Test
    void galleryShowsPositionAndSlideshowRotatesUntilClosed() throws IOException {
        // Two single pic hotspots and one slideshow of images 4 and 5. The slideshow's page area
        // runs from 20,500 to 520,800, which is 500 wide and 300 high; that gives the name
        // "20,500,500,300" looked up below.
        publication(pub, "50,50__150,150==pic:2.-200,50__300,150==pic:3.-50,300__150,400==pic:4,5+20,500-_520,800+100+true+true");
        for (int i = 2; i <= 5; i++) {
            // Image i is 10 * i pixels square, so a width read back tells which one is shown: 20
            // for IMG2, 30 for IMG3, 50 for IMG5.
            png(pub.resolve("1/IMG" + i + ".png"), 10 * i, 10 * i, 0);
        }
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        // IMG3's hotspot opens the viewer at "2 de 2" with the 30 px image, so the two single pic
        // hotspots form one two-image gallery.
        touch(500, 200);
        assertTrue(AppDriver.shows("2 de 2"));
        com.codename1.f.c viewer = find(com.codename1.f.c.class, c -> true);
        assertEquals(30, viewer.h().j());
        touch(5, 100); // the left side steps back
        assertTrue(AppDriver.shows("1 de 2"));
        assertEquals(20, viewer.h().j());
        // Tapping the position label closes the viewer.
        assertTrue(AppDriver.tap("1 de 2"));
        assertFalse(AppDriver.shows("1 de 2"));

        waitForTapReset(page);
        touch(200, 700);
        p show = find(p.class, c -> "20,500,500,300".equals(c.bF()));
        // The slideshow must move on to IMG5, which is 50 px wide, within 2 s.
        assertTrue(AppDriver.waitUntil(() -> show.h(0).T().d().j() == 50, 2000));
        // The cierraPopNavega button closes the slideshow.
        press(find(f_2.class, c -> "cierraPopNavega".equals(c.getUIID())));
        assertNull(find(p.class, c -> "20,500,500,300".equals(c.bF())));
    }

    @Test
    void soundPlaysAndVideoPanelClosesWithItsButtonOrAtTheVideosEnd() throws IOException {
        publication(pub, "50,50__150,150==sound:a.mp3.-200,50__300,150==video:v.mp4");
        // The media files hold plain text only; the checks rely on the lines printed for playback.
        Files.writeString(pub.resolve("1/a.mp3"), "mp3");
        Files.writeString(pub.resolve("1/v.mp4"), "mp4");
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        touch(200, 200);
        assertTrue(AppDriver.printed("[media] play stream:audio/mpeg"));
        waitForTapReset(page);
        touch(500, 200); // close the video while it plays
        com.codename1.f.f player = find(com.codename1.f.f.class, c -> true);
        com.codename1.media.e.Player media = (com.codename1.media.e.Player) player.getMedia();
        // The video's source must end in /1/v.mp4 and must still be playing when the panel is
        // closed.
        assertTrue(media.getSource().endsWith("/1/v.mp4") && media.isPlaying());
        p panel = find(p.class, c -> "Navegador".equals(c.bF()));
        // The panel named "Navegador" is closed through its "Invisible" button inside it, and that
        // must also stop playback.
        press(find(f_2.class, c -> panel.w(c) && "Invisible".equals(c.getUIID())));
        assertFalse(media.isPlaying());
        assertNull(find(p.class, c -> "Navegador".equals(c.bF())));

        waitForTapReset(page);
        touch(500, 200);
        AppDriver.screen("end"); // played to its end, the panel closes as its close button does
        assertNull(find(p.class, c -> "Navegador".equals(c.bF())));
        // A back command then leaves the publication for the form named "Crea".
        AppDriver.screen("back");
        assertEquals("Crea", AppDriver.form().bF());
    }

    @Test
    void webHotspotsOpenTheBrowserAWebViewAPackagedPageOrTheOutsideBrowser() throws IOException {
        // The four entries are: a plain URL, a URL with a page area, a packaged zip, and an ext:
        // URL. The second entry's area from 20,500 to 520,800 is 500 x 300 page pixels, checked
        // below as 1000 x 600 on screen.
        publication(pub, "50,50__150,150==http://example.org/a.-200,50__300,150==http://example.org/b+20,500-_520,800"
                + ".-50,300__150,400==7_html_quiz.zip.-200,300__300,400==ext:http://example.org/c");
        // The zip holds a single index.html, which the page build must extract into 1/7_html_quiz.
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(pub.resolve("1/7_html_quiz.zip")))) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<p>quiz</p>".getBytes());
        }
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        Path index = pub.resolve("1/7_html_quiz/index.html");
        assertEquals("<p>quiz</p>", Files.readString(index));
        // The extracted file is overwritten, so that any new extraction would be seen.
        Files.writeString(index, "<p>kept</p>");
        page = open(pub, 1); // a second build does not extract it again
        assertEquals("<p>kept</p>", Files.readString(index));

        touch(200, 200);
        // The browser is found by its l() value.
        assertNotNull(find(d_2.class, b -> "http://example.org/a".equals(b.l())));
        assertTrue(AppDriver.tap("Cierra web"));
        assertNull(find(d_2.class, b -> "http://example.org/a".equals(b.l())));

        waitForTapReset(page);
        touch(500, 200);
        d_2 embedded = find(d_2.class, b -> "http://example.org/b".equals(b.l()));
        // 500 x 300 page pixels doubled gives 1000 x 600 screen pixels.
        assertEquals(1000, embedded.ab());
        assertEquals(600, embedded.ad());
        press(find(f_2.class, c -> "cierraPopNavega".equals(c.getUIID())));
        assertNull(find(d_2.class, b -> "http://example.org/b".equals(b.l())));

        waitForTapReset(page);
        touch(200, 700);
        // The packaged page is loaded from the extracted index.html, not from the zip.
        assertNotNull(find(d_2.class, b -> b.l() != null && b.l().endsWith("/1/7_html_quiz/index.html")));
        assertTrue(AppDriver.tap("Cierra"));

        waitForTapReset(page);
        touch(500, 700);
        // The ext: hotspot only shows up as a printed execute line.
        assertTrue(AppDriver.printed("execute: http://example.org/c"));
    }

    @Test
    void mailAndDialHandTheAddressAndTheNumberToTheDevice() throws IOException {
        // Each action carries an extra '+' part. The mail line is checked up to the word subject,
        // and the dial line for the number alone.
        publication(pub, "50,50__150,150==mailto:ana@example.org+Hola.-200,50__300,150==dial:600111222+Ana");
        AppDriver.start(home);
        PreviewMotion page = open(pub, 1);
        touch(200, 200);
        assertTrue(AppDriver.printed("sendMessage: ana@example.org subject"));
        waitForTapReset(page);
        touch(500, 200);
        assertTrue(AppDriver.printed("dial: 600111222"));
    }

    @Test
    void automaticContentStartsAfterItsDelayWhenThePageIsShown() throws IOException {
        // Every automatic entry has a 0,0__1,1 area and a trailing 300, and the test sends no
        // touch, so all five must appear on their own.
        publication(pub, "0,0__1,1==autopopnone:1+100,200,300.-0,0__1,1==autosound:a.mp3+300"
                + ".-0,0__1,1==autovideo:v.mp4+20,500-_520,800+300.-0,0__1,1==autoweb::http://example.org/w+20,50-_520,150+300"
                + ".-0,0__1,1==autopic:2,3+20,850-_520,950+100+true+true+300");
        png(pub.resolve("1/IMG1.png"), 200, 100, 0);
        png(pub.resolve("1/IMG2.png"), 20, 20, 0);
        png(pub.resolve("1/IMG3.png"), 30, 30, 0);
        Files.writeString(pub.resolve("1/a.mp3"), "mp3");
        AppDriver.start(home);
        open(pub, 1);
        // The popup is not shown at once when the page opens.
        assertNull(find(PopupView.class, c -> true));
        // The popup, the web view and the gallery named "20,850,500,100" are polled together for
        // up to 5 s.
        assertTrue(AppDriver.waitUntil(() -> find(PopupView.class, c -> true) != null
                && find(d_2.class, b -> "http://example.org/w".equals(b.l())) != null
                && find(p.class, c -> "20,850,500,100".equals(c.bF())) != null, 5000));
        assertTrue(AppDriver.printed("[media] play stream:audio/mpeg"));
        // The video line names the file's full path under pub, while the audio line names a
        // stream.
        assertTrue(AppDriver.printed("[media] play " + pub.resolve("1/v.mp4")));
    }

    /** Waits for the page's double-tap window (500 ms) to end, so that the next tap is a single tap. */
    static void waitForTapReset(PreviewMotion page) {
        // tapCount is read through get on each poll, for up to 2 s.
        assertTrue(AppDriver.waitUntil(() -> page.tapCount == 0, 2000));
    }

    /** Writes metadata.csv (one row per hotspot list plus a plain last page), dispositivo.txt, a cover and blank 540x960 pages. */
    static void publication(Path pub, String... hotspots) throws IOException {
        StringBuilder csv = new StringBuilder();
        // For two hotspot strings, rows 1 and 2 carry them and row 3 has an empty hotspot field.
        // The tab-separated columns are: number, "P" plus the number, 0, S, hotspots, the layer
        // spec, and four flags.
        for (int i = 1; i <= hotspots.length + 1; i++) {
            csv.append(i).append("\tP").append(i).append("\t0\tS\t").append(i <= hotspots.length ? hotspots[i - 1] : "")
                    .append("\t540x960_0\tfalse,true,false,false\n");
            // Each page i gets a black 540x960 IMGP0.png in folder i; png creates the folder.
            png(pub.resolve(i + "/IMGP0.png"), 540, 960, 0);
        }
        png(pub.resolve("portada/portada.png"), 540, 960, 0);
        Files.writeString(pub.resolve("metadata.csv"), csv);
        Files.writeString(pub.resolve("dispositivo.txt"), "540x960");
    }

    /** Opens the publication at page as the library does and gives that page's (top layer) component. */
    static PreviewMotion open(Path pub, int page) {
        // Both the construction and cl() run inside one run call, so the find that follows sees
        // the new form.
        AppDriver.run(() -> new PublicationForm(pub.toString(), page, 1, false, 0).cl());
        return find(PreviewMotion.class, m -> m.owner.pageIndex == page);
    }

    /** The first component of the type in the current form (and the form under a dialog) that matches. */
    static <T extends n> T find(Class<T> type, Predicate<T> match) {
        return AppDriver.get(() -> {
            List<n> all = new ArrayList<>();
            // The search starts at h_2.c() and follows getUnderlyingForm only while the form is a
            // com.codename1.w.r, topmost first; for any other form only that form is searched.
            for (com.codename1.w.x f = h_2.c(); f != null; f = f instanceof com.codename1.w.r ? ((com.codename1.w.r) f).getUnderlyingForm() : null) {
                all.addAll(AppDriver.all(f, n.class));
            }
            // The first match in that order wins; null, when nothing matches, is how tests check
            // that something has closed.
            return all.stream().filter(type::isInstance).map(type::cast).filter(match).findFirst().orElse(null);
        });
    }
}
