/*
 * Covers two AppStarter components. RMIRegistryStarter must leave a reachable registry on its
 * port. ReflectionStarter must load the named class and, for SemInitWait, block in startup until
 * the SEM status file says finished. A class without the needed initialize method must be refused
 * when the component is created.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;

import java.io.File;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;

import org.junit.Rule;
import org.junit.Test;

/**
 * RMIRegistryStarter, and ReflectionStarter starting SemInitWait as the start config does.
 */
public class RegistryAndReflectionStarterTest
{
    @Rule
    public TestRoot root = new TestRoot();

    @Test
    public void rmiRegistryStarterStartsARegistryOnItsPort() throws Exception
    {
        // RMI.Service.port gets its own free port, so it cannot clash with the registry port
        // passed to the component.
        root.setGlobal("RMI.Service.port", Integer.toString(TestRoot.freePort()));
        int port = TestRoot.freePort();
        AppStarterComponent starter = TestRoot.component(RMIRegistryStarter.class, "port", Integer.toString(port));
        starter.startup(1);
        // list() succeeds only if a registry actually answers on the port; otherwise it throws and
        // the test fails.
        LocateRegistry.getRegistry(port).list();
        assertTrue(((RMIRegistryStarter) starter).isAlive());
    }

    @Test
    public void reflectionStarterRunsSemInitWaitUntilTheSemIsReady() throws Exception
    {
        File status = new File(root.root, "data/Concert/sem/sem-init-status");
        status.getParentFile().mkdirs();
        Files.write(status.toPath(), "running\n".getBytes());
        AppStarterComponent starter = TestRoot.component(ReflectionStarter.class,
                "ClassName", SemInitWait.class.getName());
        // Startup runs on its own thread because it is expected to block. The checked exception is
        // rethrown unchecked because a Runnable cannot throw it.
        Thread start = new Thread(() -> {
            try
            {
                starter.startup(1);
            }
            catch (AppStarterComponentException e)
            {
                throw new IllegalStateException(e);
            }
        });
        start.start();
        // After 1.5 s with the status still running, the thread must still be waiting.
        start.join(1500);
        assertTrue("startup waits while the SEM is not ready", start.isAlive());
        Files.write(status.toPath(), "finished\n".getBytes());
        // Writing finished must release startup within five seconds, after which the status file
        // must be gone.
        start.join(5000);
        assertFalse(start.isAlive());
        assertFalse("status file is removed", status.exists());
    }

    @Test
    public void reflectionStarterRefusesAClassWithoutInitialize() throws Exception
    {
        try
        {
            // The failure comes from creating and initialising the component in
            // TestRoot.component, before any startup.
            TestRoot.component(ReflectionStarter.class, "ClassName", Object.class.getName());
            fail();
        }
        catch (AppStarterComponentException e)
        {
            assertEquals("onInit initialize method for java.lang.Object", e.getMessage());
        }
    }
}
