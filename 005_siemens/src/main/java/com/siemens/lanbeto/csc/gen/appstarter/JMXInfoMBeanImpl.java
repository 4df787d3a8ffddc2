/*
 * Exposes over JMX a startup status view and an HTML console for log4j2 loggers and the main log
 * file. The status getters read from the held AppStarter and return "<null>" when there is none.
 * showLog4jLoggers renders a sorted logger table whose links call setLog4jLevel with a logger name
 * plus a level, an empty level (reset) or the PERSIST marker. PERSIST entries go to a properties
 * file under the temporary path, which the constructor replays once on the next start and then
 * deletes. listLog/listLogfile render a condensed view of the rolling ROOT_CAT log, optionally
 * followed by the stderr file and a heap dump list.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.jmx.AStandardMBean;
import com.siemens.lanbeto.csc.gen.jmx.DisplayName;
import com.siemens.lanbeto.csc.gen.jmx.JmxHelper;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.xpathparser.StringEscape;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.jmx.Server;

/**
 * Implementation of {@link JMXInfoMBean}.
 */
public class JMXInfoMBeanImpl extends AStandardMBean implements JMXInfoMBean, MBeanRegistration {

    /**
     * Display name for the root logger; it is also the key persistOnce writes for the root and
     * that restoreOnceOnlyPersistence matches to call setRootLevel.
     */
    private static final String ROOT_LOGGER = "RootLogger";

    private final static Logger log = LogManager.getLogger(JMXInfoMBeanImpl.class);

    /**
     * Construction time in milliseconds; 0 makes getStartTime report "unknown", and readHeapdumps
     * uses it to rank dump files by age.
     */
    private long startTime = 0;
    /**
     * Null when built through the no-argument constructor, so every status getter checks it before
     * use.
     */
    private final AppStarter appStarter;

    /**
     * One-shot flag: only the first showLog4jLoggers call creates loggers for configured names
     * that were never requested.
     */
    private boolean createMissingParentLoggers = true;

    /**
     * Delegates with a null AppStarter, so the status getters answer "<null>".
     */
    public JMXInfoMBeanImpl() throws NotCompliantMBeanException {
        this(null);
    }

    public JMXInfoMBeanImpl(final AppStarter appStarter) throws NotCompliantMBeanException {
        super(JMXInfoMBean.class);
        setImplementation(this);

        this.appStarter = appStarter;

        // Taken after the super call, so startTime reflects when this bean was built.
        startTime = System.currentTimeMillis();
        // Runs after the field initializers, so persistMap and onceOnlyPersistenceFile already
        // exist here; any levels persisted in the previous run are applied at construction.
        restoreOnceOnlyPersistence();
    }

    /**
     * Pattern gives day.month.year with 24-hour time and milliseconds; shared by every formatTime
     * call.
     */
    final static DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");

    private static String formatTime(final long time) {
        final Date date = new Date(time);
        return dateFormat.format(date);
    }

    @Override
    public String getRootJob() {
        return JobImpl.getRootJob().getJobIdString();
    }

    @Override
    public String getCurrentStep() {
        if (appStarter == null)
            return "<null>";
        return "" + appStarter.getStartupStep();
    }

    @Override
    public String getState() {
        if (appStarter == null)
            return "<null>";
        // Elapsed time is measured against AppStarter's own nanoTime start mark, so it is
        // unaffected by wall-clock changes.
        final long elapsedNanos = System.nanoTime() - appStarter.getStartNanos();
        return "" + appStarter.getState() + " since " + AppStarter.getElapsedTimeString(elapsedNanos);

    }

    @Override
    public String getStartTime() {
        return startTime != 0 ? formatTime(startTime) : "unknown";
    }

    @Override
    public String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    @Override
    public String getCurrentComponent() {
        if (appStarter == null)
            return "<null>";

        final StringBuilder sb = new StringBuilder();
        // While a component is starting, its name and the time since it began are shown; otherwise
        // a face shows whether the overall state is RUNNING.
        if (appStarter.getCurrComponent() != null) {
            sb.append(appStarter.getCurrComponent().getName());

            final long elapsedNanos = System.nanoTime() - appStarter.getStartCompNanos();
            sb.append(" since ").append(AppStarter.getElapsedTimeString(elapsedNanos));
        } else {
            if (appStarter.getState() == AppStarter.State.RUNNING) {
                sb.append(":-)");
            } else {
                sb.append(":-(");
            }
        }
        return sb.toString();
    }

