package com.siemens.lanbeto.concert.framework.print.templateeditor.fop;

import com.siemens.lanbeto.concert.framework.localization.DateTimeFormat;
import com.siemens.lanbeto.concert.framework.localization.Localization;
import com.siemens.lanbeto.concert.framework.localization.LocalizationEntry;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.util.ProjectType;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.xalan.extensions.ExpressionContext;
import org.apache.xml.utils.WrappedRuntimeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class used to store static methods to format specific types of data for display on exports
 * 
 * 
 */
public class LocaleFormatter {

    private static final Logger LOG = LoggerFactory.getLogger(LocaleFormatter.class);

    /**
     * These patterns read the lexical forms of the XML attribute values, such as
     * "1999-11-30T22:55:00". They do not depend on the locale.
     */
    private static final SimpleDateFormat XMLDATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static final SimpleDateFormat XMLDATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat XMLTIMEFORMAT = new SimpleDateFormat("HH:mm:ss");

    private static final String TAG_DATEINPUT = "dateInput";
    private static final String TAG_DATETIMEINPUT = "dateTimeInput";
    private static final String TAG_UTCTIME = "utcTime";
    private static final String TAG_TIMEINPUT = "timeInput";
    private static final String TAG_DURATIONINPUT = "durationInput";
    private static final String TAG_VALUE = "value";
    private static final String TAG_EXCLUDE_YEAR = "excludeYear";
    private static final String TAG_EXCLUDE_SECONDS = "excludeSeconds";
    private static final String TAG_TIMEZONE = "timezone";

    private static final int ONE_HOUR_IN_SECONDS = 60 * 60;
    private static final int ONE_MINUTE_IN_SECONDS = 60;

    /** latest printNote from last print */
    private static String latestPrintNote = null;

