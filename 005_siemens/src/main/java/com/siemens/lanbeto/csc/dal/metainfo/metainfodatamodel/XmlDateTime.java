package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.gen.xpathparser.StringIntern;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Transforms a Date object into a XML-String and vice versa.<br>
 *
 */
public class XmlDateTime
{
   /**
    * The CACS date/time format (for example "2004-01-06 15:09:15.320 +0100").
    */
   public final static String CACS_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS Z";

   /**
    * The SimpleDateFormat for CACS.
    */
   private final static SimpleDateFormat cacsDateFormat
      = new SimpleDateFormat(CACS_DATETIME_FORMAT);

   /**
    * The pattern for a date/time string.
    */
   private static Pattern patternXsdDateTime;

   /**
    * The DateFormat used to format times and dates for the xml string
    */
   private static SimpleDateFormat dateFormat;

   /**
    * Only "yyyy-MM-ddTHH:mm:ss" followed by an explicit "+hh:mm" or "-hh:mm" offset matches. "Z"
    * and fractional seconds are rejected, and the day is not checked against the month.
    */
   static
   {
      String xsdYearPattern = "(\\d{4})";
      String xsdMonthPattern = "(0\\d|1[0-2])";
      String xsdDayPattern = "([0-2]\\d|3[0-1])";
      String xsdHourPattern = "([0-1]\\d|2[0-3])";
      String xsdMinSecPattern = "([0-5][0-9])";
      String xsdLocalTimePattern =
         xsdYearPattern + "-" + xsdMonthPattern + "-" + xsdDayPattern +
         "T" + xsdHourPattern + ":" + xsdMinSecPattern + ":" + xsdMinSecPattern;
      String xsdTimeZonePattern =
         "(\\+|-)" + xsdHourPattern + ":" + xsdMinSecPattern;
      String xsdDateTimePattern = xsdLocalTimePattern + xsdTimeZonePattern;
      patternXsdDateTime = Pattern.compile(xsdDateTimePattern);

      dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
   }

   /**
    * Creates a new Date object and sets the date, time and time zone.
    *
    * @param year       the year
    * @param month      value 0-11 (easier to program)
    * @param day        value 1-31
    * @param hour       value 0-23
    * @param minute     value 0-59
    * @param second     value 0-59
    * @param sign       plus or minus sign for time zone
    * @param tzhour     hours of time zone
    * @param tzminute   minutes of time zone
    * @return the date/time
    */
   public static Date makeDate( int year, int month, int day, int hour, int minute, int second,
                                int sign, int tzhour, int tzminute )
      throws XsdSchemaException
   {
      TimeZone tz;
      // The offset is in milliseconds. For example, +01:30 gives 1 * (60 + 30) * 60 * 1000 =
      // 5,400,000.
      int timeZoneInMillis = sign * (tzhour * 60 + tzminute) * 60 * 1000;

      // An offset of zero uses GMT. Exactly +01:00 uses the fixed zone GMT+01:00, without
      // daylight saving, so summer dates are read at +01:00 too.
      if ( timeZoneInMillis == 0 )
         tz = TimeZone.getTimeZone("GMT");
      else if ( timeZoneInMillis == 60 * 60 * 1000 )
         tz = TimeZone.getTimeZone("GMT+01:00");
      else
      {
         // Other offsets get a fixed SimpleTimeZone without daylight saving. The first zone ID
         // with that raw offset serves only as its name, and an offset no zone has is rejected.
         String[] ids = TimeZone.getAvailableIDs(timeZoneInMillis);
         if ( ids.length == 0 )
            throw new XsdSchemaException("the time zone is not supported by java");
         SimpleTimeZone stz = new SimpleTimeZone(timeZoneInMillis, ids[0]);
         tz = stz;
      }
      Calendar calendar = new GregorianCalendar(tz);
      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(year, month, day, hour, minute, second);
      return calendar.getTime();
   }

   /**
    * Creates a new Date object and sets the date and time. The time zone
    * can be set, too.
    *
    * @param year       the year
    * @param month      value 0-11 (easier to program)
    * @param day        value 1-31
    * @param hour       value 0-23
    * @param minute     value 0-59
    * @param second     value 0-59
    * @param fixTimeZoneID a fixed time zone id (the ID, not the display string)
    * @return the date/time
    */
   public static Date makeDate( int year, int month, int day, int hour, int minute, int second,
                                String fixTimeZoneID )
      throws XsdSchemaException
   {
      TimeZone tz = TimeZone.getTimeZone(fixTimeZoneID);

      // Is the zone valid?
      if ( !tz.getID().equals(fixTimeZoneID) )
      {
         throw new XsdSchemaException("The time zone '" + fixTimeZoneID + "' is not supported by java");
      }

      Calendar calendar = new GregorianCalendar(tz);
      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(year, month, day, hour, minute, second);
      return calendar.getTime();
   }


