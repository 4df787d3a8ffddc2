/*
 * Reads framework texts through the NLSAccess singleton with the data root pointed at a temporary
 * folder. It checks the fallback order of the language files, argument filling and a missing key,
 * then writes an override file and runs the update check on a private timer until the new text
 * appears. Each test restores data.rootpath and clears the cache afterwards so that no texts carry
 * over to later tests.
 */
package com.siemens.lanbeto.concert.framework.nls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Texts of root/nls/framework with an override file in a temporary data folder.
 */
public class NLSAccessTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private String oldDataRoot;
    private NLSAccess nls;

    @Before
    public void setUp() {
        // The old value is saved first so tearDown can restore the exact previous state, including
        // the property being absent.
        oldDataRoot = System.getProperty("data.rootpath");
        System.setProperty("data.rootpath", data.getRoot().getPath());
        nls = NLSAccess.getNLSAccess();
        // The singleton keeps texts between tests, so clearing it makes it read them again under
        // the new data root.
        nls.clear();
    }

    @After
    public void tearDown() {
        if (oldDataRoot == null) {
            System.clearProperty("data.rootpath");
        } else {
            System.setProperty("data.rootpath", oldDataRoot);
        }
        nls.clear();
    }

    private String text(String language, String country, String key, String... args) {
        // When there are no arguments, null is passed instead of an empty array.
        return nls.getNlsTextExt(language, country, "framework", "framework", key, args.length == 0 ? null : args);
    }

    @Test
    public void theMostSpecificLanguageFileWinsThenTheShorterOnes() {
        assertEquals("User temp", text("en", "US", "framework.file.prefix.usertmp"));
        assertEquals("User", text("en", "US", "framework.file.prefix.user"));
        assertEquals("Benutzer", text("de", "DE", "framework.file.prefix.user"));
        // fr_FR yields the same text as en_US, which shows the fallback for a language that has no
        // text of its own.
        assertEquals("User", text("fr", "FR", "framework.file.prefix.user"));
        // The argument fills the placeholder of the German text, even though the country is AT.
        assertEquals("Fehlende Berechtigung: Admin_Edit", text("de", "AT", "framework.menu.tooltipMissingPermission", "Admin_Edit"));
        // An unknown key gives null, not the key itself.
        assertNull(text("de", "DE", "no.such.key"));
    }

    @Test
    public void aDataFolderFileOverridesAndIsReloadedWhenItChanges() throws Exception {
        assertEquals("Benutzer", text("de", "DE", "framework.file.prefix.user"));

        File nlsDir = new File(data.getRoot(), "Concert/nls");
        nlsDir.mkdirs();
        Files.write(new File(nlsDir, "framework_de.properties").toPath(),
                "framework.file.prefix.user=Anwender\n".getBytes(StandardCharsets.UTF_8));
        // the check task runs once, at once, on a timer of the test
        Timer timer = new Timer(true);
        // Delay 0 starts the check at once on the test's daemon timer, not on a shared one.
        NLSAccess.scheduleUpdateCheck(nls, timer, 0);
        long end = System.currentTimeMillis() + 5000;
        // Polls every 50 ms for up to 5 seconds, because the reload happens on the timer thread;
        // if it times out, the assertion after the loop fails.
        while (!"Anwender".equals(text("de", "DE", "framework.file.prefix.user")) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        timer.cancel();
        assertEquals("Anwender", text("de", "DE", "framework.file.prefix.user"));
        // A key that is missing from the override file still comes from the shipped German file.
        assertEquals("Kunde", text("de", "DE", "framework.file.prefix.customer"));
    }
}
