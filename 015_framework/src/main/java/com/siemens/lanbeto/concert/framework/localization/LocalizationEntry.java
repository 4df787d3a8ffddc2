package com.siemens.lanbeto.concert.framework.localization;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * A LocalizationEntry defines all setups specific to a locale.
 * </p>
 */
public class LocalizationEntry
{
   private static final Logger LOG = LoggerFactory.getLogger(LocalizationEntry.class.getName());

   private final Locale locale;
   private final int countryCode;
   private final DateTimeFormats timeFormats;
   private final DateTimeFormats dateFormats;
   private final DateTimeFormats dateTimeFormats;
   private final int sortStrength;
   private final String sortRules;
   private final boolean sortReplace;
   private final boolean sortIgnore;
   private final String[] shortNameFirstChars;
   private final String[] shortNameMiddleChars;
   private final String[] shortNameLastChars;
   private final String shortNameSpecial;
   private final String[] shortNameForbiddenStrings;
   private final String shortNamePatternErrorNlsId;
   private final char shortNameReplace;

   /**
    * Constructs a LocalizationEntry with all relevant data.
    *
    * @param locale
    *           language and country information.
    * @param countryCode
    *           Country code of this locale.
    * @param timeFormat
    *           Local specific time format.
    * @param dateFormat
    *           Local specific date format. This should refer a short version of date format.
    * @param dateTimeFormat
    *           Local specific date-time format.
    * @param sortStrength
    *           The strength of sort.
    * @param sortRules
    *           Sort rules.
    * @param sortReplace
    *           Sort rules replace default ones.
    * @param sortIgnore
    *           Sort rules ignore default ones.
    * @param shortNameFirst
    *           Valid characters for first short name character.
    * @param shortNameMiddle
    *           Valid characters for middle short name character.
    * @param shortNameLast
    *           Valid characters for last short name character.
    * @param shortNameSpecial
    *           Valid special characters.
    * @param shortNameForbidden
    *           Forbidden strings.
    * @param shortNameReplace
    *           Replacement character for invalid characters.
    * @param shortNamePatternErrorNlsId
    *           NLS id of the invalid short name description.
    */
   LocalizationEntry(final Locale locale, final int countryCode, final String timeFormat, final String dateFormat,
         final String dateTimeFormat, final int sortStrength, final String sortRules, final boolean sortReplace,
         final boolean sortIgnore, final String shortNameFirst, final String shortNameMiddle,
         final String shortNameLast, final String shortNameSpecial, final String shortNameForbidden,
         final String shortNameReplace, final String shortNamePatternErrorNlsId)
   {
      // Null or empty format strings fall back to the MEDIUM pattern of the locale, and null
      // short-name settings fall back to built-in defaults. Each format becomes a DateTimeFormats,
      // so all option variants are built here.
      this.countryCode = countryCode;
      this.locale = locale;

      if ((timeFormat == null) || (timeFormat.length() <= 0))
      {
         final SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
         timeFormats = new DateTimeFormats(sdf.toPattern(), locale);
      }
      else
      {
         timeFormats = new DateTimeFormats(timeFormat, locale);
      }
      if ((dateFormat == null) || (dateFormat.length() <= 0))
      {
         final SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
         dateFormats = new DateTimeFormats(sdf.toPattern(), locale);
      }
      else
      {
         dateFormats = new DateTimeFormats(dateFormat, locale);
      }
      if ((dateTimeFormat == null) || (dateTimeFormat.length() <= 0))
      {
         final SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
               DateFormat.MEDIUM, locale);
         dateTimeFormats = new DateTimeFormats(sdf.toPattern(), locale);

      }
      else
      {
         dateTimeFormats = new DateTimeFormats(dateTimeFormat, locale);
      }
      this.sortStrength = sortStrength;
      this.sortRules = sortRules;
      this.sortReplace = sortReplace;
      this.sortIgnore = sortIgnore;
      if (shortNameFirst != null)
      {
         // Each list holds type tokens. isCharValid understands only letter, digit, space and
         // special; any other token matches no character.
         shortNameFirstChars = StringUtil.parseCSVString(shortNameFirst, ',');
      }
      else
      {
         shortNameFirstChars = StringUtil.parseCSVString("letter,digit,special", ','); // $NON-NLS-1$
      }
      if (shortNameMiddle != null)
      {
         shortNameMiddleChars = StringUtil.parseCSVString(shortNameMiddle, ',');
      }
      else
      {
         // By default only middle positions admit a space, so a name may contain one but not begin
         // or end with one.
         shortNameMiddleChars = StringUtil.parseCSVString("letter,digit,space,special", ','); // $NON-NLS-1$
      }
      if (shortNameLast != null)
      {
         shortNameLastChars = StringUtil.parseCSVString(shortNameLast, ',');
      }
      else
      {
         shortNameLastChars = StringUtil.parseCSVString("letter,digit,special", ','); // $NON-NLS-1$
      }
      if (shortNameSpecial != null)
      {
         this.shortNameSpecial = shortNameSpecial;
      }
      else
      {
         // Consulted by the "special" token in isCharValid.
         this.shortNameSpecial = "-_.#&()"; // $NON-NLS-1$
      }
      if (shortNameForbidden != null)
      {
         shortNameForbiddenStrings = StringUtil.parseCSVString(shortNameForbidden, ',');
      }
      else
      {
         shortNameForbiddenStrings = StringUtil.parseCSVString("\"  \"", ','); // $NON-NLS-1$
      }
      // Anything other than exactly one character, including an empty string, gives '_'.
      if ((shortNameReplace == null) || (shortNameReplace.length() != 1))
      {
         this.shortNameReplace = '_';
      }
      else
      {
         this.shortNameReplace = shortNameReplace.charAt(0);
      }
      if (shortNamePatternErrorNlsId != null)
      {
         this.shortNamePatternErrorNlsId = shortNamePatternErrorNlsId;
      }
      else
      {
         // NLS id looked up in the framework bundle by getShortNamePatternError.
         this.shortNamePatternErrorNlsId = "framework.localization.invalidShortName"; // $NON-NLS-1$
      }
   }

   /**
    * Returns the country code specified for this locale.
    */
   public int getCountryCode()
   {
      return countryCode;
   }

   /**
    * Returns time format in corresponding local.
    */
   public DateTimeFormat getTimeFormat(final int options)
   {
      // Options are bit combinations of the DateTimeFormat constants; 0 gives the unmodified
      // pattern.
      return timeFormats.get(options);
   }

   public DateTimeFormat getTimeFormat()
   {
      return timeFormats.get(0);
   }

   /**
    * Returns date format in corresponding local.
    */
   public DateTimeFormat getDateFormat(final int options)
   {
      return dateFormats.get(options);
   }

   public DateTimeFormat getDateFormat()
   {
      return dateFormats.get(0);
   }

   /**
    * Returns date-time format in corresponding local.
    */
   public DateTimeFormat getDateTimeFormat(final int options)
   {
      return dateTimeFormats.get(options);
   }

   public DateTimeFormat getDateTimeFormat()
   {
      return dateTimeFormats.get(0);
   }

   /**
    * Returns the sort strength.
    */
   public int getSortStrength()
   {
      return sortStrength;
   }

   /**
    * Returns the sort rules.
    */
   public String getSortRules()
   {
      return sortRules;
   }

   /**
    * Returns <code>true</code> if the rules should replace the default ones.
    */
   public boolean isSortReplace()
   {
      return sortReplace;
   }

   /**
    * Returns <code>true</code> if the rules should ignore the default ones.
    */
   public boolean isSortIgnore()
   {
      return sortIgnore;
   }

   /**
    * Returns the types for first short name character.
    */
   public String[] getShortNameFirstChars()
   {
      return shortNameFirstChars;
   }

   /**
    * Returns the types for middle short name character.
    */
   public String[] getShortNameMiddleChars()
   {
      return shortNameMiddleChars;
   }

   /**
    * Returns the types for last short name character.
    */
   public String[] getShortNameLastChars()
   {
      return shortNameLastChars;
   }

   /**
    * Returns the special characters for short name.
    */
   public String getShortNameSpecial()
   {
      return shortNameSpecial;
   }

   /**
    * Returns the forbidden string for short name.
    */
   public String[] getShortNameForbiddenStrings()
   {
      return shortNameForbiddenStrings;
   }

   /**
    * Returns replacement character for corresponding locale.
    */
   public char getShortNameReplace()
   {
      return shortNameReplace;
   }

   /**
    * Returns <code>true</code> if the specified character <code>c</code> is inside of <code>patterns</code>.
    *
    * @param c
    *           A char that for which the validness should be checked.
    * @param patterns
    *           Valid types to match to
    * @see Character
    * @return <code>true</code> if the specified character <code>c</code> is inside of <code>patterns</code>
    */
   private boolean isCharValid(final char c, final String[] patterns)
   {
      // The listed types are alternatives: the char is valid as soon as one of them matches.
      for (final String element : patterns)
      {
         if (element.equals("letter") && Character.isLetter(c)) // $DONT_TRANSLATE
         {
            return true;
         }
         if (element.equals("digit") && Character.isDigit(c)) // $DONT_TRANSLATE
         {
            return true;
         }
         if (element.equals("space") && (c == ' ')) // $DONT_TRANSLATE
         {
            return true;
         }
         if (element.equals("special") && (shortNameSpecial.indexOf(c) != -1)) // $DONT_TRANSLATE
         {
            return true;
         }
      }
      if (LOG.isDebugEnabled())
      {
         // Logs the numeric code as well, since the invalid char may not be printable.
         LOG.debug("isCharValid invalid character: " + c + " (" + (int) c + ")"); // $DONT_TRANSLATE
      }
      return false;
   }

   /**
    * Returns <code>true</code> if the specified <code>shortName</code> is a valid short name. Validation can be
    * configured via the entries defined in Localization.xml for corresponding local.
    *
    * @param shortName
    *           The name for which the validness should be checked.
    * @return true if valid
    * @see LocalizationEntry
    */
   public boolean checkShortName(final String shortName)
   {
      if ((shortName == null) || (shortName.length() == 0))
      {
         return false;
      }
      // check for forbidden strings
      for (final String element : shortNameForbiddenStrings)
      {
         // Substring match: a forbidden string anywhere in the name rejects it.
         if (shortName.indexOf(element) != -1)
         {
            return false;
         }
      }
      // check for character by character
      for (int i = 0; i < shortName.length(); i++)
      {
         final char c = shortName.charAt(i);
         // Every char must also pass the middle set, including the first and the last, so those
         // positions need both sets. Ignoring forbidden strings and using the default sets, "A B"
         // is valid, while " AB" and "AB " are not.
         if ((i == 0) && !isCharValid(c, shortNameFirstChars))
         {
            return false;
         }
         if (!isCharValid(c, shortNameMiddleChars))
         {
            return false;
         }
         if ((i == (shortName.length() - 1)) && !isCharValid(c, shortNameLastChars))
         {
            return false;
         }
      }
      return true;
   }

   /**
    * Replaces invalid characters and all forbidden strings in <code>shortName</code> with <code>replace</code>.
    * Replacement is configured via the entries defined in Localization.xml for corresponding local.
    *
    * @param shortName
    *           The name that should be converted
    * @param replace
    *           The character that should be used to replace invalid characters
    * @return a valid short name.
    * @see LocalizationEntry
    */
   public String convertShortName(final String shortName, final char replace)
   {
      // Null stays null, and an empty name is returned empty.
      if (shortName == null)
      {
         return null;
      }
      String result = shortName;
      // check for forbidden strings and replace them
      for (final String element : shortNameForbiddenStrings)
      {
         // Each forbidden string becomes a run of replace chars of the same length, so the result
         // is exactly as long as the input.
         final char[] chars = new char[element.length()];
         Arrays.fill(chars, replace);
         final String repstr = new String(chars);
         result = result.replace(element, repstr);
      }
      // check for character by character
      final StringBuilder buffer = new StringBuilder();
      for (int i = 0; i < result.length(); i++)
      {
         final char c = result.charAt(i);
         // Same position rules as checkShortName, and each failing char is replaced by one replace
         // char. Ignoring forbidden strings and using the default sets with '_', " ab " becomes
         // "_ab_" and "a b" stays unchanged.
         if ((i == 0) && !isCharValid(c, shortNameFirstChars))
         {
            buffer.append(replace);
         }
         else if (!isCharValid(c, shortNameMiddleChars))
         {
            buffer.append(replace);
         }
         else if ((i == (result.length() - 1))
               && !isCharValid(c, shortNameLastChars))
         {
            buffer.append(replace);
         }
         else
         {
            buffer.append(c);
         }
      }
      return buffer.toString();
   }

   /**
    * Same as {@link #convertShortName(String, char)} using the default configuration.
    */
   public String convertShortName(final String shortName)
   {
      // Uses the configured replacement, which is '_' unless Localization.xml sets a single
      // character.
      return convertShortName(shortName, shortNameReplace);
   }

   /**
    * Returns a description for invalid short name pattern in corresponding local. Description is read via the
    * <code>nlsID</code> specified in Localization.xml.
    *
    * @see Localization#getInstance(String, String)
    */
   public String getShortNamePatternError()
   {
      // Uses the locale this entry was built for. An entry found through the language fallback has
      // an empty country here, not the country that was requested.
      final String language = locale.getLanguage();
      final String country = locale.getCountry();
      return NLSAccess.getNLSAccess().getNlsTextExt(language, country, "framework", "framework",
            shortNamePatternErrorNlsId, null);
   }

   /**
    * String representation of this.
    */
   @Override
   public String toString()
   {
      // Fixed-width columns so the rows printed by Localization.main line up.
      return String.format("%-5s %3d %-9s | %-11s | %-21s | %d", locale, new Integer(countryCode), // $DONT_TRANSLATE
            timeFormats, dateFormats, dateTimeFormats, new Integer(sortStrength));
   }
}
