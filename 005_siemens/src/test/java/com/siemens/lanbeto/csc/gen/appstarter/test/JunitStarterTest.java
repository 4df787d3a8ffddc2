/*
 * Runs JunitStarter as a component on two small JUnit 3 classes. One test asks for an html report
 * and polls up to 30 seconds for html/index.html, because the run completes after startup returns.
 * It then reads the per-class XML and expects two tests with one failure. The other test checks
 * that a class with only the no-argument constructor still runs, relying on shutdown to wait for
 * the runner.
 */
package com.siemens.lanbeto.csc.gen.appstarter.test;

import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JunitStarterTest {

    /** a JUnit 3 class for the starter to run: one passing, one failing test */
    public static class Sample extends junit.framework.TestCase {
        /**
         * The String constructor is the JUnit 3 form that lets a runner create one instance for
         * each named test method.
         */
        public Sample(String name) {
            super(name);
        }

        public void testPasses() {
        }

        public void testFails() {
            fail("meant to fail");
        }
    }

    /** a JUnit 3 class with only the no-argument constructor, which notes that its test ran */
    public static class NoNameSample extends junit.framework.TestCase {
        /**
         * The flag is static so the test can read it after the starter's own instance has run the
         * method. It is never reset, so it stays true once set.
         */
        static boolean ran;

        public void testRuns() {
            ran = true;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void runsTheNamedClassesAndWritesTheirReport() throws Exception {
        File report = tmp.newFolder("report");
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestJunitStarter", JunitStarter.class.getName());
        cfg.putParam("Output", "html");
        cfg.putParam("ShutdownOnDone", "false");
        cfg.putParam("ReportFolder", report.getAbsolutePath());
        cfg.putParam("Test1", Sample.class.getName());
        JunitStarter starter = new JunitStarter();
        starter.init(cfg);
        starter.startup(1);
        // The XML report is named TEST- followed by the class name and .xml. It is read only after
        // the html index exists, which is taken as the sign that the run is done.
        File xml = new File(report, "TEST-" + Sample.class.getName() + ".xml");
        File html = new File(report, "html/index.html");
        // The loop polls every 100 ms for at most 30 s; on timeout the assertTrue below fails.
        long end = System.currentTimeMillis() + 30000;
        while (!html.isFile() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(html.isFile());
        String result = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
        // Sample has two test methods and one of them fails, which gives tests=2 and failures=1.
        assertTrue(result, result.contains("tests=\"2\"") && result.contains("failures=\"1\""));
    }

    @Test
    public void runsAClassWithOnlyTheNoArgumentConstructor() throws Exception {
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestJunitStarter", JunitStarter.class.getName());
        cfg.putParam("ShutdownOnDone", "false");
        cfg.putParam("ReportFolder", tmp.newFolder("report").getAbsolutePath());
        cfg.putParam("Test1", NoNameSample.class.getName());
        JunitStarter starter = new JunitStarter();
        starter.init(cfg);
        starter.startup(1);
        starter.shutdown(1); // waits for the runner
        assertTrue(NoNameSample.ran);
    }
}
