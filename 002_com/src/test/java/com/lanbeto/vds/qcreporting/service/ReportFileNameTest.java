/*
 * Builds a report file name from a calendar and parses it back. The name always spans the whole
 * day, from 00-00-00 to 23-59-59, whatever the time, and the day read back matches. A name too
 * short, with month 13 or with letters in the date gives null.
 */
package com.lanbeto.vds.qcreporting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;

/**
 * The report files are named by their day, and the report tree reads the day back from the name.
 */
public class ReportFileNameTest {

    @Test
    public void dayInTheFileNameBothWays() {
        Calendar c = Calendar.getInstance();
        // 15:30 on the day; the time does not reach the name.
        c.set(2026, Calendar.DECEMBER, 12, 15, 30, 0);
        String name = ReportFileName.getFileNameFromDate("berichtsblatt", c);
        assertEquals("berichtsblatt_20261212_00-00-00_-_20261212_23-59-59.pdf", name);

        Calendar back = ReportFileName.getDateFromFileName("berichtsblatt", name);
        assertEquals(2026, back.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, back.get(Calendar.MONTH));
        assertEquals(12, back.get(Calendar.DAY_OF_MONTH));

        assertNull(ReportFileName.getDateFromFileName("berichtsblatt", "berichtsblatt_2026"));
        assertNull(ReportFileName.getDateFromFileName("berichtsblatt", "berichtsblatt_20261312_x.pdf"));
        assertNull(ReportFileName.getDateFromFileName("berichtsblatt", "berichtsblatt_2026ab12_x.pdf"));
    }
}
