/*
 * Checks the help setup on the class path: HelpSystem must list known TOC ids, and the
 * ConcertHB.hs help set, loaded here with JavaHelp directly, must map every id to a page with an
 * h1 heading.
 */
package com.siemens.lanbeto.concert.framework.help;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.help.HelpSet;
import javax.help.Map;

import org.junit.Test;

/**
 * HelpSystem finds the help set of the class path and its context help ids; each id opens a page.
 */
public class HelpSystemLoadTest {

    @Test
    public void theHelpSetOfTheClassPathIsLoadedWithItsIds() throws Exception {
        List<String> ids = Arrays.asList(HelpSystem.getHelpSystem().getTOCIdList());
        assertTrue(ids.toString(), ids.contains("14019.htm"));
        assertTrue(ids.toString(), ids.contains("globalSettings.htm"));

        HelpSet helpSet = new HelpSet(null, HelpSet.findHelpSet(getClass().getClassLoader(), "ConcertHB.hs"));
        for (String id : ids) {
            // The combined map covers the main help set and any merged ones.
            URL page = helpSet.getCombinedMap().getURLFromID(Map.ID.create(id, helpSet));
            try (InputStream in = page.openStream()) {
                // Each page is read completely as UTF-8 and must contain an h1 tag.
                assertTrue(id, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
            }
        }
    }
}