    @Override
    public final String getCurrentDetail() {
        if (appStarter == null)
            return "<null>";
        final StringBuilder sb = new StringBuilder();
        // Same switch as getCurrentComponent: the detail text while a component runs, else "ok" or
        // "error" by state.
        if (appStarter.getCurrComponent() != null) {
            sb.append(appStarter.getCurrDetail());
        } else {
            if (appStarter.getState() == AppStarter.State.RUNNING) {
                sb.append("ok");
            } else {
                sb.append("error");
            }
        }
        return sb.toString();
    }

    @Override
    public String listStatistic() {
        if (appStarter == null)
            return "<null>";
        // Turns the plain-text statistics into HTML: newlines become line breaks and each
        // START_LEVEL marker is shown in blue.
        return appStarter.getParamStatistics().replaceAll("\n", "<BR>").replaceAll("START_LEVEL",
                "<FONT COLOR=BLUE> START_LEVEL </FONT>");
    }

    @Override
    public String showVersionsTxt(final String jarName) {
        return Version.getVersionTxtFile(jarName);
    }

    @Override
    @DisplayName("log4j")
    public String showLog4jLoggers() {
        final StringBuilder html = new StringBuilder();

        try {
            // The cast relies on log4j-core being the active implementation; a ClassCastException
            // lands in the catch below and is returned as HTML.
            final LoggerContext logContext = (LoggerContext) LogManager.getContext(false);
            if (createMissingParentLoggers) {
                createMissingParentLoggers = false; // just once
                final Configuration log4jConfiguration = logContext.getConfiguration();
                // Loggers that are configured but never requested are missing from the context's
                // logger list; requesting them here makes them appear in the table.
                for (final String name : log4jConfiguration.getLoggers().keySet()) {
                    if (!logContext.hasLogger(name)) {
                        LogManager.getLogger(name);
                    }
                }
            }

            // Copied so that sorting does not touch the context's own collection.
            final List<Logger> loggerList = new ArrayList<>(logContext.getLoggers());
            Collections.sort(loggerList, new Comparator<Logger>() {
                @Override
                public int compare(final Logger first, final Logger second) {
                    // Sorts by name, with null names treated as "*"; the root logger's empty name
                    // sorts first.
                    return convert(first.getName()).compareTo(convert(second.getName()));
                }

                private final String convert(final String name) {
                    return name != null ? name : "*";
                }
            });

            JmxHelper.appendTableHeader(html, loggerList.size() + " Log4j Loggers");
            // Two leading columns, eight level-setting columns matching the eight links per row,
            // then the reset and persist columns.
            JmxHelper.appendTitles(html, "Name", "Level", "set", "set", "set", "set", "set", "set", "set", "set",
                    "reset to parent", "persist once-only");

            for (final Logger logger : loggerList) {
                // Each row holds the highlighted name, the level (bold when the logger has its own
                // config), one link per level, then the reset and persist links.
                JmxHelper.appendItems(html, getName(logger), getLevel(logger), createAncor(logger, Level.ALL),
                        createAncor(logger, Level.TRACE), createAncor(logger, Level.DEBUG),
                        createAncor(logger, Level.INFO), createAncor(logger, Level.WARN),
                        createAncor(logger, Level.ERROR), createAncor(logger, Level.FATAL),
                        createAncor(logger, Level.OFF), createResetAncor(logger), createPersistAncor(logger));
            }

        } catch (final Exception e) {
            // Failures are returned as HTML text so the JMX client sees them instead of an
            // exception.
            return JmxHelper.stackTraceAsString(e);
        }

        return html.toString();
    }

    /**
     * Returns the parent looked up again by name through LogManager, or the root logger when the
     * parent's name is empty; returns null for the root itself (no parent) or for a non-core
     * logger implementation.
     */
    private Logger getParent(final Logger logger) {
        if (logger instanceof org.apache.logging.log4j.core.Logger) {
            final org.apache.logging.log4j.core.Logger loggerImpl = (org.apache.logging.log4j.core.Logger) logger;

            final org.apache.logging.log4j.core.Logger parent = loggerImpl.getParent();
            if (parent != null) {
                if (parent.getName() != null && parent.getName().length() > 0) {
                    return LogManager.getLogger(loggerImpl.getParent().getName());
                } else {
                    return LogManager.getRootLogger();
                }
            }
        } else {
            log.warn("logger + " + logger.getName() + " is not log4j2 impl! " + logger.getClass().getName());
        }
        return null;
    }

