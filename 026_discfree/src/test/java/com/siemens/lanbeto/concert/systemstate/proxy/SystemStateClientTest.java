/*
 * Checks both outcomes of SystemStateClient against a local SystemStateService. First, a report
 * arrives and is accepted. Second, a call made after the service is stopped must return false and
 * clear the connected flag.
 */
package com.siemens.lanbeto.concert.systemstate.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.systemstate.webservice.DiscInfo;
import com.siemens.lanbeto.concert.systemstate.webservice.DiscInfoArray;
import com.siemens.lanbeto.concert.systemstate.webservice.SystemStateService;

import org.junit.Test;

public class SystemStateClientTest
{
    @Test
    public void reportReachesTheServiceAndNoServiceMeansNotConnected() throws Exception
    {
        SystemStateService service = new SystemStateService(0, "/systemstate");
        String url = "http://localhost:" + service.getPort() + "/systemstate";
        DiscInfoArray discs = new DiscInfoArray();
        DiscInfo di = new DiscInfo();
        di.setPartition("C:");
        di.setOccupancy(42);
        discs.getValue().add(di);
        try
        {
            System.setProperty(SystemStateClient.URL_PROPERTY, url);
            SystemStateClient client = new SystemStateClient();
            // The space and the ampersand test URL encoding: the service must get "host a&b" back
            // intact, as the report text below shows.
            assertTrue(client.setDiscInfo("host a&b", discs, 90));
            assertTrue(client.isConnected());
            assertEquals("host host a&b, poll cycle 90 s: C: 42%", service.getReports().get(0).toString());

            service.stop();
            // This is the same client object, so the connected flag that was true before must be
            // reset by this failing call.
            assertFalse(client.setDiscInfo("host a&b", discs, 90));
            assertFalse(client.isConnected());
        }
        finally
        {
            System.clearProperty(SystemStateClient.URL_PROPERTY);
            // This runs even after the stop above, so stop is called twice on the normal path.
            service.stop();
        }
    }
}
