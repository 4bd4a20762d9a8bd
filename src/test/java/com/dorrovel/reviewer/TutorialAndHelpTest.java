/*
 * Tests the Aprende and Ayuda tabs. Aprende shows an offline message with a retry button, which
 * loads the tutorial address into a d_2 once connectivity is back. Ayuda shows its steps, icons
 * and a website link, and the link appears only in portrait and only while the panel is scrolled
 * no further than 30. The helpers webView and count search the components AppDriver reports as
 * shown.
 */
package com.dorrovel.reviewer;

import com.codename1.w.ae;
import com.codename1.w.d_2;
import com.codename1.w.n;
import com.codename1.w.p;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Aprende (tutorial) and Ayuda (help) tabs. */
class TutorialAndHelpTest {
    static final String OFFLINE = "Esta sección necesita Internet";
    static final String LINK = "www.foliostudio.example";

    @TempDir
    Path home;

    /**
     * Gives null when no d_2 is shown, which is how the offline case is checked.
     */
    static d_2 webView() {
        return (d_2) AppDriver.shown().stream().filter(c -> c instanceof d_2).findFirst().orElse(null);
    }

    /**
     * Counts the shown components that pass the given test.
     */
    static long count(java.util.function.Predicate<n> p) {
        return AppDriver.shown().stream().filter(p).count();
    }

    @Test
    void tutorialAsksForInternetAndRetriesIntoTheWebView() {
        AppDriver.start(home, "cn1.connectivity=DISCONNECTED");
        assertTrue(AppDriver.tap("Aprende"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shows(OFFLINE), 2000));
        assertTrue(AppDriver.shows("Intenta de nuevo"));
        assertEquals(null, webView());
        // The property is changed while the app runs, so the retry sees WIFI without a restart.
        System.setProperty("cn1.connectivity", "WIFI");
        assertTrue(AppDriver.tap("Intenta de nuevo"));
        assertEquals("https://www.publisher.example/tutorial/", AppDriver.get(() -> webView().l()));
        assertFalse(AppDriver.shows(OFFLINE) || AppDriver.shows("Intenta de nuevo"));
    }

    @Test
    void helpTabShowsItsStepsAndOpensTheWebsite() {
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Ayuda"));
        for (String text : new String[]{"Revisa tus páginas con FS Editor", "1. Descarga las herramientas",
                "2. Inicia la revisión", "3. Completa la conexión", "Más detalles"}) {
            assertTrue(AppDriver.shows(text), text);
        }
        // Three icon components and four InvisibleMargen components are expected.
        assertEquals(3, count(c -> c instanceof ae && ((ae) c).getIcon() != null && "Invisible".equals(c.getUIID())));
        assertEquals(4, count(c -> c.getUIID() != null && c.getUIID().startsWith("InvisibleMargen") && c.T().d() != null));
        assertTrue(AppDriver.tap(LINK));
        assertTrue(AppDriver.printed("execute: http://www.foliostudio.example"));
    }

    @Test
    void websiteLinkOnlyInPortraitAndHiddenWhileScrolledPast30() {
        // On the 1920x1080 landscape screen the link is hidden. The next start uses the default
        // size, where it shows.
        AppDriver.start(home, "cn1.width=1920", "cn1.height=1080");
        assertTrue(AppDriver.tap("Ayuda"));
        assertFalse(AppDriver.shows(LINK));
        AppDriver.start(home);
        assertTrue(AppDriver.tap("Ayuda"));
        p panel = (p) AppDriver.shown().stream()
                .filter(c -> c instanceof p && ((p) c).isScrollableY() && "Invisible".equals(c.getUIID()))
                .findFirst().orElse(null);
        assertNotNull(panel);
        // scrollRectToVisible: the panel sets its own scroll position and tells its scroll listeners
        AppDriver.run(() -> panel.a(0, 31, 1, panel.ad(), panel));
        // 31 is one past the limit, so the link hides. Scrolling back to exactly 30 brings it
        // back.
        assertEquals(31, AppDriver.get(panel::aI));
        assertFalse(AppDriver.shows(LINK));
        AppDriver.run(() -> panel.a(0, 30, 1, 1, panel));
        assertEquals(30, AppDriver.get(panel::aI));
        assertTrue(AppDriver.shows(LINK));
    }
}