    private String createResetAncor(final Logger logger) {
        // Only loggers with their own LoggerConfig can be reset; inherited ones show "-".
        if (!hasLevelSet(logger))
            return "-";

        final Logger parentLogger = getParent(logger);
        if (parentLogger != null) {
            // we support reset only if appenderRefs are unchanged from parent
            final LoggerContext logContext = (LoggerContext) LogManager.getContext(false);

            final Configuration log4jConfiguration = logContext.getConfiguration();
            log4jConfiguration.getLoggerConfig(parentLogger.getName()).getAppenderRefs();
            // Keeps the logger's appender refs that also occur, compared by toString, among the
            // parent's refs.
            final List<AppenderRef> intersection = new ArrayList<>();
            for (final AppenderRef loggerRef : log4jConfiguration.getLoggerConfig(logger.getName()).getAppenderRefs()) {
                for (final AppenderRef parentRef : log4jConfiguration.getLoggerConfig(parentLogger.getName()).getAppenderRefs()) {
                    if (loggerRef.toString().equals(parentRef.toString())) {
                        intersection.add(loggerRef);
                    }
                }
            }
            // A reset link is offered only when every own ref is also on the parent: refs [A] with
            // parent [A,B] give intersection [A], which matches; refs [A,C] with parent [A] give
            // [A], which does not, so "-".
            if (intersection.equals(log4jConfiguration.getLoggerConfig(logger.getName()).getAppenderRefs())) {
                // The empty second parameter selects the reset branch of setLog4jLevel; the link
                // text previews the parent's level.
                return createAncor(" --> " + parentLogger.getLevel(), "setLog4jLevel", logger.getName(), "");
            } else {
                return "-";
            }

        } else {
            // Reached when the logger has its own config but getParent yields null.
            return createAncor(" --> RESET", "setLog4jLevel", logger.getName(), "");

        }

    }

    private String createPersistAncor(final Logger logger) {
        // Persisting is offered only for loggers with their own config, as with reset.
        if (!hasLevelSet(logger))
            return "-";

        // persistMap holds only entries persisted since this start, because restore clears it.
        if (persistMap.get(logger.getName()) != null) {
            return "PERSISTED";
        }
        // The PERSIST marker as level makes setLog4jLevel save the current level instead of
        // changing it.
        return createAncor(" --> PERSIST", "setLog4jLevel", logger.getName(), "PERSIST");
    }

    private String getLevel(final Logger logger) {
        // Bold marks loggers with their own config, as opposed to an inherited level.
        if (hasLevelSet(logger))
            return "<B>" + withColor(logger.getLevel()) + "</B>";
        return withColor(logger.getLevel());
    }

    private boolean hasLevelSet(final Logger logger) {
        final String logName = logger.getName();
        // The root logger (empty name) always counts as having no own level here.
        if (logName.length() == 0)
            return false;

        // does the LoggerContext have a LoggerConfig for this name, or is it missing
        final LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        // getLoggerConfig falls back to the nearest configured ancestor, so a matching name proves
        // an own config: with only "a.b" configured, "a.b.c" gets the "a.b" config and yields
        // false.
        final LoggerConfig logCfg = ctx.getConfiguration().getLoggerConfig(logName);
        return logName.equals(logCfg.getName());
    }

    private String withColor(final Level level) {
        // INFO is blue and WARN black, the other standard levels red; any non-standard level falls
        // through to magenta.
        switch (level.getStandardLevel()) {
        case OFF:
            return withColor("RED", level);
        case FATAL:
            return withColor("RED", level);
        case ERROR:
            return withColor("RED", level);
        case WARN:
            return withColor("BLACK", level);
        case INFO:
            return withColor("BLUE", level);
        case DEBUG:
            return withColor("RED", level);
        case TRACE:
            return withColor("RED", level);
        case ALL:
            return withColor("RED", level);
        }
        return withColor("MAGENTA", level);
    }

    private String withColor(final String color, final Level level) {
        return "<font color=" + color + ">" + level + "</font>";
    }

    /**
     * Escapes the name and bolds the parent's prefix: "x.y.Z" under parent "x.y" becomes
     * "<B>x.y</B>.Z"; an empty or null name shows as RootLogger.
     */
    private String getName(final Logger logger) {
        if (logger.getName() != null && logger.getName().length() > 0) {
            final String name = StringEscape.escape(logger.getName());
            final Logger parent = getParent(logger);
            if (parent != null) {
                final String parentName = StringEscape.escape(parent.getName());
                if (name.startsWith(parentName)) {
                    return "<B>" + parentName + "</B>" + name.substring(parentName.length());
                }
            }
            return name;
        }
        return ROOT_LOGGER;
    }

