/*
 * Tests LogConfigurator on config files written into a temporary root. main.properties names
 * root.properties as the root file and levels.properties as an additional file, which sets the
 * test logger to warn. The test logs and checks the file, lowers the level to info by rewriting
 * that file and calling onEvent, and then routes System.out through System2Log4JProxy. tearDown
 * shuts the configurator down, restores the root property and reconfigures log4j so that later
 * tests get their usual logging.
 */
package com.siemens.lanbeto.concert.framework.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LogConfigurator applies a log4j2 properties set (root file plus additional files) from the cfg
 * folder of a temporary root and applies it again on a change; System2Log4JProxy logs System.out.
 */
public class LogConfiguratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Read when the test object is built, before setUp changes the property.
     */
    private final String oldRoot = System.getProperty("application.rootpath");
    private File log;
    private File levels;

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Before
    public void setUp() throws Exception {
        File cfg = tmp.newFolder("cfg", "log4j");
        log = new File(tmp.getRoot(), "test.log");
        levels = new File(cfg, "levels.properties");
        // Paths are relative to the root's cfg folder: log4j/root.properties means
        // cfg/log4j/root.properties.
        write(new File(cfg, "main.properties"), "InitLoggerProvider.RootConfigFile=log4j/root.properties\n"
                + "InitLoggerProvider.AddConfigFileCount=2\nInitLoggerProvider.AddConfigFile.1=log4j/levels.properties\n");
        // Backslashes become slashes because a backslash is an escape character in properties
        // files.
        write(new File(cfg, "root.properties"), "appender.file.type=File\nappender.file.name=FILE\n"
                + "appender.file.fileName=" + log.getPath().replace('\\', '/') + "\n"
                + "appender.file.layout.type=PatternLayout\nappender.file.layout.pattern=%-5level %c %m%n\n"
                + "rootLogger.level=info\nrootLogger.appenderRef.file.ref=FILE\n");
        // logger.t.name matches the logger name used in the test; warn hides its info messages at
        // first.
        write(levels, "logger.t.name=LogConfiguratorTest\nlogger.t.level=warn\n");
        System.setProperty("application.rootpath", tmp.getRoot().getPath());
    }

    @After
    public void tearDown() {
        LogConfigurator.getInstance().shutdown();
        System.setProperty("application.rootpath", oldRoot);
        ((LoggerContext) LogManager.getContext(false)).reconfigure();
    }

    private String logText() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void theFilesAreAppliedAndAppliedAgainWhenTheyChange() throws Exception {
        // The path handed in is relative to cfg, like the paths inside the file.
        LogConfigurator.getInstance().initialize("log4j/main.properties");
        Logger logger = LoggerFactory.getLogger("LogConfiguratorTest");
        logger.info("first info");
        logger.warn("first warn");
        // The info message is below warn, so it never reaches the file.
        assertFalse(logText().contains("first info"));
        // %-5level pads WARN to five characters, hence the two spaces before the logger name.
        assertTrue(logText().contains("WARN  LogConfiguratorTest first warn"));

        write(levels, "logger.t.name=LogConfiguratorTest\nlogger.t.level=info\n");
        // onEvent is called directly to apply the changed files again, without waiting for any
        // change notice.
        LogConfigurator.getInstance().onEvent(null);
        logger.info("second info");
        assertTrue(logText().contains("INFO  LogConfiguratorTest second info"));

        // System.out is saved because init replaces it; the finally block puts it back even when
        // an assertion fails.
        PrintStream out = System.out;
        try {
            System2Log4JProxy.init(LoggerFactory.getLogger("STDOUT"), LoggerFactory.getLogger("STDERR"));
            System.out.println("printed line");
        } finally {
            System.setOut(out);
        }
        // Lines printed to System.out land in the file at INFO under the STDOUT logger.
        assertTrue(logText().contains("INFO  STDOUT printed line"));
    }
}
