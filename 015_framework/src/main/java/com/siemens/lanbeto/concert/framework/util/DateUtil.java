/*
 * Static helpers that convert between Calendar, Date, epoch milliseconds, second-of-day durations
 * and text. All of them use Calendar.getInstance(), so results follow the JVM's default time zone
 * and locale. Duration text such as "10m" is parsed and produced through the TIME_UNITS table. The
 * debug formatters and parsers share the patterns "dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy" and
 * "HH:mm:ss", so their output can be read back, and localized formats come from Localization.
 * Methods named set or copy change the Calendar passed in, while the get methods build a fresh
 * Calendar or clone.
 */
package com.siemens.lanbeto.concert.framework.util;

import com.siemens.lanbeto.concert.framework.localization.Localization;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * utility class for date manipulation.
 */
public final class DateUtil
{
   private static final Logger LOG = LoggerFactory.getLogger(DateUtil.class.getName());

   /**
    * Millisecond factors shared by TIME_UNITS and the duration formatters. The largest, DAY_MS, is
    * 86,400,000 and still fits in an int.
    */
   public static final int SECOND_MS = 1000;
   public static final int MINUTE_MS = SECOND_MS * 60;
   public static final int HOUR_MS = MINUTE_MS * 60;
   public static final int DAY_MS = HOUR_MS * 24;

   /**
    * Unit suffixes paired with their millisecond factor, in ascending order. getDurationFromString
    * relies on "ms" coming before "s": "100ms" also ends with "s" and would otherwise leave "100m"
    * to parse. getDurationString walks the table downwards from the day entry.
    */
   private static final Object[][] TIME_UNITS =
   {
      { "ms", Long.valueOf(1) },
      { "s", Long.valueOf(SECOND_MS) },
      { "m", Long.valueOf(MINUTE_MS) },
      { "h", Long.valueOf(HOUR_MS) },
      { "d", Long.valueOf(DAY_MS) }
   };

   /**
    * private constructor, only static members.
    */
   private DateUtil()
   {
   }