    private static String createAncor(final Logger logger, final Level level) {
        // Both the link text and the second parameter are the level's name, which setLog4jLevel
        // parses.
        return createAncor("" + level, "setLog4jLevel", logger.getName(), "" + level);
    }

    /**
     * Builds a link whose query names the operation and passes two String parameters; "%2B" is an
     * encoded '+'. Only param1 is escaped, and a null param1 is appended as the text "null".
     */
    private static String createAncor(final String linkName, final String method, final String param1, final String param2) {
        final StringBuilder ancor = new StringBuilder();
        ancor.append("<a href=\"action=").append(method);
        ancor.append("?action=").append(method);
        ancor.append("&p1%2Bjava.lang.String=").append(param1 != null ? StringEscape.escape(param1) : null);
        ancor.append("&p2%2Bjava.lang.String=").append(param2);
        ancor.append("\" >");

        ancor.append(linkName).append("</a>");

        return ancor.toString();
    }

    /**
     * The level argument picks one of three modes: null or empty resets to the parent, PERSIST
     * saves the current level once, and any other text sets that level.
     */
    @Override
    @DisplayName("set Log4j Level")
    public String setLog4jLevel(final String loggerName, final String levelName) {
        // Both null and empty names address the root logger.
        final boolean isRootLogger = loggerName == null || loggerName.length() == 0;
        final StringBuilder html = new StringBuilder();

        try {

            if (levelName == null || levelName.isEmpty()) {
                // reset to parent
                if (isRootLogger) {
                    html.append(ROOT_LOGGER).append(": cannot reset to parent!");
                } else {
                    final LoggerContext context = (LoggerContext) LogManager.getContext(false);
                    final Configuration configuration = context.getConfiguration();
                    // Removing the logger's own config and updating the loggers makes it inherit
                    // from its nearest configured ancestor.
                    configuration.removeLogger(loggerName);
                    context.updateLoggers();

                    // Looked up after the removal, so the reported parent reflects the new
                    // hierarchy.
                    final Logger parent = getParent(LogManager.getLogger(loggerName));
                    log.info("setLog4jLevel(): set logger " + loggerName + " to parent " + parent);
                    html.append("logger ").append(StringEscape.escape(loggerName)).append(" set to parent: ");
                    if (parent.getName() == null || parent.getName().length() == 0) {
                        html.append(ROOT_LOGGER);
                    }
                    html.append(parent.toString());
                }

            } else if (levelName.equals(PERSIST)) {

                // Persisting records the logger's current effective level; it does not change it.
                html.append("persist once: ");
                final Level level;
                if (isRootLogger) {
                    level = LogManager.getRootLogger().getLevel();
                    html.append(ROOT_LOGGER);
                } else {
                    level = LogManager.getLogger(loggerName).getLevel();
                    html.append("logger ").append(StringEscape.escape(loggerName));
                }
                // Writes the whole map, so the file holds every entry persisted since start; a
                // null name is stored under the RootLogger key.
                persistOnce(loggerName, level);
                html.append(" with level ").append(level).append(" at  file ");
                html.append(onceOnlyPersistenceFile);

            } else {
                // set to specified level
                final Level level = Level.toLevel(levelName);

                if (isRootLogger) {
                    // Configurator changes the running configuration directly; the change is lost
                    // on restart unless persisted.
                    Configurator.setRootLevel(level);
                    log.info("setLog4jLevel(): set RootLogger to level " + level);
                    html.append(ROOT_LOGGER);
                } else {
                    Configurator.setLevel(loggerName, level);
                    log.info("setLog4jLevel(): set logger " + loggerName + " to level " + level);
                    html.append("logger ").append(StringEscape.escape(loggerName));
                }

                html.append(" set to level ").append(level);
            }

            // log4j2 specific
            Server.reregisterMBeansAfterReconfigure();

        } catch (final Exception e) {
            // Any failure, including parse or configuration errors, is returned as HTML stack
            // trace text.
            return JmxHelper.stackTraceAsString(e);
        }

        return html.toString();
    }

    //------------------------------------------------------------

    private static final String PERSIST = "PERSIST";

