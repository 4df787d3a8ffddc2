/*
 * Starts the service GUI servers through their starter components against a private RMI registry,
 * then acts as a remote client. The registry port reaches the starters through a system property,
 * and they bind only when RuntimeEnvironment is Service. The client reads the state and memory
 * figures, follows the log buffer by position, calls an unknown menu and sets a logger level.
 * tearDown clears both properties and unexports the registry so the port is free again.
 */
package com.siemens.lanbeto.concert.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.LoggerInfo;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.junit.After;
import org.junit.Test;

/**
 * The service GUI servers as an RMI client sees them: state, log events, menus and log levels.
 */
public class ServiceGuiServerTest
{
    private Registry registry;

    @After
    public void tearDown() throws Exception
    {
        System.clearProperty("RuntimeEnvironment");
        System.clearProperty("com.siemens.lanbeto.concert.registryPort");
        UnicastRemoteObject.unexportObject(registry, true);
    }

    private static void start(Class<?> cls) throws Exception
    {
        // Builds the component from its class as the AppStarter config does, then runs init and
        // startup in that order.
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent(cls.getSimpleName(), cls.getName());
        AppStarterComponent component = cfg.getComponent();
        component.init(cfg);
        component.startup(1);
    }

    @Test
    public void clientReadsStateLogEventsAndMenusAndSetsALevel() throws Exception
    {
        int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        // The registry runs on a free port, so the test neither depends on nor disturbs a registry
        // on the default port.
        registry = LocateRegistry.createRegistry(port);
        System.setProperty("com.siemens.lanbeto.concert.registryPort", Integer.toString(port));

        start(ServiceGuiServerStarter.class);
        // Without RuntimeEnvironment=Service the starter must bind nothing.
        assertEquals("binds only when running as a service", 0, registry.list().length);

        System.setProperty("RuntimeEnvironment", "Service");
        start(ServiceGuiServerStarter.class);
        start(ServiceGuiOCPI1ServerStarter.class);
        assertEquals("[ServiceGuiOCPI1Server, ServiceGuiServer]", sorted(registry.list()));

        ServiceGuiServerIF server = (ServiceGuiServerIF) LocateRegistry.getRegistry(port).lookup("ServiceGuiServer");
        assertNotNull(server.getConcertState());
        assertTrue(server.getMemoryFree() <= server.getMemoryTotal());

        // The read from Integer.MAX_VALUE is used only for its position. The later read from there
        // must return just the events logged after it.
        int pos = server.getLogEvents(Integer.MAX_VALUE, 1).pos;
        LogManager.getLogger("ServiceGuiServerTest").warn("event for the service gui");
        ServiceGuiServerIF.LogEvents events = server.getLogEvents(pos, 1000);
        // Exactly one event is logged after pos, so the position moves by one, and entry 0 is that
        // event with its level as text.
        assertEquals(pos + 1, events.pos);
        assertEquals("event for the service gui", events.entries[0].message);
        assertEquals("WARN", events.entries[0].level);

        assertNotNull(server.getMenuNames());
        // An unknown menu answers with a message instead of throwing.
        assertEquals("Menu NoSuchMenu not found", server.callMenuAction("NoSuchMenu", "x", 0, ""));

        // A logger that did not exist before must show up in getLoggers with the level just set.
        server.setLevel("com.example.servicegui", Level.DEBUG);
        LoggerInfo set = null;
        for (LoggerInfo info : server.getLoggers())
        {
            if ("com.example.servicegui".equals(info.getName()))
            {
                set = info;
            }
        }
        assertNotNull(set);
        assertEquals(Level.DEBUG, set.getLevel());
    }

    private static String sorted(String[] names)
    {
        Arrays.sort(names);
        return Arrays.toString(names);
    }
}
