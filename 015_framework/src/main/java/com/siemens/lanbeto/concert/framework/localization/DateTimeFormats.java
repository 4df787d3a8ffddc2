package com.siemens.lanbeto.concert.framework.localization;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// $DONT_TRANSLATE
/**
 * <p>
 * Date-Time patterns.
 * </p>
 */
class DateTimeFormats
{
   private static final Logger LOG = LoggerFactory.getLogger(DateTimeFormats.class.getName());
   // pattern options to local formats
   private Map<Integer, DateTimeFormat> formats = new Hashtable<>();
   // original pattern
   private String pattern = null;
   // original locale to check pattern
   private Locale locale = null;
   // all possible option combinations
   private static final int[] OPTION_COMBINATIOS = {0, DateTimeFormat.EXCLUDE_SECONDS,
         DateTimeFormat.EXCLUDE_YEAR, DateTimeFormat.EXCLUDE_YEAR | DateTimeFormat.EXCLUDE_SECONDS,
         DateTimeFormat.INCLUDE_MILLIS, DateTimeFormat.INCLUDE_MILLIS | DateTimeFormat.EXCLUDE_YEAR};

   /**
    * Constructs date-time pattern.
    *
    * @param pattern
    *           Date-Time pattern
    * @param locale
    *           Locale
    */
   DateTimeFormats(final String pattern, final Locale locale)
   {
      this.pattern = pattern;
      this.locale = locale;

      // initialize all possible options
      for (final int option : OPTION_COMBINATIOS)
      {
         // Every listed combination is built here, so get only reads the map for these options.
         final DateTimeFormat dtf = new DateTimeFormat(pattern, locale, option);
         formats.put(new Integer(option), dtf);
      }
   }

   /**
    * Return date-time format for specified options.
    */
   public DateTimeFormat get(final int options)
   {
      // Combinations not listed, e.g. EXCLUDE_SECONDS | INCLUDE_MILLIS, are logged and rebuilt on
      // every call; they are never cached.
      DateTimeFormat dtf = formats.get(new Integer(options));
      if (dtf == null)
      {
         // all options should be possible
         LOG.error("get can't obtain format for options " + options);
         // try to create a new one better than no one
         dtf = new DateTimeFormat(pattern, locale, options);
      }
      return dtf;
   }

   /**
    * String representation of this.
    * <p>
    * The pattern of the DateTimeFormat object with options 0 acts a representation.
    */
   @Override
   public String toString()
   {
      // Option 0 is the configured pattern without changes. String.valueOf gives "null" if that
      // entry is missing.
      final DateTimeFormat dtf = formats.get(new Integer(0));
      return String.valueOf(dtf);
   }
}