    /**
     * Maps logger name to level text. It is filled from the file during construction, then
     * cleared, then added to by persistOnce.
     */
    private final Properties persistMap = new Properties();
    /**
     * Read at construction and deleted right after, so a persisted level survives only one
     * restart.
     */
    private final File onceOnlyPersistenceFile = new File(PathInfo.tmp.getPath(), "OnceOnlyPersistence.properties");

    private void persistOnce(final String loggerName, final Level level) {
        final String name = loggerName != null ? loggerName : ROOT_LOGGER;
        log.info("persist logger: " + name + "=" + level);
        persistMap.put(name, level.toString());

        try {
            // Creates the directory first, since the temporary path may not exist yet.
            onceOnlyPersistenceFile.getParentFile().mkdirs();
            final FileOutputStream fos = new FileOutputStream(onceOnlyPersistenceFile);
            persistMap.store(fos, "");
            fos.close();
        } catch (final IOException e) {
            // A write failure is only logged; the entry stays in persistMap, so the table still
            // shows PERSISTED.
            log.error("General Error Exception: ", e);
        }
    }

    private void restoreOnceOnlyPersistence() {
        // With no readable file the method returns early, so nothing is reregistered or deleted.
        if (!onceOnlyPersistenceFile.canRead())
            return;
        try {
            final FileInputStream fis = new FileInputStream(onceOnlyPersistenceFile);
            persistMap.load(fis);
            fis.close();

            for (final Map.Entry<Object, Object> entry : persistMap.entrySet()) {
                final String name = (String) entry.getKey();
                final Level level = Level.toLevel((String) entry.getValue());
                // The RootLogger key needs setRootLevel; every other key is a logger name for
                // setLevel.
                if (name.equals(ROOT_LOGGER)) {
                    Configurator.setRootLevel(level);
                } else {
                    Configurator.setLevel(name, level);
                }
                log.info("restored logger: " + name + "=" + level);
            }

        } catch (final IOException e) {
            log.error("General Error Exception: ", e);
        }
        // log4j2 specific
        Server.reregisterMBeansAfterReconfigure();

        // delete and clear
        onceOnlyPersistenceFile.delete();
        // Together with deleting the file, clearing makes the persistence once-only: a later start
        // without a new PERSIST restores nothing, and no restored entry appears as PERSISTED.
        persistMap.clear();
    }

    //------------------------------------------------------------

    @Override
    public String listLog(final String filter, final String index) {
        // Catches Errors too, so even a stack overflow or out-of-memory during rendering comes
        // back as HTML.
        try {
            return listLogfile(filter, index);
        } catch (final Exception e) {
            return stackTraceAsString(e);
        } catch (final Error e) {
            return stackTraceAsString(e);
        }
    }

    public String listLogfile(final String filter, final String index) {
        final LoggerContext logContext = (LoggerContext) LogManager.getContext(false);
        final Configuration config = logContext.getConfiguration();
        // Only an appender named ROOT_CAT is considered; its file name is the base for the indexed
        // rollover files.
        final Appender rootAppender = config.getAppender("ROOT_CAT");

        final StringBuilder sb = new StringBuilder(20000);
        if (rootAppender instanceof RollingFileAppender) {
            final RollingFileAppender rootCat = (RollingFileAppender) rootAppender;
            final String filename = rootCat.getFileName();

            // A non-empty index selects a rolled file by numeric suffix, such as base name plus
            // ".2".
            final String ext = (index != null && !index.isEmpty()) ? "." + index : "";

            final File file = new File(filename + ext);

            // Neighbour links step by one: index "2" links before to "3" and after to "1"; no
            // index links to "1" and "". A non-numeric index makes Integer.valueOf throw, which
            // listLog catches.
            final String prevIdx = (index != null && !index.isEmpty()) ? String.valueOf(Integer.valueOf(index) + 1) : "1";
            String pastIdx = (index != null && !index.isEmpty()) ? String.valueOf(Integer.valueOf(index) - 1) : "";

            // Index "1" would step after to "0", which is mapped to "" so the link opens the
            // current, unsuffixed file.
            if (pastIdx.equals("0"))
                pastIdx = "";

            sb.append("<br>");
            sb.append("<table border=\"0\" width=\"100%\">");
            sb.append("<tr>");
            sb.append("<td align=\"left\">");
            appendAncor2(sb, "File before", "listLog", filter, prevIdx);
            sb.append("</td>");
            sb.append("<td align=\"right\">");
            appendAncor2(sb, "File after", "listLog", filter, pastIdx);
            sb.append("</td>");
            sb.append("</tr>");
            sb.append("</table>");
            sb.append("<br>");
            sb.append("<br>");

            try {
                readLogfile(file, sb, filter);

                // Only the default view, with no filter and no index, also appends the stderr file
                // and the heap dump list.
                if (filter == null && index == null) {
                    // The stderr file is resolved through a parent log directory relative to the
                    // data path.
                    final File errConsole = new File(PathInfo.data.getPath(), "/../log/DATASTORAGE_stderr");
                    if (errConsole.exists()) {
                        readStderr(errConsole, sb);
                    } else {
                        sb.append("<br>console ").append(errConsole.getPath()).append(" does not exist<br>");
                    }

                    readHeapdumps(sb);
                }

            } catch (final FileNotFoundException e) {
                return stackTraceAsString(e);
            } catch (final IOException e) {
                return stackTraceAsString(e);
            } catch (final RuntimeException e) {
                return stackTraceAsString(e);
            } catch (final Error e) {
                return stackTraceAsString(e);
            }
        } else {
            sb.append("listLogfile() not yet supports ").append(rootAppender.getClass().getName());
        }

        log.info("listLogfile() returned " + sb.length() + " bytes");
        return sb.toString();
    }

