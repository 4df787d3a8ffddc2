/*
 * Registers three custom log4j levels, each one intLevel below a standard level so that it ranks
 * as slightly more severe. Since FATAL is 100, ALWAYS becomes 99 and passes any filter that lets
 * FATAL through. STATE sits just below ERROR, and EVENT just below WARN.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper;

import org.apache.logging.log4j.Level;

public class ExtLevel {

    private static final long serialVersionUID = 1L;

    private static final int ALWAYS_INT = Level.FATAL.intLevel() - 1;
    private static final int STATE_INT = Level.ERROR.intLevel() - 1;
    private static final int EVENT_INT = Level.WARN.intLevel() - 1;

    private static String ALWAYS_STR = "ALWAYS";
    private static String STATE_STR = "STATE";
    private static String EVENT_STR = "EVENT";

    public static final Level ALWAYS = Level.forName(ALWAYS_STR, ALWAYS_INT);
    public static final Level STATE = Level.forName(STATE_STR, STATE_INT);
    public static final Level EVENT = Level.forName(EVENT_STR, EVENT_INT);
}
