/*
 * Converts between java.util.Date and XML date and time text through XmlDateTime. Each parse
 * method builds an XmlDateTime from the string and returns its Date. Each print method returns
 * null for a null Date, and otherwise picks the format with or without milliseconds before
 * rendering.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.util;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import java.util.Date;

public final class DateTime {

    private DateTime() {
    }

    /**
     * All three parse methods run the same code, so any difference between date, time and dateTime
     * input is handled inside XmlDateTime.
     */
    public static Date parseDate(final String value) {
        final XmlDateTime d = new XmlDateTime(value);
        return d.getDate();
    }

    public static Date parseTime(final String value) {
        final XmlDateTime d = new XmlDateTime(value);
        return d.getDate();
    }

    public static Date parseDateTime(final String value) {
        final XmlDateTime d = new XmlDateTime(value);
        return d.getDate();
    }

    public static String printDate(final Date value) {
        if (value == null) {
            return null;
        } else {
            XmlDateTime d = new XmlDateTime(value, XmlDateTime.E_DATE);
            return d.toDateString();
        }
    }

    public static String printTime(final Date value) {
        if (value == null) {
            return null;
        }

        XmlDateTime d;

        // A Date of 2000 ms gives 2000 % 1000 = 0 and the plain format. A Date of 1500 ms gives
        // 500, and -1500 ms gives -500; both are nonzero, so they take the milliseconds format.
        if ((value.getTime() % 1000) == 0) {
            // no ms part
            d = new XmlDateTime(value, XmlDateTime.E_TIME);
        } else {
            d = new XmlDateTime(value, XmlDateTime.E_TIME_MS);
        }
        return d.toTimeString();
    }

    public static String printDateTime(final Date value) {
        if (value == null) {
            return null;
        }
        XmlDateTime d;

        if ((value.getTime() % 1000) == 0) {
            // no ms part
            d = new XmlDateTime(value, XmlDateTime.E_DATETIME);
        } else {
            d = new XmlDateTime(value, XmlDateTime.E_DATETIME_MS);
        }
        return d.toDateTimeString();
    }
}
