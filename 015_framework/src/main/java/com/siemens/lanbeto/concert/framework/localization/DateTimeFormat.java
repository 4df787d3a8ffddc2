package com.siemens.lanbeto.concert.framework.localization;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// $DONT_TRANSLATE
/**
 * <p>
 * A local specific SimpleDateFormat.
 * </p>
 */
public class DateTimeFormat
{
   private static final Logger LOG = LoggerFactory.getLogger(Localization.class.getName());

   /**
    * Option for common use.
    */
   public static final int EXCLUDE_YEAR = 0x01;
   /**
    * Option for common use.
    */
   public static final int EXCLUDE_SECONDS = 0x02;
   /**
    * Option for common use.
    */
   public static final int INCLUDE_MILLIS = 0x04;

   private static final String[] PREFIXES = {":", ".", "/", ", "};
   private static final String[] POSTFIXES = {":", ".", "/"};

   private SimpleDateFormat format;

   /**
    * Constructs date-time format object.
    *
    * @param pattern
    *           Date-Time pattern
    * @param locale
    *           Locale
    * @param options
    *           Options
    */
   DateTimeFormat(final String pattern, final Locale locale, final int options)
   {
      format = new SimpleDateFormat(pattern, locale);
      applyOptions(format, options);
   }

   /**
    * Removes only the first occurrence of pattern together with one adjoining separator. A
    * separator before it is tried first, then one after it, then the bare pattern. Example:
    * "HH:mm:ss" minus "ss" gives "HH:mm", and "yyyy/MM/dd" minus "yyyy" gives "MM/dd". Input
    * without a match is returned unchanged.
    */
   private String remove(final String orig, final String pattern)
   {
      final StringBuilder b = new StringBuilder(orig);
      for (final String element : PREFIXES)
      {
         final String p = element + pattern;
         final int i = b.indexOf(p);
         if (i != -1)
         {
            b.delete(i, i + p.length());
            return b.toString();
         }
      }
      for (final String element : POSTFIXES)
      {
         final String p = pattern + element;
         final int i = b.indexOf(p);
         if (i != -1)
         {
            b.delete(i, i + p.length());
            return b.toString();
         }
      }
      final int i = b.indexOf(pattern);
      if (i != -1)
      {
         b.delete(i, i + pattern.length());
         return b.toString();
      }

      return b.toString();
   }

   /**
    * Adjust pattern to specified options.
    *
    * @param fmt
    *           Date-Time format object
    * @param options
    *           Options
    */
   private void applyOptions(final SimpleDateFormat fmt, final int options)
   {
      // If a step throws, it is logged and the later steps are skipped, so the format keeps
      // whatever was applied up to then.
      try
      {
         String pattern;

         // Seconds are removed before millis are added, so with both options set no ".SSS" is
         // added.
         if ((options & EXCLUDE_SECONDS) != 0)
         {
            pattern = fmt.toPattern();
            pattern = remove(pattern, "ss"); // $DONT_TRANSLATE
            fmt.applyPattern(pattern.toString());
         }
         if ((options & INCLUDE_MILLIS) != 0)
         {
            pattern = fmt.toPattern();
            // Replaces every "ss", e.g. "HH:mm:ss" becomes "HH:mm:ss.SSS".
            pattern = pattern.replace("ss", "ss.SSS"); // $DONT_TRANSLATE
            fmt.applyPattern(pattern.toString());
         }
         if ((options & EXCLUDE_YEAR) != 0)
         {
            pattern = fmt.toPattern();
            // "yyyy" must go first: removing "yy" from "dd.MM.yyyy" would match ".yy" and leave
            // "dd.MMyy".
            pattern = remove(pattern, "yyyy"); // $DONT_TRANSLATE
            pattern = remove(pattern, "yy"); // $DONT_TRANSLATE
            fmt.applyPattern(pattern);
         }
      }
      catch (final Exception ex)
      {
         LOG.error("applyOptions exception", ex);
      }
   }

   /**
    * Formats a date object in local date-time format.
    *
    * @param date
    *           Date to format
    */
   public synchronized String format(final Date date)
   {
      if (date == null)
      {
         return null;
      }
      return format.format(date);
   }

   /**
    * Formats a date object in local date-time format at specified timezone.
    *
    * @param date
    *           Date to format
    * @param tz
    *           Timezone
    */
   public synchronized String format(final Date date, final TimeZone tz)
   {
      if ((date == null) || (tz == null))
      {
         return format(date);
      }
      // Works on a copy so the time zone of the shared formatter stays unchanged for other
      // callers.
      final SimpleDateFormat fmt = (SimpleDateFormat) format.clone();

      fmt.setTimeZone(tz);
      return fmt.format(date);
   }

   /**
    * Parse a date from a string.
    *
    * @param str
    *           String to parse
    */
   public synchronized Date parse(final String str)
   {
      // Null or empty input returns null without logging. Unparseable input is logged and also
      // returns null.
      if ((str == null) || (str.length() == 0))
      {
         return null;
      }
      try
      {
         return format.parse(str);
      }
      catch (final ParseException pe)
      {
         LOG.error("parse exception", pe);
         return null;
      }
   }

   /**
    * Returns the pattern used by this date-time format object.
    */
   public synchronized String getPattern()
   {
      return format.toPattern();
   }

   /**
    * Returns the SimpleDateFormat used by this date-time format object.
    */
   public SimpleDateFormat getFormat()
   {
      return (SimpleDateFormat) format.clone();
   }

   /**
    * Returns string representation of this date-time format object.
    */
   @Override
   public synchronized String toString()
   {
      return format.toPattern();
   }

}
