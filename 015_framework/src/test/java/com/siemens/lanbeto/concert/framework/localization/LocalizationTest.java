/*
 * Checks that Localization.getInstance picks the entry for the exact country, otherwise the one
 * for the language, and what the chosen entry reports.
 */
package com.siemens.lanbeto.concert.framework.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

/**
 * Entries of Localization.xml and the fall back from country to language to the JDK defaults.
 */
public class LocalizationTest {

    @Test
    public void theEntryOfCountryThenLanguageIsUsed() {
        assertEquals(1, Localization.getInstance(Locale.US).getCountryCode());
        assertEquals(44, Localization.getInstance(Locale.UK).getCountryCode());
        // The assertions for de_AT are those of the German entry, country code 49 and sort
        // strength 1, so the language entry is used.
        LocalizationEntry german = Localization.getInstance(new Locale("de", "AT"));
        assertEquals(49, german.getCountryCode());
        assertEquals(1, german.getSortStrength());
        // Letters, digits, '-' and '.' are accepted, but a double quote is refused.
        assertTrue(german.checkShortName("K-12.a"));
        assertFalse(german.checkShortName("a\"b"));
        // This locale has only a language and no country.
        assertEquals(2, Localization.getInstance(new Locale("cs")).getSortStrength());
    }
}
