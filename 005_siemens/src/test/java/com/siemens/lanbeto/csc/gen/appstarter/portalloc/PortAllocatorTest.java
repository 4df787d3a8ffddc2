/*
 * Checks that PortAllocator picks a free port from its range and publishes it as the system
 * property named by PARAM_PORT_PARAM_NAME.
 */
package com.siemens.lanbeto.csc.gen.appstarter.portalloc;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.net.ServerSocket;

import org.junit.Test;

public class PortAllocatorTest {

    @Test
    public void setsTheFirstFreePortOfTheRange() throws Exception {
        // Binding port 0 gets a free port from the OS and keeps it open, so the range starts at a
        // port known to be taken. For example, if 50000 is taken, the range is 50000 to 50020 and
        // the chosen port must be 50001 to 50020.
        try (ServerSocket taken = new ServerSocket(0)) {
            int first = taken.getLocalPort();
            AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestPorts", PortAllocator.class.getName());
            cfg.putParam(PortAllocator.PARAM_PORT_PARAM_NAME, "PortAllocatorTest.port");
            cfg.putParam(PortAllocator.PARAM_MIN_PORT, Integer.toString(first));
            cfg.putParam(PortAllocator.PARAM_MAX_PORT, Integer.toString(first + 20));
            new PortAllocator().init(cfg);
            int chosen = Integer.parseInt(System.getProperty("PortAllocatorTest.port"));
            // the taken first port is skipped; the chosen one binds
            new ServerSocket(chosen).close();
            assertEquals(true, chosen > first && chosen <= first + 20);
        }
    }
}
