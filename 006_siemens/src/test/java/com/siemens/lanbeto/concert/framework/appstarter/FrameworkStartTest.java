/*
 * Drives framework startup and shutdown end to end in one temporary application root.
 * FrameworkAppstarter starts first, then LastStartupComponent, and both shut down in reverse
 * order. After each step the test checks the ProcessState marker files in tmp, the state reported
 * by ServiceGuiServerImpl, the messages in data/Concert/bema and the answer on the readiness port.
 * The test relies on process-wide state, so it is skipped when startup has already finished in
 * this VM.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.service.ServiceGuiServerIF.ConcertState;
import com.siemens.lanbeto.concert.framework.service.ServiceGuiServerImpl;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;

/**
 * FrameworkAppstarter and LastStartupComponent as the start config runs them: root paths, Bema
 * start and stop messages, the process state files and the readiness answer.
 */
public class FrameworkStartTest
{
    @Rule
    public TestRoot root = new TestRoot();

    private List<String> bemaMessages() throws Exception
    {
        // Collects the contents of every file in the bema folder, or an empty list when the folder
        // does not exist yet. listFiles has no fixed order, so the assertions only count messages
        // or search them.
        List<String> texts = new ArrayList<>();
        File[] files = new File(root.root, "data/Concert/bema").listFiles();
        for (File file : files == null ? new File[0] : files)
        {
            texts.add(new String(Files.readAllBytes(file.toPath())));
        }
        return texts;
    }

    @Test
    public void startAndShutdownGoThroughTheReadinessStates() throws Exception
    {
        Assume.assumeFalse("startup already finished in this VM", LastStartupComponent.isStartupFinished());
        int readinessPort = TestRoot.freePort();
        // Set as a GLOBAL key before the framework starts, so the readiness server started later
        // listens on this port.
        root.setGlobal("HealthCheckK8s.port", Integer.toString(readinessPort));
        ServiceGuiServerImpl serviceGui = new ServiceGuiServerImpl();

        AppStarterComponent framework = TestRoot.component(FrameworkAppstarter.class, "GCInterval", "0");
        // Creating and initialising the component already derives data.rootpath from
        // application.rootpath, which TestRoot points at the temporary folder.
        assertEquals(root.root.getPath() + "/data", System.getProperty("data.rootpath"));
        framework.startup(1);
        AppStarterComponent last = TestRoot.component(LastStartupComponent.class);
        File tmp = new File(root.root, "tmp");
        assertTrue(new File(tmp, "ProcessState.Starting").exists());
        assertEquals(ConcertState.STARTING, serviceGui.getConcertState());
        // While only the framework has started, nothing listens on the readiness port even after
        // the wait, which get reports as -1.
        Thread.sleep(2500);
        assertEquals("-1", TestRoot.get("http://localhost:" + readinessPort + "/"));
        List<String> messages = bemaMessages();
        assertEquals(1, messages.size());
        // Starting the framework writes exactly one message, and it carries TextId=1002.
        assertTrue(messages.get(0), messages.get(0).contains("TextId=1002"));

        last.startup(1);
        assertTrue(new File(tmp, "ProcessState.Running").exists());
        assertFalse(new File(tmp, "ProcessState.Starting").exists());
        assertEquals(ConcertState.RUNNING, serviceGui.getConcertState());
        String answer = "-1";
        // Polls up to 50 times at 100 ms, about five seconds, until something answers on the
        // readiness port.
        for (int i = 0; i < 50 && answer.equals("-1"); i++)
        {
            Thread.sleep(100);
            answer = TestRoot.get("http://localhost:" + readinessPort + "/");
        }
        assertTrue(answer, answer.startsWith("200 K8s Readiness Check"));

        // Shutdown runs in reverse start order. Afterwards a second bema message, with
        // TextId=1001, must have been written.
        last.shutdown(1);
        framework.shutdown(1);
        assertFalse(new File(tmp, "ProcessState.Running").exists());
        assertEquals(ConcertState.SHUTDOWN, serviceGui.getConcertState());
        assertEquals(2, bemaMessages().size());
        assertTrue(String.join("", bemaMessages()).contains("TextId=1001"));
    }
}
