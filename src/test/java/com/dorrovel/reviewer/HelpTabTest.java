package com.dorrovel.reviewer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HelpTabTest {
    @TempDir
    Path home;

    @Test
    void helpTabShowsItsStepsAndOpensTheWebsite() {
        AppDriver.start(home);
        assertEquals("Crea", AppDriver.form().bF());
        assertTrue(AppDriver.tap("Ayuda"));
        assertTrue(AppDriver.shows("Más detalles"));
        assertTrue(AppDriver.shows("3. Completa la conexión"));
        assertTrue(AppDriver.tap("www.foliostudio.example"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.printed("http://www.foliostudio.example"), 2000));
    }
}
