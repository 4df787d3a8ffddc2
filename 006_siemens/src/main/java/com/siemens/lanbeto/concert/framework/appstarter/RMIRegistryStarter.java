/*
 * Starts the RMI registry as an application-starter component and reports its health to the
 * watchdog. onInit reads the port, onStartup calls RMIRegistryServer.initialize with it, and
 * onShutdown shuts down the registry instance. notifyUpAndRunning registers this object so that
 * the watchdog can poll isAlive. RMIRegistryServer holds the registry as a shared instance, so
 * this component keeps only the port and the configuration.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.rmi.RMIRegistryServer;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.watchdog.Monitorable;
import com.siemens.lanbeto.csc.gen.watchdog.ProcessSystemManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AppStarter component that starts the RMI registry.
 */
public class RMIRegistryStarter extends OneStepAppstarterComponent implements Monitorable
{
     private static final Logger LOG = LoggerFactory.getLogger(RMIRegistryStarter.class.getName());

     /**
      * Port passed to RMIRegistryServer.initialize; it stays 0 when the port parameter is absent
      * or is not a number.
      */
     private int registryPort = 0;
     protected AppStarterComponentCfg cfg;
     
     /* (non-Javadoc)
      * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onInit(com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg)
      */
     @Override
     protected void onInit(AppStarterComponentCfg config)
     {
          // A port value of "1099" parses to 1099, while "abc" goes to the catch below and leaves
          // the earlier value, 0 on first use, in place.
          String registryProperty = config.getParam("port");

          if (registryProperty != null)
          {
               try
               {
                    registryPort = Integer.parseInt(registryProperty);
               }
               catch (NumberFormatException ex)
               {
                    LOG.info("onInit parameter port missing, defaulting to " + registryPort);
               }
          }
          
          // The configuration is stored whether or not the port parsed; onShutdown clears it.
          cfg = config;
     }

     /* (non-Javadoc)
      * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onStartup()
      */
     @Override
     protected void onStartup() throws AppStarterComponentException
     {
          try
          {
               LOG.debug("onStartup initializing RMI registry ...");
               // A false return is turned into an exception here. The catch below then catches
               // that exception, logs it a second time and rethrows it with the first message
               // appended.
               if (!RMIRegistryServer.initialize(registryPort, true))
               {
                    LOG.error("onStartup Failed to start RMI registry");
                    throw new AppStarterComponentException("Failed to start RMI registry ");
               }
               else
               {
                    LOG.debug("onStartup initializing RMI registry finished");
               }
          }
          catch (Exception ex)
          {
               LOG.error("onStartup Failed to start RMI registry", ex);
               throw new AppStarterComponentException("Failed to start RMI registry " + ex);
          }
     }

     /* (non-Javadoc)
      * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onShutdown()
      */
     @Override
     protected void onShutdown() throws AppStarterComponentException
     {
          try
          {
               cfg = null;
               // Shutdown is skipped when no server instance exists, so calling this before a
               // successful startup does not throw.
               if (RMIRegistryServer.getInstance() != null)
               {
                    RMIRegistryServer.getInstance().shutdown();
               }
          }
          catch (Exception ex)
          {
              LOG.error("onShutdown Failed to shutdown RMI registry", ex);
              throw new AppStarterComponentException("Failed to shutdown RMI registry" + ex.getMessage());
          }
     }

     /* (non-Javadoc)
      * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#notifyUpAndRunning()
      */
     @Override
     protected void notifyUpAndRunning() throws AppStarterComponentException
     {
          /*
          * Register the Monitorable
          */
          ProcessSystemManager.getInstance().registerMonitorable(this, ProcessSystemManager.PROCESS_SHUTDOWN_ACTION);
          LOG.info("registered to watchdog: " + getClass());
     }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.watchdog.Monitorable#isAlive()
     */
    @Override
    public boolean isAlive()
    {
        LOG.debug("isAlive");
        // The check is healthy only when the shared server exists and still returns a registry; if
        // either is missing, an error is logged and the result is false.
        RMIRegistryServer registryServer = RMIRegistryServer.getInstance();

        if (registryServer == null)
        {
            LOG.error("isAlive RMIRegistryServer is not running");
            return false;
        }

        if (registryServer.getRegistry() == null)
        {
            LOG.error("isAlive can't get registry");
            return false;
        }

        return true;
    }
}
