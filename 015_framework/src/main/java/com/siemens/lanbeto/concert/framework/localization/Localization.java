/*
 * Builds and caches one LocalizationEntry per locale from the Localization.xml resource, which is
 * read once, on the first getInstance call. Each LocalizationConfigEntry element becomes an entry
 * keyed by its language and country. Lookups try the exact locale, then the language alone, and
 * otherwise create a default entry and cache it. The String and no-argument getInstance overloads
 * all funnel into the synchronized Locale version, which guards both the lazy load and the shared
 * map. main runs test on a fixed list of locales, which prints each entry and exports that
 * locale's collator rules.
 */
package com.siemens.lanbeto.concert.framework.localization;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Access to localization configuration. It provides the frequently used formats like date, time, etc. and the sort
 * rules.
 * </p>
 * <p>
 * The base for the Localization is the Java <code>Locals</code>, which defines the formats and sort rules which are
 * used translate certain types into a string related to some country and language. These default values can be
 * overwritten (partially) by the Localization configuration. The main source of the configuration is the
 * <code>Localization.xml</code> file.
 * </p>
 */
public final class Localization
{
   private static final Logger LOG = LoggerFactory.getLogger( Localization.class
         .getName());

   /**
    * Stays null until the first getInstance call. After that it also holds the default entries
    * made for unmatched locales, so a repeated lookup of the same locale returns the same object.
    */
   private static Map<Locale, LocalizationEntry> localizationMap = null;

   // prevent instantiation
   private Localization()
   {

   }

   /**
    * Returns an element from specified file.
    *
    * @param filename
    *           with Localizations
    * @return Element with localizations
    */
   private static Element load(final String filename)
   {
      // The name has no leading slash, so Class.getResourceAsStream resolves it relative to this
      // class's package.
      try (final InputStream stream = Localization.class.getResourceAsStream(filename))
      {
         final SAXReader saxReader = new SAXReader();

         // do not resolve external entities
         saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         saxReader.setStripWhitespaceText(true);
         final Document document = saxReader.read(stream);

         return document.getRootElement();
      }
      catch (final Exception ex)
      {
         // Any failure, such as a missing resource or an XML parse error, ends here. The caller
         // then gets null and proceeds with an empty map.
         LOG.error("load exception", ex);
      }
      return null;
   }

