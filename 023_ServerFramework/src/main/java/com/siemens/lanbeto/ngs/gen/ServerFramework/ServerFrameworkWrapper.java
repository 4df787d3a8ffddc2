/*
 * Registers the running instance with the watchdog's process system manager when the appstarter
 * component reports being up and running, passing the shutdown action constant. Only subclasses
 * that also implement Monitorable are registered, and each registration is logged with the
 * concrete class.
 */
package com.siemens.lanbeto.ngs.gen.ServerFramework;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.watchdog.Monitorable;
import com.siemens.lanbeto.csc.gen.watchdog.ProcessSystemManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * process management is managed by watchdog / appstarter environment
 */
@Deprecated
public class ServerFrameworkWrapper extends OneStepAppstarterComponent
{
    
    private static final Logger LOG = LoggerFactory.getLogger(ServerFrameworkWrapper.class);


    /**
     * Checks the runtime type rather than this class, so a subclass opts in just by implementing
     * Monitorable.
     */
    protected void notifyUpAndRunning() throws AppStarterComponentException 
    {
        // register to watchdog
        if (this instanceof Monitorable)
        {
            ProcessSystemManager.getInstance().registerMonitorable((Monitorable) this, ProcessSystemManager.PROCESS_SHUTDOWN_ACTION);
            LOG.info("registered to watchdog: " + this.getClass());
        }
    }
}