    /**
     * Retrieves current date/time and formats per locale
     * 
     * @param locale
     *            if null get the default Locale
     * @return Returns String containing Date/time formatted per locale
     */
    public static String getPrintingDate(final Locale locale) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getPrintingDate");
        }

        // get specific Locale if not specified
        Locale specificlocale;
        // A null locale falls back to the JVM default.
        if (locale == null) {
            specificlocale = Locale.getDefault();
        } else {
            specificlocale = locale;
        }

        try {
            final LocalizationEntry entry = Localization.getInstance(specificlocale);
            final DateTimeFormat dateFormat = entry.getDateFormat();
            final Date date = new Date();
            return dateFormat.format(date);
        } catch (final Exception e) {

            // The checked failure is rethrown unchecked, so callers need no throws clause.
            throw new WrappedRuntimeException(e);
        }
    }

    /**
     * Format XMl Data Node
     * 
     * @param context
     *            ExpressionContext of the Node to be formatted
     * @param locale
     *            locale used for formatting
     * @return Formatted String
     */
    public static String formatNode(final ExpressionContext context, final Locale locale) {

        String retVal = "";
        Node node;
        Node item;
        String nodeName;

        // A null context or node, an unknown element name, or a value that cannot be parsed all
        // give an empty string.
        if (context != null) {

            // open Document and get the StartNode
            node = context.getContextNode();

            if (node == null) {
                return retVal;
            }

            // Name of the Node - for example dateInput
            nodeName = node.getLocalName();

            // check for Date
            if (TAG_DATEINPUT.equals(nodeName)) {

                // The date stays null when the value is missing or cannot be parsed. The result is
                // then an empty string, and the failure is only logged.
                Date date = null;
                boolean excludeYear = false;

                // set the property of the DateInput Tag
                if (node.hasAttributes()) {
                    final NamedNodeMap attributes = node.getAttributes();

                    final int size = attributes.getLength();
                    // Flags and value are gathered in one pass and applied after the loop, so
                    // attribute order does not matter. Only "true", in any letter case, sets a
                    // flag.
                    for (int i = 0; i < size; i++) {

                        item = attributes.item(i);

                        // get Property of attribute value - like:
                        // <dateInput value="1999-11-30T22:55:00"/>
                        if (TAG_VALUE.equals(item.getLocalName())) {
                            try {
                                // check if real DateTime by searching for 'T'
                                if (item.getNodeValue().contains("T")) {
                                    // SimpleDateFormat is not thread-safe. These shared static
                                    // instances are therefore locked for each parse, and every new
                                    // use of them must lock too.
                                    synchronized (XMLDATETIMEFORMAT) {
                                        date = XMLDATETIMEFORMAT.parse(item.getNodeValue());
                                    }
                                } else {
                                    synchronized (XMLDATEFORMAT) {
                                        date = XMLDATEFORMAT.parse(item.getNodeValue());
                                    }
                                }
                            } catch (final DOMException e) {
                                LOG.warn("error getting node value: " + item.toString());
                            } catch (final ParseException e) {
                                LOG.warn("error parsing xmlDateTimeString: " + item.getNodeValue());
                            }
                        }
                        // get Property of attribute excludeYear - like:
                        // <dateInput excludeYear="false"/>
                        else if (TAG_EXCLUDE_YEAR.equals(item.getLocalName())) {

                            if (Boolean.parseBoolean(item.getNodeValue())) {
                                excludeYear = true;
                            }
                        }
                    }
                }

                // if Date has been parsed correct format it
                if (date != null) {

                    // get the correct Locale to format
                    LocalizationEntry entry;
                    DateTimeFormat dateFormat;

                    // which format of the date are expected to be used e.g. shortDate
                    entry = Localization.getInstance(locale);
                    if (excludeYear) {
                        dateFormat = entry.getDateFormat(1);
                    } else {
                        dateFormat = entry.getDateFormat();
                    }
                    retVal = dateFormat.format(date);
                }
            }
            // check for DateTime
            else if (TAG_DATETIMEINPUT.equals(nodeName)) {

                Date date = null;
                boolean excludeYear = false;
                boolean excludeSeconds = false;

                // set the property of the DateTimeInput Tag
                if (node.hasAttributes()) {
                    final NamedNodeMap attributes = node.getAttributes();

                    final int size = attributes.getLength();
                    for (int i = 0; i < size; i++) {

                        item = attributes.item(i);

                        // get Property of attribute value - like:
                        // <dateTimeInput value="1999-11-30T22:55:00"/>
                        if (TAG_VALUE.equals(item.getLocalName())) {
                            try {
                                synchronized (XMLDATETIMEFORMAT) {
                                    date = XMLDATETIMEFORMAT.parse(item.getNodeValue());
                                }
                            } catch (final DOMException e) {
                                LOG.warn("error getting node value: " + item.toString());
                            } catch (final ParseException e) {
                                LOG.warn("error parsing xmlDateTimeString: " + item.getNodeValue());
                            }
                        }
                        // get Property of attribute excludeYear - like:
                        // <dateTimeInput excludeYear="false"/>
                        else if (TAG_EXCLUDE_YEAR.equals(item.getLocalName())) {
                            if (Boolean.parseBoolean(item.getNodeValue())) {
                                excludeYear = true;
                            }
                        }
                        // Property of excludeSeconds
                        else if (TAG_EXCLUDE_SECONDS.equals(item.getLocalName())) {
                            if (Boolean.parseBoolean(item.getNodeValue())) {
                                excludeSeconds = true;
                            }
                        }
                    }
                }

                // if Date has been parsed correct format it
                if (date != null) {

                    // get the correct Locale to format
                    LocalizationEntry entry;
                    DateTimeFormat dateTimeFormat;

                    // which format of the dateTime are expected to be used e.g. shortDate
                    entry = Localization.getInstance(locale);
                    // Flag combinations map to format variants as follows: both flags give 3, year
                    // only gives 1, seconds only gives 2, and neither gives the default format.
                    // utcTime uses the same mapping.
                    if (excludeYear) {
                        if (excludeSeconds) {
                            dateTimeFormat = entry.getDateTimeFormat(3);
                        } else {
                            dateTimeFormat = entry.getDateTimeFormat(1);
                        }
                    } else {
                        if (excludeSeconds) {
                            dateTimeFormat = entry.getDateTimeFormat(2);
                        } else {
                            dateTimeFormat = entry.getDateTimeFormat();
                        }
                    }

                    retVal = dateTimeFormat.format(date);
                }

            }
            // check for Time
            else if (TAG_TIMEINPUT.equals(nodeName)) {

                Date date = null;
                boolean excludeSeconds = false;

                // set the property of the TimeInput Tag
                if (node.hasAttributes()) {
                    final NamedNodeMap attributes = node.getAttributes();

                    final int size = attributes.getLength();
                    for (int i = 0; i < size; i++) {

                        item = attributes.item(i);

                        // get Property of attribute value - like:
                        // <timeInput value="22:55:00"/>
                        if (TAG_VALUE.equals(item.getLocalName())) {
                            try {
                                // check if real DateTime by searching for 'T' or only Time
                                if (item.getNodeValue().contains("T")) {
                                    synchronized (XMLDATETIMEFORMAT) {
                                        date = XMLDATETIMEFORMAT.parse(item.getNodeValue());
                                    }
                                } else {
                                    synchronized (XMLTIMEFORMAT) {
                                        date = XMLTIMEFORMAT.parse(item.getNodeValue());
                                    }
                                }

                            } catch (final DOMException e) {
                                LOG.warn("error getting node value: " + item.toString());
                            } catch (final ParseException e) {
                                LOG.warn("error parsing xmlDateTimeString: " + item.getNodeValue());
                            }
                        }
                        // get Property of attribute excludeSeconds - like:
                        // <timeInput excludeSeconds="false"/>
                        else if (TAG_EXCLUDE_SECONDS.equals(item.getLocalName())) {

                            if (Boolean.parseBoolean(item.getNodeValue())) {
                                excludeSeconds = true;
                            }
                        }
                    }
                }

                // if Date has been parsed correct format it
                if (date != null) {

                    // get the correct Locale to format
                    LocalizationEntry entry;
                    DateTimeFormat timeFormat;

                    // which format of the time are expected to be used e.g. shortTime
                    entry = Localization.getInstance(locale);
                    if (excludeSeconds) {
                        timeFormat = entry.getTimeFormat(2);
                    } else {
                        timeFormat = entry.getTimeFormat();
                    }
                    retVal = timeFormat.format(date);
                }
            }

            // check for a Duration
            else if (TAG_DURATIONINPUT.equals(nodeName)) {

                if (node.hasAttributes()) {
                    final NamedNodeMap attributes = node.getAttributes();

                    final int size = attributes.getLength();
                    for (int i = 0; i < size; i++) {

                        item = attributes.item(i);

                        // get Property of attribute value - like:
                        // <durationInput value="82577"/>
                        if (TAG_VALUE.equals(item.getLocalName())) {

                            // A non-numeric value is not caught here, so the NumberFormatException
                            // leaves the method. Only the first "value" attribute is used, because
                            // the method returns on it.
                            final int durationInSeconds = Integer.parseInt(item.getNodeValue());
                            String durationTime = "";
                            int hours = 0;
                            int minutes = 0;
                            int seconds = 0;
                            hours = durationInSeconds / ONE_HOUR_IN_SECONDS;
                            int tempDuration = durationInSeconds % ONE_HOUR_IN_SECONDS;
                            minutes = tempDuration / ONE_MINUTE_IN_SECONDS;
                            seconds = tempDuration % ONE_MINUTE_IN_SECONDS;

                            // Fill with '0' if hour is less than 10
                            if (Integer.toString(hours).length() < 2) {
                                durationTime += "0";
                            }
                            // separator followed by a zero-width space
                            durationTime += Integer.toString(hours) + ":" + '\u200B';
                            // Fill with '0' if minute is less than 10
                            if (Integer.toString(minutes).length() < 2) {
                                durationTime += "0";
                            }
                            durationTime += Integer.toString(minutes) + ":" + '\u200B';
                            // Fill with '0' if second is less than 10
                            if (Integer.toString(seconds).length() < 2) {
                                durationTime += "0";
                            }
                            durationTime += Integer.toString(seconds);

                            return durationTime;
                        }
                    }
                }
            }
            // check for UTC Time
            else if (TAG_UTCTIME.equals(nodeName)) {

                Date date = null;
                boolean excludeYear = false;
                boolean excludeSeconds = false;
                String timezoneStr = null;

                // set the property of the UtcTime Tag
                if (node.hasAttributes()) {

                    final NamedNodeMap attributes = node.getAttributes();

                    final int size = attributes.getLength();
                    for (int i = 0; i < size; i++) {

                        item = attributes.item(i);

                        // get Property of attribute value - like:
                        // <utcTime value="971051838219"/>
                        if (TAG_VALUE.equals(item.getLocalName())) {
                            try {
                                // The value is taken as milliseconds since the epoch, as the
                                // Date(long) constructor expects.
                                date = new Date(Long.parseLong(item.getNodeValue()));

                            } catch (final DOMException e) {
                                LOG.warn("error getting node value: " + item.toString());
                            } catch (final NumberFormatException e) {
                                LOG.warn("error parsing long value: " + item.getNodeValue());
                            }
                        }
                        // get Property of attribute excludeYear - like:
                        // <utcTime excludeYear="false"/>
                        else if (TAG_EXCLUDE_YEAR.equals(item.getLocalName())) {
                            if (Boolean.parseBoolean(item.getNodeValue())) {
                                excludeYear = true;
                            }
                        }
                        // Property of excludeSeconds
                        else if (TAG_EXCLUDE_SECONDS.equals(item.getLocalName())) {

                            if (Boolean.parseBoolean(item.getNodeValue())) {
                                excludeSeconds = true;
                            }
                        }
                        // Property of the timezone
                        else if (TAG_TIMEZONE.equals(item.getLocalName())) {
                            timezoneStr = item.getNodeValue();
                        }
                    }
                }

                // if Date has been parsed correct format it
                if (date != null) {

                    // get the correct Locale to format
                    LocalizationEntry entry;
                    DateTimeFormat dateTimeFormat;

                    // which format of the date are expected to be used e.g. shortDate
                    entry = Localization.getInstance(locale);
                    if (excludeYear) {
                        if (excludeSeconds) {
                            dateTimeFormat = entry.getDateTimeFormat(3);
                        } else {
                            dateTimeFormat = entry.getDateTimeFormat(1);
                        }
                    } else {
                        if (excludeSeconds) {
                            dateTimeFormat = entry.getDateTimeFormat(2);
                        } else {
                            dateTimeFormat = entry.getDateTimeFormat();
                        }
                    }

                    // depending on the timezone
                    TimeZone timezone = null;
                    if (timezoneStr != null) {
                        // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a
                        // misspelled zone does not fail. Without the attribute, null is passed on.
                        timezone = TimeZone.getTimeZone(timezoneStr);
                    }
                    retVal = dateTimeFormat.format(date, timezone);
                }

            }
        }

        // insert a zero-width space after each separator character
        final int size = retVal.length();
        // Capacity is twice the length, which covers the worst case where every character is a
        // separator followed by a zero-width space.
        final StringBuilder sb = new StringBuilder(retVal.length() * 2);
        for (int i = 0; i < size; i++) {
            final char c = retVal.charAt(i);
            sb.append(c);
            switch (c) {
            case '/':
            case ':':
            case '.':
                sb.append('\u200B');
                break;
            default:
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Method to set the content of latest PrintNote when starting print dialog
     * 
     * @param printNote
     *            content to be set
     */
    public static void setLatestPrintNote(final String printNote) {
        latestPrintNote = printNote;
    }

    /**
     * Method to retrieve the content of latest PrintNote. To be used ONLY from XSL template.
     * 
     * @return latest PrintNote
     */
    public static String getPrintNote() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getPrintNote");
        }

        // Null is mapped to an empty string so the template never gets a null value.
        return latestPrintNote == null ? "" : latestPrintNote;
    }

    /**
     * Method to retrieve the actual user. To be used ONLY from XSL template.
     * 
     * @return the actual logged user
     */
    public static String getActUser() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getActUser");
        }

        String actUser = "";

        try {
            // The config file is reloaded on every call, so the most recent last user is returned.
            // A missing entry gives an empty string.
            final WinConfig winConfig = WinConfig.getWinConfig();
            final String winConfigFile = winConfig.getWinConfigFilePath("wincfg.xml");
            LOG.debug("winConfigFile = " + winConfigFile);
            winConfig.loadWinConfig(winConfigFile);
            actUser = winConfig.getLastUser();
            if (actUser == null) {
                LOG.error("<LastUser userId=\"User\"/> doesn't exist in winConfigFile=wincfg.xml");
                actUser = "";
            }

        } catch (final Exception e) {
            // Any failure is rethrown unchecked, and the method never falls back to an empty user.
            throw new WrappedRuntimeException(e);
        }

        return actUser;
    }

    /**
     * Method to retrieve the value of a NLS String. To be used ONLY from XSL template.
     * 
     * @param key
     *            key of the desired NLS value
     * @param locale
     *            if null get the default Locale
     * @return value of nls string
     */
    public static String getNLSString(final String key, final Locale locale) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getNLSString");
        }

        // get specific Locale if not specified
        Locale specificlocale;
        if (locale == null) {
            specificlocale = Locale.getDefault();
        } else {
            specificlocale = locale;
        }

        try {
            String nlsString = null;
            final NLSAccess nlsAccess = NLSAccess.getNLSAccess();

            // Only the language and country of the locale are used for the lookup, and any variant
            // is ignored.
            nlsString = nlsAccess.getNlsTextExt(specificlocale.getLanguage(), specificlocale.getCountry(),
                    "framework", "framework", key, null);

            // A missing key comes back as "$key$", so untranslated entries show up in the output
            // and never as blanks.
            if (nlsString == null) {
                nlsString = "$" + key + "$";
            }
            return nlsString;
        } catch (final Exception e) {
            LOG.error("General Error: ", e);
            throw new WrappedRuntimeException(e);
        }
    }

    /**
     * Test if the text has Formater for example:
     * 
     * "Text of Work Order:#<b>DummyTextBold</b>#"
     * 
     * @param text
     *            you want to test
     * @return true if it has something with a formater <b> </b> or <u> </u> tags
     */
    public static boolean hasFOPFormater(final String text) {
        // Formatting is present only when an opening tag is followed somewhere by its matching
        // closing tag.
        final String[] arr = getFormatText(text);

        if (arr == null) {
            return false;
        }
        return true;
    }

    /**
     * Get the first part of the text:
     * 
     * "Text of Work Order:#<b>DummyTextBold</b>#" will get
     * 
     * "Text of Work Order:#"
     * 
     * @param text
     *            text to format
     * @return first part of string before first <b> </b> or <u> </u> tag
     */
    public static String getFirstFormatText(final String text) {
        final String[] arr = getFormatText(text);

        if (arr != null) {
            return arr[1];
        }
        LOG.error("Error calling getFirstFormatText from Style Sheet");
        return "";
    }

    /**
     * Get the text which should be formated with FOP formater. So:
     * 
     * "Text of Work Order:#<b>DummyTextBold</b>#" will get
     * 
     * "DummyTextBold"
     * 
     * @param text
     *            text to format
     * @return between <b> </b> or <u> </u> tags
     */
    public static String getMiddleFormatText(final String text) {
        final String[] arr = getFormatText(text);

        if (arr != null) {
            return arr[2];
        }
        LOG.error("Error calling getMiddleFormatText from Style Sheet");
        return "";
    }

    /**
     * Get the end part of the text:
     * 
     * "Text of Work Order:#<b>DummyTextBold</b>#" will get
     * 
     * "#"
     * 
     * @param text
     *            text to format
     * @return end part
     */
    public static String getEndFormatText(final String text) {
        final String[] arr = getFormatText(text);

        if (arr != null) {
            return arr[3];
        }
        LOG.error("Error calling getEndFormatText from Style Sheet");
        return "";
    }

    /**
     * Test if the flag underline is set. So <u> </u> tag is first.
     * 
     * @param text
     *            text to format
     * @return true if the <u> tag is first
     */
    public static boolean isUnderline(final String text) {
        final String[] arr = getFormatText(text);

        if (arr != null) {
            // Only the first tag counts, so text holding "<b>" before "<u>" reports underline as
            // false.
            if (arr[0].equals("<u>")) {
                return true;
            }
            return false;

        }
        LOG.error("Error calling isUnderline from Style Sheet");
        return false;
    }

    /**
     * Test if the flag bold is set. So <b> </b> tag is first.
     * 
     * @param text
     *            text to format
     * @return true if the <b> tag is first
     */
    public static boolean isBold(final String text) {
        final String[] arr = getFormatText(text);

        if (arr != null) {
            if (arr[0].equals("<b>")) {
                return true;
            }
            return false;

        }
        LOG.error("Error calling isBold from Style Sheet");
        return false;
    }

    /**
     * Get Array for different formats
     * 
     * @param text
     *            text to format
     * @return array of the different strings
     */
    private static String[] getFormatText(final String text) {
        // A null text throws a NullPointerException here.
        int indexOfBold = text.indexOf("<b>");
        int indexOfUnderline = text.indexOf("<u>");
        int indexEnd = -1;
        int indexStart = -1;

        if ((indexOfBold == -1) && (indexOfUnderline == -1)) {
            return null;
        }

        // Integer.MAX_VALUE stands in for a missing tag, so the tag that is present always wins
        // the comparison below.
        if (indexOfBold == -1) {
            indexOfBold = Integer.MAX_VALUE;
        }
        if (indexOfUnderline == -1) {
            indexOfUnderline = Integer.MAX_VALUE;
        }

        // Only the tag that appears first is split out. Its closing tag is searched from the start
        // of the text, and without one the text counts as unformatted.
        if (indexOfBold < indexOfUnderline) {
            indexStart = indexOfBold;
            indexEnd = text.indexOf("</b>");

        } else {
            indexStart = indexOfUnderline;
            indexEnd = text.indexOf("</u>");

        }

        if (indexEnd == -1) {
            return null;
        }

        // tag, text before, text inside, text after
        return new String[] { text.substring(indexStart, indexStart + 3), text.substring(0, indexStart),
                text.substring(indexStart + 3, indexEnd), text.substring(indexEnd + 4) };

    }

    /**
     * Retrieves the value of NLS resource depending on locale and diverPackage, which depends on project type
     * 
     * @param locale
     *            if null get the default Locale
     * @return the project type
     */
    public static String getProjectName(final Locale locale) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getProjectName");
        }

        // get specific Locale if not specified
        Locale specificlocale;
        if (locale == null) {
            specificlocale = Locale.getDefault();
        } else {
            specificlocale = locale;
        }

        final String projectType = ProjectType.getInstance().getProjectType();

        // Without a project type, the fixed fallback name is returned and no NLS lookup is done.
        if (projectType == null || projectType.length() == 0) {
            return "Siemens";
        }

        try {
            String nlsString = null;
            final NLSAccess nlsAccess = NLSAccess.getNLSAccess();

            // The lookup key is "ProjectType." followed by the type. A missing entry gives the
            // same fallback name as a missing type.
            nlsString = nlsAccess.getNlsTextExt(specificlocale.getLanguage(), specificlocale.getCountry(), "tscclient",
                    "tscclient", "ProjectType." + projectType, null);

            if (nlsString == null) {
                nlsString = "Siemens";
            }
            return nlsString;
        } catch (final Exception e) {
            LOG.error("General Error: ", e);
            throw new WrappedRuntimeException(e);
        }
    }

}