   /**
    * Returns the <code>LocalizationEntry</code> for specified <code>locale</code> defined in the Localization.xml.
    *
    * @param locale
    *           language and country information
    * @return instance of LocalizationEntry
    */
   public static synchronized LocalizationEntry getInstance(final Locale
         locale)
   {
      // The map is assigned before loading, so a failed or empty load is not retried on later
      // calls; every locale then gets a default entry.
      if (localizationMap == null)
      {
         localizationMap = new Hashtable<>();

         final Element rootElem = load("Localization.xml");

         if (rootElem != null)
         {
            // Each entry has its own try block, so one malformed entry is logged and skipped
            // without losing the ones already read or still to come.
            final List<?> entries = rootElem.elements("LocalizationConfigEntry"); // $DONT_TRANSLATE
            for (final Object setupEntry : entries)
            {
               try
               {
                  final Element entryElem = (Element) setupEntry;
                  final String language = entryElem.attributeValue("language"); // $DONT_TRANSLATE
                  if ((language == null) || (language.length() == 0))
                  {
                     LOG.error("getInstance missing language attribute");
                     continue;
                  }
                  String country = entryElem.attributeValue("country"); // $DONT_TRANSLATE
                  if (country == null)
                  {
                     country = "";
                  }
                  final Locale entryLocale = new Locale(language, country);

                  Element element;

                  int countryCode = 44;
                  element = entryElem.element("CountryCode"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     // A non-numeric CountryCode throws here and falls through to the per-entry
                     // catch, which drops the whole entry. An invalid SortStrength below instead
                     // keeps its default.
                     countryCode = Integer.parseInt(element.getText());
                  }

                  // Empty format strings are passed on as is; LocalizationEntry treats empty as
                  // absent and uses the locale's MEDIUM pattern instead.
                  String timeFormat = "";
                  element = entryElem.element("TimeFormat"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     timeFormat = element.getText();
                  }
                  String dateFormat = "";
                  element = entryElem.element("DateFormat"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     dateFormat = element.getText();
                  }
                  String dateTimeFormat = "";
                  element = entryElem.element("DateTimeFormat"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     dateTimeFormat = element.getText();
                  }
                  int sortStrength = 2;
                  element = entryElem.element("SortStrength"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     try
                     {
                        // On a parse failure sortStrength keeps the default 2 and the rest of the
                        // entry is still used.
                        sortStrength = Integer.parseInt(element.getText());
                     }
                     catch (final Exception ex)
                     {
                        LOG.error("getInstance exception, invalid sort strength "
                              + element.getText(), ex);
                     }
                  }
                  String sortRules = null;
                  boolean sortReplace = false;
                  boolean sortIgnore = false;
                  element = entryElem.element("SortRules"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     sortRules = element.getText();
                     // Boolean.parseBoolean yields true only for "true" in any case, so a missing
                     // attribute gives false.
                     sortReplace = Boolean.parseBoolean(element
                           .attributeValue("replace")); // $DONT_TRANSLATE
                     sortIgnore = Boolean.parseBoolean(element
                           .attributeValue("ignore")); // $DONT_TRANSLATE
                  }
                  // Values left null here let LocalizationEntry substitute its own defaults, such
                  // as "-_.#&()" for special characters.
                  String shortNameFirst = null;
                  String shortNameMiddle = null;
                  String shortNameLast = null;
                  String shortNameSpecial = null;
                  String shortNameForbidden = null;
                  String shortNameReplace = null;
                  String shortNamePatternErrorNlsId = null;
                  element = entryElem.element("ShortNamePattern"); // $DONT_TRANSLATE
                  if (element != null)
                  {
                     Element element1;

                     element1 = element.element("ShortNameFirst"); // $DONT_TRANSLATE
                     if (element1 != null)
                     {
                        shortNameFirst = element1.getText();
                     }
                     element1 = element.element("ShortNameMiddle"); // $DONT_TRANSLATE
                     if (element1 != null)
                     {
                        shortNameMiddle = element1.getText();
                     }
                     element1 = element.element("ShortNameLast"); // $DONT_TRANSLATE
                     if (element1 != null)
                     {
                        shortNameLast = element1.getText();
                     }
                     element1 = element.element("ShortNameSpecial"); // $DONT_TRANSLATE
                     if (element1 != null)
                     {
                        shortNameSpecial = element1.getText();
                     }
                     element1 = element.element("ShortNameForbidden"); // $DONT_TRANSLATE
                     if (element1 != null)
                     {
                        shortNameForbidden = element1.getText();
                     }
                     // Read as a raw string; LocalizationEntry uses it only when it is exactly one
                     // character, otherwise '_'.
                     shortNameReplace = element.attributeValue("replace"); // $DONT_TRANSLATE
                     shortNamePatternErrorNlsId = element
                           .attributeValue("errorNlsId"); // $DONT_TRANSLATE
                  }
                  // add to map
                  final LocalizationEntry newEntry = new LocalizationEntry(
                        entryLocale, countryCode, timeFormat, dateFormat,
                        dateTimeFormat, sortStrength, sortRules, sortReplace,
                        sortIgnore, shortNameFirst, shortNameMiddle, shortNameLast,
                        shortNameSpecial, shortNameForbidden, shortNameReplace,
                        shortNamePatternErrorNlsId);
                  // A later entry with the same language and country replaces an earlier one.
                  localizationMap.put(entryLocale, newEntry);
               }
               catch (final Exception ex)
               {
                  LOG.error("getInstance exception", ex);
               }
            }
         }
      }
      // look for corresponding entry
      LocalizationEntry entry = localizationMap.get(locale);
      if (entry != null)
      {
         return entry;
      }
      // look for the language as default
      entry = localizationMap.get(new Locale(locale.getLanguage(), ""));
      // Example: for en_US with only an "en" entry configured, the exact lookup misses and
      // Locale("en", "") is found here.
      if (entry != null)
      {
         return entry;
      }
      // initialize a new the default entry for the missing setup
      LOG
            .info("getInstance using default LocalizationEntry for " + locale); // $DONT_TRANSLATE
      // The fallback uses country code 44, empty formats (locale defaults) and strength 2. It is
      // cached under the requested locale, so the info log appears only once per locale.
      final LocalizationEntry defaultEntry = new LocalizationEntry(locale, 44,
            "", "", "", 2, null, false, false, null, null, null, null, null, null,
            null);
      localizationMap.put(locale, defaultEntry);
      return defaultEntry;
   }

