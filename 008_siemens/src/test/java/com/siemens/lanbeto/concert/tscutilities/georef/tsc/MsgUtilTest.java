/*
 * Starts the HTTP front end on a free port and checks the message queue that MsgUtil writes to
 * with sendMsg and reads from with pollMsg. A message is put from a sender to a named receiver,
 * and a poll returns the message texts queued for that receiver. A poll that finds nothing waits
 * until something for its own receiver arrives. The port is handed to the front end through a
 * system property that is read when the properties are reloaded, so the steps in start must keep
 * their order.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.tsc.http.web.system.TSCFrontendService;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job: the georef editors' messages go through the HTTP front end as MsgUtil puts and polls them.
 */
public class MsgUtilTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the operating system pick a free port; the try block closes the socket again
        // so that the front end can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set before the reload, because the front end reads its port from the reloaded dynamic
        // properties.
        System.setProperty("DynProp_TscServer_TscFrontend_httpPort", String.valueOf(port));
        DynamicProperties.reloadDynamicProperties("TscServer.properties");
        // initialize comes before startup.
        TSCFrontendService.getInstance().initialize();
        TSCFrontendService.getInstance().startup();
    }

    @AfterClass
    public static void stop() {
        TSCFrontendService.getInstance().shutdown();
        // The override is cleared and the properties reloaded, so later code in the same VM sees
        // the port from the properties file again.
        System.clearProperty("DynProp_TscServer_TscFrontend_httpPort");
        DynamicProperties.reloadDynamicProperties("TscServer.properties");
    }

    @Test
    public void aPollTakesTheMessagesPutForItsReceiver() throws Exception {
        // Sender GisMain puts a one-element JSON array for receiver GisGeoRefRoad-1.
        MsgUtil.sendMsg("localhost", port, "GisMain", "GisGeoRefRoad-1", MAPPER.createArrayNode().add("georef 1"));
        // The poll returns the queued texts as a list, here just the one message.
        assertEquals(Arrays.asList("georef 1"), MsgUtil.pollMsg("localhost", port, "GisGeoRefRoad-1"));

        // a waiting poll answers as soon as a message is put for its receiver
        CompletableFuture<List<String>> poll = CompletableFuture.supplyAsync(() -> MsgUtil.pollMsg("localhost", port, "GisGeoRefRoad-1"));
        // Gives the asynchronous poll time to start waiting; without this pause it could run after
        // both sends and return at once, and the waiting would go untested.
        Thread.sleep(500);
        // A message for a different receiver, which the waiting poll must neither return nor be
        // woken by.
        MsgUtil.sendMsg("localhost", port, "GisMain", "GisGeoRefRoad-2", MAPPER.createArrayNode().add("georef 2"));
        MsgUtil.sendMsg("localhost", port, "GisMain", "GisGeoRefRoad-1", MAPPER.createArrayNode().add("georef 3"));
        // The five-second bound makes a poll that never answers fail the test instead of hanging
        // it.
        assertEquals(Arrays.asList("georef 3"), poll.get(5, TimeUnit.SECONDS));
    }
}
