/*
 * Tests InvokeAPI against a live IPC registry inside the same JVM. startRegistry picks a free
 * port, publishes it as IPCPort and starts the registry once for the class. The test then
 * registers a handler, calls it by name, registers a second handler under a unique name and
 * unregisters the first.
 */
package com.siemens.lanbeto.concert.framework.apptoappcall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An application registered at the IPC registry is called through RMI by name (loopback, free port).
 */
public class InvokeAPITest {

    @BeforeClass
    public static void startRegistry() throws Exception {
        // the port is read once, when the classes load
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("IPCPort", Integer.toString(socket.getLocalPort()));
        }
        IPCRegistryImpl.getIPCRegistryImpl();
    }

    @Test
    public void aRegisteredApplicationIsCalledByName() throws Exception {
        assertTrue(InvokeAPI.isIPCRegistryRunning());
        // The handler returns from and to joined by an arrow plus the second parameter, so the
        // call below yields TOCA->VISU and K1.
        InvokeIF visu = (from, to, params) -> new String[] { from + "->" + to, params[1] };
        InvokeAPI.register("VISU", visu);
        assertTrue(InvokeAPI.isRegistered("VISU"));
        assertArrayEquals(new String[] { "TOCA->VISU", "K1" }, InvokeAPI.callApplication("TOCA", "VISU", new String[] { "-show", "K1" }));

        String unique = InvokeAPI.registerUnique("VISU", (from, to, params) -> new String[] { to });
        // VISU is already taken, so registerUnique appends -1.
        assertEquals("VISU-1", unique);
        assertArrayEquals(new String[] { "VISU-1" }, InvokeAPI.callApplication("TOCA", unique, new String[0]));

        InvokeAPI.unregister("VISU");
        assertFalse(InvokeAPI.isRegistered("VISU"));
        // A call to a name that is no longer registered returns null instead of throwing.
        assertNull(InvokeAPI.callApplication("TOCA", "VISU", new String[0]));
    }
}
