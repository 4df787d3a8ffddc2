package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.concert.framework.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Encoding and decoding the data in a datapoint version.
 * 
 * The version is composed of an encoded date from a timestamp and an intraday version = 0...
 * <li>- encoded date: bits 16...31
 * <li>- intraday version: bits 0...15
 * 
 * The bit fields of the encoded date are defined in the following order.
 * <li>- year (0..127, relative to 1970)
 * <li>- month (0..11)
 * <li>- day of month (1..31)
 * 
 */

public final class DatapointVersion {
    /**
     * Private constructor. Do not instantiate this class.
     */
    private DatapointVersion() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException();
    }

    /**
     * Encode a timestamp as an integer. The timestamp is converted to a date without time
     * (0:00:00.000) and then encoded as an integer.
     * 
     * @param saveTimestamp timestamp
     * @return encoded date
     */
    private static int encodeDate(long saveTimestamp) {
        Calendar cal = DateUtil.getCalendarFromMs(saveTimestamp);
        int year = cal.get(Calendar.YEAR) - 1970;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        
        // Year goes into bits 9..15, month into 5..8 and day into 0..4. Example: year offset 54,
        // month 2, day 15 gives (54<<9)+(2<<5)+15 = 27648+64+15 = 27727. Because the year is
        // masked to 7 bits, an offset above 127 wraps.
        return (((year & 0x7f) << 9) + ((month & 0x000f) << 5) + (day & 0x001f));
    }

    /**
     * Get an unique version for a timestamp and an intraday version. The timestamp is
     * rounded down to a date without time of day. In this case 0:00:00.000.
     * 
     * @param saveTimestamp timestamp
     * @param intradayVersion intraday version
     * @return unique version
     */
    public static int getUniqueVersion(long saveTimestamp, int intradayVersion) {
        int encodedDate = encodeDate(saveTimestamp);
        // intradayVersion must stay within 0..0xffff, because it is added unmasked and anything
        // larger spills into the date bits. A year offset of 64 or more sets bit 31 and makes the
        // result negative.
        return (encodedDate << 16) + intradayVersion;
    }

    /**
     * Decode the intraday version part of a unique version.
     * 
     * @param uniqueVersion unique version
     * @return intraday version
     */
    public static int getIntradayVersion(int uniqueVersion) {
        return uniqueVersion & 0xffff;
    }

    /**
     * Decode the Date from a unique version.
     * 
     * @param uniqueVersion unique version
     * @return Date instance
     */
    public static Date getDate(int uniqueVersion) {
        // The unsigned shift keeps negative versions, with a year offset of 64 or more, decoding
        // to the right date bits.
        int date = uniqueVersion >>> 16;
        int year = (date >>> 9) & 0x007F;
        int month = (date >>> 5) & 0x000F;
        int day = date & 0x001F;
        // The month is stored zero-based and is passed here plus one.
        Calendar cal = DateUtil.getCalendar(year + 1970, month + 1, day);
        return cal.getTime();
    }

    /**
     * Check if the bit fields have legal values and throw an exception if not.
     * 
     * @param uniqueVersion unique version
     * @throws IllegalArgumentException the unique version has illegal bit fields
     */
    public static void validateVersion(int uniqueVersion) {
        int date = uniqueVersion >>> 16;
        // A date field of 0 is rejected before the per-field checks.
        if (date == 0) {
            throw new IllegalArgumentException("date is 0");
        }
        int year = (date >>> 9) & 0x007F;
        // A year offset of 0, which is 1970, is treated as illegal. All 16 intraday bits are
        // accepted without a check.
        if (year == 0) {
            throw new IllegalArgumentException("year is 0");
        }
        // calendar format: 0 = January ... 11 = December
        int month = (date >>> 5) & 0x000F;
        // Four bits allow 0..15, so 12 to 15 are the values rejected here.
        if ((month < 0) || (month > 11)) {
            throw new IllegalArgumentException("month " + month + " is out of range");
        }
        int day = date & 0x001F;
        if (day == 0) {
            throw new IllegalArgumentException("day is 0");
        }
    }

    /**
     * Convert a unique version to a string with a given pattern. The pattern string is used for the
     * date only. {v} is a placeholder for the intraday version and is replaced.
     * 
     * @param uniqueVersion unique version
     * @param pattern pattern
     * @return unique version as string
     */
    public static String toString(int uniqueVersion, String pattern) {
        int intradayVersion = uniqueVersion & 0xffff;
        Date date = getDate(uniqueVersion);
        // {v} is replaced before the pattern is compiled. In the default pattern the number lands
        // inside the quoted literal, so intraday version 3 makes the result end in "-3".
        String replaced = pattern.replace("{v}", String.valueOf(intradayVersion));
        // SimpleDateFormat is not thread-safe. A new instance per call lets this static method run
        // on several threads.
        SimpleDateFormat format = new SimpleDateFormat(replaced);
        return format.format(date);
    }

    /**
     * Convert a unique version to a string with a standard format. The format is
     * "dd.MM.yy'-{v}'".
     * 
     * @param uniqueVersion unique version
     * @return unique version as string
     */
    public static String toString(int uniqueVersion) {
        return toString(uniqueVersion, "dd.MM.yy'-{v}'");
    }
}
