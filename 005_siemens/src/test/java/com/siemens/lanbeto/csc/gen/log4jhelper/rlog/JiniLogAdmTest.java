/*
 * Checks the log administration class against the live Log4j context of the test VM: it sets a
 * logger's level, lists all loggers, then clears the level again, and compares both the listing
 * and what LogManager itself reports.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.junit.Test;

/** What the remote log administration service does in the server VM: list loggers, set and remove a level. */
public class JiniLogAdmTest {

    /**
     * Linear search by exact name; returns null when the listing lacks the logger, which then
     * surfaces as a NullPointerException in the assertions.
     */
    private static LoggerInfo find(LoggerInfo[] infos, String name) {
        for (LoggerInfo i : infos) {
            if (i.getName().equals(name)) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void setsListsAndRemovesALoggerLevel() {
        JiniLogAdm adm = new JiniLogAdm();
        String name = "JiniLogAdmTest.logger";
        LogManager.getLogger(name);
        adm.setLevel(name, Level.DEBUG);
        LoggerInfo[] infos = adm.getLoggers();
        Arrays.sort(infos, LoggerInfo.COMP_FULLNAME);
        // After sorting by full name, the assertion expects the root logger at index 0.
        assertEquals("", infos[0].getName());
        assertEquals(Level.DEBUG, find(infos, name).getLevel());
        assertEquals(Level.DEBUG, LogManager.getLogger(name).getLevel());

        // Passing null removes the logger's own level: the listing then shows no level and the
        // logger reports the root logger's level.
        adm.setLevel(name, null);
        assertNull(find(adm.getLoggers(), name).getLevel());
        assertEquals(LogManager.getRootLogger().getLevel(), LogManager.getLogger(name).getLevel());
    }
}