    /**
     * The exception text is escaped and bolded, followed by one line per stack frame.
     */
    public static String stackTraceAsString(final Throwable e) {
        final StringBuilder html = new StringBuilder();
        html.append("<br>caught exception:<br><b>" + StringEscape.escape(String.valueOf(e)) + "</b><br>");

        for (final StackTraceElement ste : e.getStackTrace()) {
            html.append(ste.toString()).append("<br>");
        }

        return html.toString();
    }

    /**
     * Lines starting with '2' are treated as entry headers and all others as continuation lines of
     * the latest matching header. It keeps the newest 100 FATAL, 100 ERROR, 50 WARN and 30 other
     * matching entries, plus the first header, sorts them by line number and prints them with gap
     * markers.
     */
    private static void readLogfile(final File file, final StringBuilder sb, final String filter) throws IOException {
        sb.append("<B><FONT SIZE=+1 >" + file + "</FONT></B><BR>");
        if (filter != null) {
            sb.append("<B>(filter = '" + StringEscape.escape(filter) + "')</B><BR>");
        }
        final FileReader fr = new FileReader(file);
        final LineNumberReader in = new LineNumberReader(fr);

        final List<LogItem> fatalLogs = new ArrayList<JMXInfoMBeanImpl.LogItem>();
        final List<LogItem> errorLogs = new ArrayList<JMXInfoMBeanImpl.LogItem>();
        final List<LogItem> warnLogs = new ArrayList<JMXInfoMBeanImpl.LogItem>();
        final ArrayList<LogItem> logs = new ArrayList<JMXInfoMBeanImpl.LogItem>();

        int fatalCounter = 0;
        int errorCounter = 0;
        int warnCounter = 0;

        String s;
        String firstLine = null;
        LogItem currentItem = null;

        while ((s = in.readLine()) != null) {
            // cut off heading from console / stderr
            if (s.length() > 0 && s.charAt(0) == '2') { // yes, this relies more or less at least on our year 2000! ;-)

                // filter log items
                if (firstLine == null) {
                    firstLine = s;
                }

                if (match(s, filter)) {
                    // Escaping '<' stops log text from being read as markup.
                    s = s.replace("<", "&lt;");

                    // Severity is decided by the first word found, in the order FATAL, ERROR,
                    // WARN, anywhere in the line; a line holding both ERROR and WARN counts as
                    // ERROR.
                    if (s.indexOf("FATAL") >= 0) {
                        fatalCounter++;
                        s = s.replace("FATAL", "<FONT SIZE=+1 COLOR=MAGENTA> FATAL </FONT>");
                        currentItem = new LogItem(LogItem.FATAL, in.getLineNumber(), s);
                        fatalLogs.add(currentItem);
                        // When a list is full the oldest entry is dropped, while the counter still
                        // counts every occurrence.
                        if (fatalLogs.size() > 100) {
                            fatalLogs.remove(0);
                        }
                        continue;
                    } else if (s.indexOf("ERROR") >= 0) {
                        errorCounter++;
                        s = s.replace("ERROR", "<FONT  COLOR=RED> ERROR </FONT>");
                        currentItem = new LogItem(LogItem.ERROR, in.getLineNumber(), s);
                        errorLogs.add(currentItem);
                        if (errorLogs.size() > 100) {
                            errorLogs.remove(0);
                        }
                        continue;
                    } else if (s.indexOf("WARN") >= 0) {
                        warnCounter++;
                        s = s.replace("WARN", "<FONT COLOR=ORANGE> WARN </FONT>");
                        currentItem = new LogItem(LogItem.WARN, in.getLineNumber(), s);
                        warnLogs.add(currentItem);
                        if (warnLogs.size() > 50) {
                            warnLogs.remove(0);
                        }
                        continue;
                    } else {
                        currentItem = new LogItem(LogItem.INFO, in.getLineNumber(), s);
                        logs.add(currentItem);
                        if (logs.size() > 30) {
                            logs.remove(0);
                        }
                        continue;
                    }
                } else {
                    // A header that fails the filter clears currentItem, so its continuation lines
                    // are dropped too.
                    currentItem = null;
                }
            } else {
                // Continuation lines ending in '>' are skipped; the others are escaped and
                // attached to the latest kept entry.
                if (currentItem != null && !s.endsWith(">")) {
                    if (currentItem.sublines == null) {
                        currentItem.sublines = new ArrayList<String>();
                    }
                    currentItem.sublines.add(s.replace("<", "&lt;"));
                }
            }
        }
        in.close();

        sb.append("<B><FONT COLOR=MAGENTA> " + fatalCounter + " FATALs</FONT> - <FONT COLOR=RED>" + errorCounter
                + " ERRORs</FONT> - <FONT COLOR=ORANGE>" + warnCounter + " WARNs</FONT></B><BR>");
        // getLineNumber still returns the count of lines read after close, giving the file's total
        // line count.
        sb.append("Bytes ").append(file.length()).append(" number of lines = " + in.getLineNumber() + "</B><BR>");

        // Added with line number 1 so the file's first entry is always at the top.
        logs.add(new LogItem(LogItem.INFO, 1, firstLine));
        logs.addAll(fatalLogs);
        logs.addAll(errorLogs);
        logs.addAll(warnLogs);

        // sort log entries
        Collections.sort(logs, new Comparator<JMXInfoMBeanImpl.LogItem>() {
            @Override
            public int compare(final LogItem o1, final LogItem o2) {
                // Line numbers are positive and bounded by the file, so the difference gives
                // ascending order.
                return o1.line - o2.line;
            }
        });

        // add log entries
        int prevLine = 0;
        for (final LogItem lg : logs) {
            if (lg.line > (prevLine + 2)) {
                sb.append("<FONT COLOR=GRAY>. . . skipped " + (lg.line - prevLine - 1) + " lines between "
                        + (prevLine + 1) + " . . . " + (lg.line - 1) + " </FONT><BR>");
            } else if (lg.line > (prevLine + 1)) {
                sb.append("<FONT COLOR=GRAY>... skipped line " + (prevLine + 1) + "</FONT><BR>");
            }
            sb.append(lg.text).append("<BR>");
            if (lg.sublines != null) {
                for (final String sl : lg.sublines) {
                    sb.append("&nbsp;&nbsp;").append(sl).append("<BR>");
                }
                // Continuation lines use up line numbers: an entry at 20 with 3 sublines moves
                // prevLine to 23.
                prevLine = lg.line + lg.sublines.size();
            } else {
                prevLine = lg.line;
            }
        }

        // append date / time

        sb.append("<BR><B>__________________________<BR>").append(formatTime(System.currentTimeMillis())).append("</B>");
    }

