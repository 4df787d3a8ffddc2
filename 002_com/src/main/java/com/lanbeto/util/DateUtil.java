/*
 * Formats epoch milliseconds as local date and time text.
 */
package com.lanbeto.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time stamps as text.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /** ms since the epoch as local date and time, "yyyy-MM-dd HH:mm:ss.SSS" */
    public static String toString(long ms) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; uses the default
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(ms));
    }
}
