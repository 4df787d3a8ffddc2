/*
 * Checks the C-style integer formats of PrintfFormat, with zero padding, text around the
 * conversion, and a refused conversion letter.
 */
package com.siemens.lanbeto.concert.framework.xmlbind;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PrintfFormatTest {

    @Test
    public void integerConversionsPadAndKeepTheSign() {
        assertEquals("07", new PrintfFormat("%02i").sprintf(7));
        // The width is only a minimum, so a longer number is not cut.
        assertEquals("2024", new PrintfFormat("%02i").sprintf(2024));
        assertEquals("+01:00", new PrintfFormat("+%02i:00").sprintf(1));
        // The sign counts toward the width, so -5 with width 3 gives -05.
        assertEquals("-05:00", new PrintfFormat("%03i:00").sprintf(-5));
        // The l is skipped, which leaves %08d.
        assertEquals("00000042", new PrintfFormat("%08ld").sprintf(42L));
        assertEquals("ff%", new PrintfFormat("%x%%").sprintf(255));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownConversionIsRefused() {
        // Refused in the constructor, before any value is formatted.
        new PrintfFormat("%q");
    }
}
