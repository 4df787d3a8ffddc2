/*
 * Starts DiscFree through AppStarter with the root/cfg/DiscFree.xml configuration. It checks that
 * the client takes its poll cycle from the global dynamic properties. A local SystemStateService
 * receives the report sent on shutdown. The property and the service URL are process-wide, so both
 * are restored afterwards.
 */
package com.siemens.lanbeto.concert.systemstate.discfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.systemstate.proxy.SystemStateClient;
import com.siemens.lanbeto.concert.systemstate.webservice.SystemStateService;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;

import org.junit.Test;

public class StartDiscFreeClientTest
{
    /**
     * The dynamic property key that the started client reads for its poll cycle, in seconds.
     */
    private static final String POLL_CYCLE = "diskFreeClient.pollCycle";

    @Test
    public void startConfigRunsTheClientWithThePollCycleOfTheGlobalProperties() throws Exception
    {
        SystemStateService service = new SystemStateService(0, "/systemstate");
        System.setProperty(SystemStateClient.URL_PROPERTY, "http://localhost:" + service.getPort() + "/systemstate");
        DynamicProperties props = DynamicProperties.getDynamicProperties();
        String pollCycle = props.getProperty(POLL_CYCLE);
        // This is set before startup, so the client uses 120 instead of its default.
        props.setProperty(POLL_CYCLE, "120");
        try (InputStream cfg = new FileInputStream("root/cfg/DiscFree.xml"))
        {
            AppStarter as = AppStarter.getInstance();
            assertTrue(as.startup(cfg, false, "normal", null));
            // stopping reports an empty disc list with the poll cycle in use
            assertTrue(as.shutdown(false));

            List<SystemStateService.Report> reports = service.getReports();
            // A single report shows that, within this test, only the shutdown report reached the
            // service.
            assertEquals(1, reports.size());
            // The client reports under the canonical name of the local machine.
            assertEquals(InetAddress.getLocalHost().getCanonicalHostName(), reports.get(0).host);
            assertEquals(120, reports.get(0).pollCycle);
            assertTrue(reports.get(0).discs.isEmpty());
        }
        finally
        {
            props.setProperty(POLL_CYCLE, pollCycle);
            System.clearProperty(SystemStateClient.URL_PROPERTY);
            service.stop();
        }
    }
}