   /**
    * A null language means the JVM default locale. A null country gives a language-only locale,
    * which still goes through the same lookup fallbacks.
    */
   public static LocalizationEntry getInstance(final String language,
         final String country)
   {
      if (language == null)
      {
         return getInstance();
      }
      else if (country != null)
      {
         return getInstance(new Locale(language, country));
      }
      else
      {
         return getInstance(new Locale(language));
      }
   }

   /**
    * Reads Locale.getDefault() at each call, so a changed default locale is picked up on the next
    * lookup.
    */
   public static LocalizationEntry getInstance()
   {
      return getInstance(Locale.getDefault());
   }

   /**
    * Write Java rules to file. These rules are specified for specified <code>locale</code>.
    *
    * @param locale
    *           language and country information.
    */
   private static void exportRules(final Locale locale)
   {
      // The file name is built from Locale.toString, e.g. Rules_en_GB.xml. A failure to open the
      // file is logged and nothing is written.
      try (final FileOutputStream out = new FileOutputStream("d:/x/Rules_"
            + locale.toString() + ".xml"))
      {
         // The cast throws ClassCastException when the locale's collator is not rule-based; the
         // catch below logs it.
         final RuleBasedCollator collator = (RuleBasedCollator) Collator
               .getInstance(locale);
         final String rules = collator.getRules();
         final Element rulesElement = DocumentFactory.getInstance() // $DONT_TRANSLATE
               .createElement("Rules"); // $DONT_TRANSLATE
         rulesElement.setText(rules);
         final OutputFormat format = OutputFormat.createPrettyPrint();
         final XMLWriter writer = new XMLWriter(out, format);
         // A freshly created element has no owning document, so it is wrapped in a new one before
         // writing.
         Document doc = rulesElement.getDocument();
         if (doc == null)
         {
            doc = DocumentFactory.getInstance() // $DONT_TRANSLATE
                  .createDocument(rulesElement);
         }
         writer.write(doc);
         // Closing the writer flushes the pretty-printed XML; the stream itself is also closed by
         // try-with-resources.
         writer.close();
      }
      catch (final Exception ex)
      {
         LOG.error("exportRules exception", ex);
      }
   }

   private static void test(final Locale locale)
   {
      // The line layout comes from LocalizationEntry.toString: locale, country code, then the
      // time, date and date-time patterns, and the sort strength.
      System.out.printf("%-5s: %s\n", locale, getInstance(locale).toString());
      exportRules(locale);
   }

   /**
    * The list mixes language-only and language-country locales, so output shows exact matches,
    * language fallbacks and generated defaults depending on what Localization.xml holds.
    */
   public static void main(final String[] args)
   {
      test(new Locale("de")); // $DONT_TRANSLATE
      test(new Locale("en")); // $DONT_TRANSLATE
      test(new Locale("en", "GB")); // $DONT_TRANSLATE
      test(new Locale("en", "US")); // $DONT_TRANSLATE
      test(new Locale("cs")); // $DONT_TRANSLATE
      test(new Locale("el")); // $DONT_TRANSLATE
      test(new Locale("es")); // $DONT_TRANSLATE
      test(new Locale("fr")); // $DONT_TRANSLATE
      test(new Locale("lt")); // $DONT_TRANSLATE
      test(new Locale("pl")); // $DONT_TRANSLATE
      test(new Locale("zh")); // $DONT_TRANSLATE
   }
}
