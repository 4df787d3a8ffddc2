/*
 * Static date helpers built on Calendar and SimpleDateFormat in the default time zone; a new
 * formatter is made on each call, so no SimpleDateFormat instance is shared between threads.
 */
package com.siemens.lanbeto.archive.storage.binary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the binary storage (local time zone).
 */
public final class DateUtil {

	private DateUtil() {
	}

	/**
	 * @return the date and time as "dd.MM.yyyy HH:mm:ss.SSS", "(null)" for null
	 */
	public static String toDebugString(Date date) {
		if (date == null) {
			return "(null)";
		}
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").format(date);
	}

	public static String toString(Date date, String pattern) {
		// A null date makes format throw rather than return "(null)", and an invalid pattern
		// throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Calendar getCalendarFromMs(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	/**
	 * @return a new calendar of the same day at midnight
	 */
	public static Calendar getDateOnly(Calendar date) {
		// Clones first, so the caller's calendar stays unchanged; for example 14:25:07.300 becomes
		// 00:00:00.000 on the same day and in the same time zone.
		Calendar result = (Calendar) date.clone();
		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		return result;
	}

	/**
	 * @throws IllegalArgumentException if the text does not match the pattern
	 */
	public static Calendar fromString(String pattern, String text) {
		try {
			Calendar calendar = Calendar.getInstance();
			// parse(String) may stop before the end of the text, so trailing characters after a
			// matching prefix are accepted; only a text whose start does not match throws.
			calendar.setTime(new SimpleDateFormat(pattern).parse(text));
			return calendar;
		} catch (ParseException ex) {
			throw new IllegalArgumentException("invalid date " + text + " for pattern " + pattern, ex);
		}
	}
}