   /**
    * creates a new calendar object from the given year, month and day.
    * @param year the year of the date
    * @param month the month of the date (1-12)
    * @param day the day of the date (1-31)
    * @return a new Calendar object initialized with the given date and with
    * time set to zero (midnight)
    */
   public static Calendar getCalendar(int year, int month, int day)
   {
      // Starts at the current instant and then overwrites every date and time field. Because
      // Calendar is lenient by default, an out-of-range day such as 32 rolls into the next month.
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.YEAR, year);
      // Callers pass a month from 1 to 12, while Calendar.MONTH counts from 0, so March (3) is
      // stored as 2.
      cal.set(Calendar.MONTH, month - 1);
      cal.set(Calendar.DAY_OF_MONTH, day);
      // remove time information
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);

      return cal;
   }

   /**
    * creates a new Calendar object from the given java.util.Date object.
    * @param date a java.util.Date object
    * @return a Calendar object with the date and time parts from the given date
    * object
    */
   public static Calendar getCalendarFromDate(Date date)
   {
      // A null Date yields null rather than a Calendar for the current time.
      if (date != null)
      {
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);

         return cal;
      }
      return null;
   }

   /**
    * combine a date calendar and a time calendar (combines the date part from
    * "date" with the time part from "time").
    * @param date calendar with the date part to be used
    * @param time calendar with the time part to be used
    * @return a Calendar object with the date and time parts combined from the
    * given objects
    */
   public static Calendar getCalendarFromDateAndTime(Calendar date, Calendar time)
   {
      // Starts from the current instant, so only the fields copied below come from the arguments.
      // The time zone and every field not copied stay those of the default calendar.
      Calendar dateAndTime = Calendar.getInstance();
      copyDate(date, dateAndTime);
      copyTime(time, dateAndTime);

      return dateAndTime;
   }

   /**
    * returns a new Calendar object from milliseconds type long.
    * @param millis milliseconds type long
    * @return a new Calendar object
    */
   public static Calendar getCalendarFromMs(long millis)
   {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(millis);
      return cal;
   }

   /**
    * returns a new Calendar object from a time duration type int.
    * @param duration time duration type int in seconds
    * @return a new Calendar object with the time field set to the given
    * duration (H:M:S) and the date of today
    */
   public static Calendar getCalendarFromDuration(int duration)
   {
      // Splits seconds into hours, minutes and seconds: 3725 becomes 1 hour, 2 minutes, 5 seconds.
      // The date stays today, and with a lenient Calendar more than 23 hours carries into the
      // following day.
      Calendar cal = Calendar.getInstance();
      int hours = duration / 3600;
      duration %= 3600;
      int minutes = duration / 60;
      int seconds = duration % 60;
      cal.set(Calendar.HOUR_OF_DAY, hours);
      cal.set(Calendar.MINUTE, minutes);
      cal.set(Calendar.SECOND, seconds);
      return cal;
   }

   /**
    * returns the time of the given calendar as a duration type int.
    * @param calendar Calendar object
    * @return time of the given calendar in seconds of the day as an int
    */
   public static int getDurationFromCalendar(Calendar calendar)
   {
      // Reverses getCalendarFromDuration on the time fields only: 01:02:05 gives 5 + 2*60 + 1*3600
      // = 3725. Milliseconds and the date are ignored.
      int hours = calendar.get(Calendar.HOUR_OF_DAY);
      int minutes = calendar.get(Calendar.MINUTE);
      int seconds = calendar.get(Calendar.SECOND);
      return seconds + minutes * 60 + hours * 60 * 60;
   }

   /**
    * returns a duration type long from a String.
    * The String contains a time duration like 100ms, 50s, 10m, 2h or 3d
    * @param text String containing the time value and unit
    * @return duration (in ms) (0 for invalid String parameter)
    */
   public static long getDurationFromString(String text)
   {
      // The first unit whose suffix ends the text decides. "10m" misses "ms" and "s", matches "m",
      // parses "10" and returns 10 * 60000 = 600000.
      for (int i = 0; i < TIME_UNITS.length; i++)
      {
         Object[] unit = TIME_UNITS[i];
         String name = (String)unit[0];
         if (text.endsWith(name))
         {
            String value = text.substring(0, text.length() - name.length());
            try
            {
               // A value that is not a number or lies outside the long range, such as "5 " from "5
               // s", throws NumberFormatException. That exception is caught and mapped to 0, like
               // any text without a known suffix.
               long longValue = Long.parseLong(value);
               Long multiplicator = (Long)unit[1];
               return longValue * multiplicator;
            }
            catch (Exception ex)
            {
               LOG.error("getDurationFromString invalid time string " + text);
               return 0;
            }
         }
      }
      LOG.error("getDurationFromString invalid time string " + text);
      return 0;
   }

   /**
    * returns a string containing the time duration like 100ms, 50s, 10m, 2h or 3d.
    * @param millis time duration
    * @return string containing the time value and unit
    */
   public static String getDurationString(long millis)
   {
      // Picks the largest unit that divides the value exactly, and stops before index 0 so "ms" is
      // only the fallback. 7200000 gives "2h", 90000 gives "90s" and 1500 gives "1500ms"; zero
      // divides by every unit, so 0 comes out as "0d".
      for (int i = TIME_UNITS.length - 1; i > 0; i--)
      {
         Object[] unit = TIME_UNITS[i];
         Long multiplicator = (Long)unit[1];
         if (millis % multiplicator == 0)
         {
            return (millis / multiplicator) + (String)unit[0];
         }
      }
      return millis + "ms";
   }

   /**
    * adds seconds (may be negative) to the given calendar.
    * @param calendar Calendar object as parameter and result
    * @param seconds seconds (may be negative) to be added to the calendar
    */
   public static void addSeconds(Calendar calendar, int seconds)
   {
      long timeInMillis = calendar.getTimeInMillis();
      // The 1000L literal makes the multiplication long, so a large int seconds value is not
      // truncated to int before it is added.
      timeInMillis += (seconds * 1000L);
      calendar.setTimeInMillis(timeInMillis);
   }

   /**
    * set the time part of the given calendar to the given time.
    * the date part is not modified
    * @param calendar calendar field to be modified
    * @param hour hour value to be set (0-23)
    * @param minute minute value to be set (0-59)
    * @param second second value to be set (0-59, 0-60 with leap seconds)
    * @param ms millisecond fraction value to be set (0-999)
    */
   public static void setTime(Calendar calendar, int hour, int minute, int second, int ms)
   {
      // The fields are set leniently, so values outside the documented ranges roll into
      // neighbouring fields when the calendar is next computed.
      calendar.set(Calendar.HOUR_OF_DAY, hour);
      calendar.set(Calendar.MINUTE, minute);
      calendar.set(Calendar.SECOND, second);
      calendar.set(Calendar.MILLISECOND, ms);
   }

   /**
    * set the date part of the given calendar to the given date.
    * the time part is not modified
    * @param calendar calendar field to be modified
    * @param year year value to be set
    * @param month month value to be set (0 = January)
    * @param day day value to be set (1 = first day of month)
    */
   public static void setDate(Calendar calendar, int year, int month, int day)
   {
      calendar.set(Calendar.YEAR, year);
      // Unlike getCalendar, the month is stored as given, so callers must already pass it
      // zero-based.
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, day);
   }

   /**
    * returns a new calendar object with the date part from the given calendar
    * and the time set to midnight (all time fields set to zero).
    * @param date source calendar
    * @return new calendar object with only date information
    */
   public static Calendar getDateOnly(Calendar date)
   {
      // Cloning leaves the caller's calendar unchanged, and the copy keeps the original's time
      // zone.
      Calendar result = (Calendar)date.clone();
      setTime(result, 0, 0, 0, 0);

      return result;
   }

   /**
    * returns a new calendar object with the time part from the given calendar
    * and the date set to 01.01.1970.
    * @param date source calendar
    * @return new calendar object with only time information
    */
   public static Calendar getTimeOnly(Calendar date)
   {
      Calendar result = (Calendar)date.clone();
      // Moves the clone to 1 January 1970 in its own time zone, keeping hour, minute, second and
      // millisecond.
      setDate(result, 1970, 0, 1);

      return result;
   }

   /**
    * converts a Calendar object (date and time) to a localized String.
    * @param date an used Calendar object
    * @return localized date string
    */
   public static String toString(Calendar date)
   {
      if (date != null)
      {
         // Formats with the date-time format of the default Localization instance. As in the other
         // formatting methods, null becomes the text "(null)".
         return Localization.getInstance().getDateTimeFormat().format(date.getTime());
      }
      return "(null)";
   }

   /**
    * converts a Date object (date and time) to a String for debugging purpose.
    * @param date an used Date object
    * @return date string
    */
   public static String toDebugString(Date date)
   {
      if (date != null)
      {
         // Builds a new SimpleDateFormat per call, because SimpleDateFormat instances keep
         // internal state and must not be shared between threads. The other pattern-based methods
         // below do the same.
         SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
         return format.format(date);
      }
      return "(null)";
   }

   /**
    * converts a Calendar object (date and time) to a String for debugging purpose.
    * @param date an used Calendar object
    * @return date string
    */
   public static String toDebugString(Calendar date)
   {
      if (date != null)
      {
         return toDebugString(date.getTime());
      }
      return "(null)";
   }

   /**
    * converts a Date object (date only) to a String for debugging purpose.
    * @param date an used Date object
    * @return date string
    */
   public static String toDebugDateString(Date date)
   {
      if (date != null)
      {
         SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
         return format.format(date);
      }
      return "(null)";
   }

   /**
    * converts a Date object (time only) to a String for debugging purpose.
    * @param date an used Date object
    * @return time string
    */
   public static String toDebugTimeString(Date date)
   {
      if (date != null)
      {
         SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
         return format.format(date);
      }
      return "(null)";
   }

   /**
    * converts a duration in ms to a String for debugging purpose.
    * @param millis duration in ms
    * @param includeMs true to append the millisecond fraction
    * @return duration string
    */
   public static String toDebugDuration(long millis, boolean includeMs)
   {
      // 3725123 ms gives sec 3725, h 1, m 2, s 5 and ms 123, formatted as "1:02:05:123" or
      // "1:02:05". Hours are not reduced modulo 24, so 25 hours prints as "25:00:00".
      long sec = millis / SECOND_MS;

      long h = sec / 3600;
      long m = (sec - h * 3600) / 60;
      long s = sec - (h * 3600) - (m * 60);
      long ms = millis % SECOND_MS;

      if (includeMs)
      {
         return String.format("%d:%02d:%02d:%03d", h, m, s, ms);
      }

      return String.format("%d:%02d:%02d", h, m, s);
   }

   public static String toDebugDuration(long millis)
   {
      return toDebugDuration(millis, false);
   }

   /**
    * converts a String for debugging purpose to a Calendar object (date and time).
    * @param text String to be converted
    * @return a Calendar object
    */
   public static Calendar fromDebugString(String text)
   {
      // Uses the same pattern as toDebugString, so a debug string converts back to the same
      // second; milliseconds are lost on the way.
      return fromString("dd.MM.yyyy HH:mm:ss", text);
   }

   /**
    * converts a Calendar object to a String using the specified pattern.
    * @param date Calendar to be converted
    * @param pattern see {@link SimpleDateFormat}
    * @return formatted date string
    */
   public static String toString(Calendar date, String pattern)
   {
      if (date != null)
      {
         DateFormat format = new SimpleDateFormat(pattern);
         return format.format(date.getTime());
      }
      return "(null)";
   }

   /**
    * converts a String (date and time) to a Calendar object using the specified pattern.
    * @param pattern see {@link SimpleDateFormat}
    * @param text String to be converted
    * @return a Calendar object (null if the String is an invalid format)
    */
   public static Calendar fromString(String pattern, String text)
   {
      // A parse failure is logged and returns null. DateFormat.parse throws instead of returning
      // null, so getCalendarFromDate always receives a date here.
      DateFormat format = new SimpleDateFormat(pattern);
      try
      {
         return DateUtil.getCalendarFromDate(format.parse(text));
      }
      catch (ParseException ex)
      {
         LOG.error("fromString invalid text " + text, ex);
      }
      return null;
   }

   /**
    * converts a String (date only) to a Calendar object using the debug date format.
    * @param text String to be converted
    * @return a Calendar object (null if the String is an invalid format)
    */
   public static Calendar fromDateString(String text)
   {
      // Uses the same pattern as toDebugDateString, so the parsed time fields are all zero.
      DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
      try
      {
         return DateUtil.getCalendarFromDate(format.parse(text));
      }
      catch (ParseException ex)
      {
         LOG.error("fromDateString invalid text " + text, ex);
      }
      return null;
   }

   /**
    * converts a String (time only) to a Calendar object using the debug time format.
    * @param text String to be converted
    * @return a Calendar object (null if the String is an invalid format)
    */
   public static Calendar fromTimeString(String text)
   {
      // Only the time fields come from the text; SimpleDateFormat fills the missing date fields
      // with 1 January 1970.
      DateFormat format = new SimpleDateFormat("HH:mm:ss");
      try
      {
         return DateUtil.getCalendarFromDate(format.parse(text));
      }
      catch (ParseException ex)
      {
         LOG.error("fromTimeString invalid text " + text, ex);
      }
      return null;
   }

   /**
    * returns the value of the given field from the localized calendar.
    * @param date timestamp to use
    * @param field field id to use
    * @return field value
    */
   public static int getField(Date date, int field)
   {
      // Reads the field in the default time zone, so for example HOUR_OF_DAY can differ between
      // machines for the same Date.
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      return cal.get(field);
   }

   /**
    * Copies year, month and day only and leaves the destination's time fields as they were.
    */
   public static void copyDate(Calendar source, Calendar dest)
   {
      dest.set(Calendar.YEAR, source.get(Calendar.YEAR));
      dest.set(Calendar.MONTH, source.get(Calendar.MONTH));
      dest.set(Calendar.DAY_OF_MONTH, source.get(Calendar.DAY_OF_MONTH));
   }

   /**
    * Copies hour, minute, second and millisecond into dest and leaves its date fields alone.
    * Together with copyDate, this builds getCalendarFromDateAndTime.
    */
   public static void copyTime(Calendar source, Calendar dest)
   {
      dest.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY));
      dest.set(Calendar.MINUTE, source.get(Calendar.MINUTE));
      dest.set(Calendar.SECOND, source.get(Calendar.SECOND));
      dest.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND));
   }

   /**
    * Each format getter looks up a Localization by language and country and returns the DateFormat
    * held by the matching format object.
    */
   public static DateFormat getDateFormat(String language, String country)
   {
      return Localization.getInstance(language, country).getDateFormat().getFormat();
   }

   public static DateFormat getShortDateFormat(String language, String country)
   {
      // 1 = short date format option
      return Localization.getInstance(language, country).getDateFormat(1).getFormat();
   }

   public static DateFormat getTimeFormat(String language, String country, boolean excludeSeconds)
   {
      // Passing excludeSeconds as true sets bit 2, so getTimeFormat(language, country, true) asks
      // for the same options as getShortTimeFormat.
      int options = 0;
      if (excludeSeconds)
      {
         options |= 2; // exclude seconds option
      }
      return Localization.getInstance(language, country).getTimeFormat(options).getFormat();
   }

   public static DateFormat getShortTimeFormat(String language, String country)
   {
      // 2 = exclude seconds option
      return Localization.getInstance(language, country).getTimeFormat(2).getFormat();
   }

   public static DateFormat getDateTimeFormat(String language, String country)
   {
      return Localization.getInstance(language, country).getDateTimeFormat().getFormat();
   }

   /**
    * returns the minimum of two values.
    * NULL values are ignored (the other value is used for NULL, both can't be NULL)
    * @param value1 first time stamp
    * @param value2 second time stamp (can be NULL)
    * @return minimum of the two values (second value if both are equal)
    */
   public static Calendar getMinimum(Calendar value1, Calendar value2)
   {
      // Either argument may be null, in which case the other is returned, so two nulls give null.
      // The result is one of the arguments, not a copy.
      if (value1 == null)
      {
         return value2;
      }
      else if (value2 == null)
      {
         return value1;
      }
      // before is strict, so for equal instants value2 is returned.
      return value1.before(value2) ? value1 : value2;
   }

   /**
    * returns the minimum of two values.
    * NULL values are ignored (the other value is used for NULL, both can't be NULL)
    * @param value1 first time stamp
    * @param value2 second time stamp (can be NULL)
    * @return minimum of the two values (second value if both are equal)
    */
   public static Date getMinimum(Date value1, Date value2)
   {
      // The Date version keeps the same rules: a null argument is skipped and equal values return
      // value2.
      if (value1 == null)
      {
         return value2;
      }
      else if (value2 == null)
      {
         return value1;
      }
      return value1.before(value2) ? value1 : value2;
   }
}