   /**
    * Makes and returns a new Date object out of a xml-date/time string.
    *
    * @param xmlDateTimeFormat the xml-date/time string
    * @return the date
    */
   public static Date dateFromXml( String xmlDateTimeFormat )
      throws XsdSchemaException
   {
      Matcher matcher = patternXsdDateTime.matcher(xmlDateTimeFormat);
      if ( matcher.matches() == true )
      {
         int year = Integer.parseInt(matcher.group(1));
         int month = Integer.parseInt(matcher.group(2));
         int day = Integer.parseInt(matcher.group(3));
         int hour = Integer.parseInt(matcher.group(4));
         int minute = Integer.parseInt(matcher.group(5));
         int second = Integer.parseInt(matcher.group(6));
         // Group 7 holds the sign; groups 8 and 9 hold the offset hours and minutes.
         int sign = matcher.group(7).equals("+") ? +1 : -1;
         int tzhour = Integer.parseInt(matcher.group(8));
         int tzminute = Integer.parseInt(matcher.group(9));
         // the xml month is 1-12, makeDate expects 0-11
         return makeDate(year, month - 1, day, hour, minute, second, sign, tzhour, tzminute);
      }
      else
      {
         throw new XsdSchemaException(xmlDateTimeFormat + " is not a valid time format (Example : 2001-12-31T23:59:06+01:00)");
      }
   }

   /**
    * Parses the specified cacs date format.
    *
    * @param cacsDateTimeFormat The cacs date format.
    * @return The parsed date.
    * @throws ParseException A parse exception occured.
    */
   public static Date dateFromCACSString( String cacsDateTimeFormat )
      throws ParseException
   {
      // SimpleDateFormat is not thread-safe, so the shared instance is used only while holding its
      // lock.
      synchronized ( cacsDateFormat )
      {
         return cacsDateFormat.parse(cacsDateTimeFormat);
      }
   }

   /**
    * Returns a CACS data formated String as returned by #cacsStringFromDate( Date ).
    *
    * @param value     to be used.
    * @return The formated date as a cacs string.
    * @see #cacsStringFromDate( Date )
    */
   public static String cacsStringFromDate( long value )
   {
      return cacsStringFromDate(new Date(value));
   }

   /**
    * Returns the CACS date string representation of the given Date.
    *
    * @param value         The Date.
    * @return The given Date as a CACS date string.
    */
   public static String cacsStringFromDate( Date value )
   {
      synchronized ( cacsDateFormat )
      {
         // Equal formatted dates come back as one interned String instance.
         return StringIntern.intern(cacsDateFormat.format(value));
      }
   }

   /**
    * Appends an integer value with a value between 0 and 99 to a StringBuffer.
    * The value is appended as 2 digits.
    *
    * @param buffer    the StringBuffer
    * @param value     the value to append
    */
   private static void appendAsTwoDigits( StringBuffer buffer, int value )
   {
      // value must lie in 0..99. Anything else indexes outside the digit table.
      char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
      buffer.append(digits[value / 10]);
      buffer.append(digits[value % 10]);
   }

   /**
    * Appends an integer value representing a timespan in milliseconds to
    * a StringBuffer as "hours:minutes".
    *
    * @param buffer     the StringBuffer
    * @param value      the absolute milliseconds value to append
    * @return hours:minutes
    */
   public static String appendHourMinuteFromMillis( StringBuffer buffer, int value )
   {
      // Milliseconds are truncated to whole minutes. For example, 5,400,000 gives 90 minutes,
      // which is appended as "01:30". The returned string is the whole buffer, not only the
      // appended part.
      value = value / 1000 / 60;

      appendAsTwoDigits(buffer, value / 60);
      buffer.append(':');
      appendAsTwoDigits(buffer, value % 60);
      return buffer.toString();
   }

   /**
    * Formats a date as xml-string
    *
    * @param date the date to format
    * @param tz   the time zone
    * @return the specified date as xml datetime string
    */
   public static String xmlFromDate(Date date, TimeZone tz)
   {
      StringBuffer ret = new StringBuffer();

      // The shared format is mutated by setTimeZone, so setting the zone and formatting happen
      // under one lock.
      synchronized ( dateFormat )
      {
         dateFormat.setTimeZone(tz);

         ret.append( dateFormat.format(date) );
      }

      // Insert time zone part as +02:00 or -10:20
      int offset = tz.getOffset(date.getTime());
      if ( offset < 0 )
      {
         ret.append('-');
         offset = -offset;
      }
      else
      {
         ret.append('+');
      }
      appendHourMinuteFromMillis(ret, offset);

      return ret.toString();
   }

   /**
    * Formats a date as xml-string. The default time zone will be used.
    *
    * @param date the date to format
    * @return the specified date as xml datetime string
    */
   public static String xmlFromDate( Date date )
   {
      return xmlFromDate(date, TimeZone.getDefault());
   }

   /**
    * Formats a date as xml-string
    *
    * @param date the date to format
    * @param sign   sign of the time zone
    * @param tzhour the hours of the time zone
    * @param tzminute the minute of the time zone
    * @return the specified date as xml datetime string
    */
   public static String xmlFromDate( Date date, int sign, int tzhour, int tzminute )
   {
      // This builds a fixed-offset zone without daylight saving. "XYZ" is only its ID.
      TimeZone tz =new SimpleTimeZone( sign * (tzhour * 60 + tzminute) * 60 * 1000, "XYZ");
      return xmlFromDate(date, tz);
   }

}
