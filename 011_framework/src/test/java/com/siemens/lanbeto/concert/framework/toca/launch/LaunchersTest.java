/*
 * Tests the three launchers by having each one start a small /bin/sh script instead of a real
 * viewer, then reading back the arguments the script received. setUp writes the script into a
 * fresh temporary folder and remembers the current application.rootpath. Each test then points one
 * launcher at the script, through a config file, the WebBrowser property or its first argument,
 * and calls its main. started() waits for the script's output file. tearDown clears WebBrowser and
 * puts the old root path back.
 */
package com.siemens.lanbeto.concert.framework.toca.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Browser, FireFoxPortable and ReportViewer start the program that their own setting names; here a
 * shell script that writes its arguments to a file.
 */
public class LaunchersTest {

    /**
     * A new folder for each test holds the script, its output file and any config, so no test sees
     * another's leftovers.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds application.rootpath from before the test so tearDown can restore it; null means it
     * was unset.
     */
    private String oldRoot;
    private File program;
    private File output;

    @Before
    public void setUp() throws Exception {
        // Skips these tests, rather than failing them, where no executable /bin/sh exists.
        assumeTrue(new File("/bin/sh").canExecute());
        oldRoot = System.getProperty("application.rootpath");
        output = new File(tmp.getRoot(), "args.txt");
        program = new File(tmp.getRoot(), "program.sh");
        // The loop prints each argument on its own line and sends the whole loop's output to one
        // file. The redirection creates the file before anything is written, so started() checks
        // for a non-empty file, not just an existing one.
        Files.write(program.toPath(), ("#!/bin/sh\nfor a in \"$@\"; do echo \"$a\"; done > '" + output + "'\n")
                .getBytes(StandardCharsets.UTF_8));
        // The launchers run the script path directly, so it must be executable; its first line
        // picks /bin/sh.
        program.setExecutable(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("WebBrowser");
        if (oldRoot != null) {
            System.setProperty("application.rootpath", oldRoot);
        }
    }

    /**
     * Polls every 50 ms for up to 10 s, because the script runs in its own process and the
     * launcher does not wait for it. The extra 100 ms lets the remaining lines land after the
     * first bytes appear. On timeout it still reads, so a missing file fails with
     * NoSuchFileException.
     */
    private List<String> started() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!(output.isFile() && output.length() > 0) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        return Files.readAllLines(output.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void browserStartsTheProgramOfBrowserConfigWithQuotedAddresses() throws Exception {
        File appRoot = tmp.newFolder("app");
        new File(appRoot, "cfg").mkdirs();
        Files.write(new File(appRoot, "cfg/BrowserConfig.properties").toPath(),
                ("browser.file=" + program.getPath() + "\n").getBytes(StandardCharsets.ISO_8859_1));
        System.setProperty("application.rootpath", appRoot.getPath());
        assertEquals(program.getPath(), Browser.getBrowserFile());

        Browser.main(new String[] { "http://localhost/a", " " });
        assertEquals(List.of("\"http://localhost/a\"", "\"about:blank\""), started());
    }

    @Test
    public void fireFoxPortableStartsTheWebBrowserProperty() throws Exception {
        System.setProperty("WebBrowser", program.getPath());
        FireFoxPortable.main(new String[] { "http://localhost/b" });
        // Unlike Browser, the address reaches the program as given, without added quotes.
        assertEquals(List.of("http://localhost/b"), started());
    }

    @Test
    public void reportViewerRunsItsFirstArgumentWithTheOthers() throws Exception {
        ReportViewer.main(new String[] { program.getPath(), "reports/day.pdf" });
        // The program is the first argument and does not appear in the output; the path comes back
        // with the platform separator.
        assertEquals(List.of("reports" + File.separator + "day.pdf"), started());
    }
}