    /**
     * A null or empty filter keeps every line. A filter starting with '.' is a regular expression
     * that must match the whole line, such as ".*timeout.*". Any other filter is a substring that
     * must occur at an index greater than 0.
     */
    private static boolean match(final String s, final String filter) {
        if (filter == null || filter.isEmpty())
            return true;
        if (filter.charAt(0) == '.') {
            return s.matches(filter);
        }
        return s.indexOf(filter) > 0;
    }

    /**
     * Holds one kept entry: its header's line number, its escaped and coloured text, and its
     * continuation lines.
     */
    private static class LogItem {

        static final String FATAL = "FATAL";
        static final String ERROR = "ERROR";
        static final String WARN = "WARN";
        static final String INFO = "INFO";

        final int line;
        final String text;
        /**
         * Stays null until the first continuation line arrives, which readLogfile checks before
         * printing.
         */
        List<String> sublines;

        public LogItem(final String type, final int line, final String text) {
            this.line = line;
            this.text = text;
        }
    }

    private static void readStderr(final File file, final StringBuilder sb) throws IOException {
        sb.append("<BR>");
        // The buffer is sized from the file length in bytes, with one extra slot.
        final int maxChars = (int) file.length();
        final FileReader fr = new FileReader(file);
        final char[] cbuf = new char[maxChars + 1];
        fr.read(cbuf, 0, maxChars);
        fr.close();
        String s = new String(cbuf);

        // Newlines become line breaks and every "Exception" is highlighted, so stack traces stand
        // out.
        s = s.replaceAll("\n", "<BR>");
        s = s.replaceAll("Exception", "<FONT SIZE=+1 COLOR=MAGENTA> Exception </FONT>");

        final long ftime = file.lastModified();
        // A heading names the file's canonical path and last modification time ahead of its
        // content.
        sb.append("<B>" + file.getCanonicalPath() + " from " + formatTime(ftime) + ":<BR></B>" + s);
    }

    private void readHeapdumps(final StringBuilder sb) throws IOException {
        final File heapDir = new File("/mnt/rds/HeapDumps");
        // Only .hprof files are listed; listFiles returns null when the directory is missing or
        // unreadable, which ends the method.
        final File[] heapDumps = heapDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(final File dir, final String name) {
                if (name.endsWith(".hprof"))
                    return true;
                return false;
            }
        });

        if (heapDumps == null)
            return;

        sb.append("<BR><B>__________________________</B><BR>");
        sb.append("HeapDumps<BR>");

        Arrays.sort(heapDumps, new Comparator<File>() {
            @Override
            public int compare(final File o1, final File o2) {
                // Newest first; the difference is taken in seconds before the cast to int.
                return (int) ((o2.lastModified() - o1.lastModified()) / 1000);
            }
        });

        // Seven days in milliseconds is 604,800,000, so this marks one week before this bean was
        // built.
        final long oneWeekBeforeStart = startTime - 7 * 24 * 60 * 60 * 1000L;

        for (final File file : heapDumps) {
            final long ftime = file.lastModified();

            // Dumps written after start are shown large in magenta, those within the prior week in
            // bold, and older ones small in gray. Sizes are decimal megabytes: 2,500,000,000 bytes
            // shows as 2500.
            if (ftime > startTime) {
                sb.append("<B><FONT SIZE=+1 COLOR=MAGENTA>" + file.getCanonicalPath() + " . . . from " + formatTime(ftime)
                        + " . . .  " + (file.length() / (1000 * 1000)) + " MBytes</FONT></B><BR>");
            } else if (ftime > oneWeekBeforeStart) {
                sb.append("<B>" + file.getCanonicalPath() + " . . . from " + formatTime(ftime) + " . . .  "
                        + (file.length() / (1000 * 1000)) + " MBytes</FONT></B><BR>");
            } else {

                sb.append("<B><FONT SIZE=-1 COLOR=GRAY>" + file.getCanonicalPath() + " . . . from " + formatTime(ftime)
                        + " . . .  " + (file.length() / (1000 * 1000)) + " MBytes</FONT></B><BR>");
            }
        }

    }

    /**
     * Like createAncor, but a null filter leaves p1 empty and the link is wrapped in a table cell;
     * an empty index gives an empty p2, which listLogfile reads as the current file.
     */
    private static void appendAncor2(final StringBuilder html, final String linkName, final String method, final String filter,
            final String index) {
        final StringBuilder ancor = new StringBuilder();
        ancor.append("<a href=\"action=").append(method);
        ancor.append("?action=").append(method);
        ancor.append("&p1%2Bjava.lang.String=");
        if (filter != null) {
            ancor.append(StringEscape.escape(filter));
        }
        ancor.append("&p2%2Bjava.lang.String=").append(index);
        ancor.append("\" >");

        ancor.append(linkName).append("</a>");

        html.append("<TD>").append(ancor.toString()).append("</TD>");
    }

    @Override
    public ObjectName preRegister(final MBeanServer server, ObjectName on) throws Exception {
        // Supplies the default name when the bean is registered without one.
        if (on == null) {
            on = new ObjectName("CACS:name=AppStarter");
        }

        return on;
    }

    @Override
    public void postRegister(final Boolean registrationDone) {
    }

    @Override
    public void preDeregister() throws Exception {
    }

    @Override
    public void postDeregister() {
    }

    @Override
    public void shutdown() {
        // Calls run directly, so the shutdown work runs on the JMX caller's thread and the call
        // returns only when it is done.
        final ShutdownThread st = new ShutdownThread();
        st.run();
    }
}
