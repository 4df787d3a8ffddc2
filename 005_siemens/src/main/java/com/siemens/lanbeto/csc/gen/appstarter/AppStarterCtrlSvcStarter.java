/*
 * App starter component that publishes the AppStarterCtrl service. onInit reads the lookup timeout
 * and keeps the configuration; onStartup builds and initializes an AppStarterCtrlSvcWrapper and
 * then confirms the service can be looked up; onShutdown stops the wrapper. onInit must run before
 * onStartup, because the wrapper is built from the configuration stored there.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.sal.client.ServiceAccess;
import com.siemens.lanbeto.csc.sal.client.ServiceAccessFactory;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * This service starter starts the AppStarterCtrlService
 */
public class AppStarterCtrlSvcStarter extends OneStepAppstarterComponent
{
	private static final Logger log = Logger.getLogger(AppStarterCtrlSvcStarter.class);

	public static final String TIMEOUT = "timeout";
	public static final String SERVICE_PERSISTENCE = "AppStarterCtrl.service.db";
	public static final String ROOTPATH = "application.rootpath";

	private int timeout = 30;
	private String m_servicePersistence;
	private AppStarterCtrlSvcWrapper m_service = null;
    AppStarterComponentCfg  m_myCfg = null;

	public AppStarterCtrlSvcStarter()
	{
	}

	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
	{	
		// A non-numeric value such as "abc" fails init rather than falling back to 30.
		String stimeout = cfg.getParam(TIMEOUT, "30");
		try{
			timeout = Integer.parseInt(stimeout);
		}catch(NumberFormatException e){
			log.error("Timeout expected", e);
			throw new AppStarterComponentException("invalid timeout "+stimeout);
		}
		String servicePersistence = cfg.getParam(SERVICE_PERSISTENCE, "AppStarterCtrlService.db");
		// The store file sits in the log directory, e.g. with the default name it is the log path
		// plus AppStarterCtrlService.db.
		m_servicePersistence = PathInfo.log.getPath().toString() + File.separator + servicePersistence;
        m_myCfg =  cfg;
	}

	protected void onStartup() throws AppStarterComponentException
	{
		try{
			log.debug("start AppStarterCtrl service...");
			m_service = new AppStarterCtrlSvcWrapper(m_myCfg);
			log.debug("created AppStarterCtrl service");
			m_service.initialize();
			log.debug("initialized AppStarterCtrl service");
		}catch(Exception e1){
			log.error("Failed to start AppStarterCtrl service", e1);
			throw new AppStarterComponentException("Failed to start AppStarterCtrl service "+e1);
		}
		
		// our service is running now we wait for jini to register it
		log.debug("AppStarterCtrl service startup check");
		try
		{
			// look the service up to check that it is registered
			ServiceAccess sal = ServiceAccessFactory.getServiceAccess();
			// Up to two lookups, each waiting timeout*500, so the default 30 gives 15000 per
			// attempt; the first non-null result ends startup successfully.
			for (int i =0; i < 2; i++)
			{
				Object service = sal.lookup(AppStarterCtrl.class, timeout*500);
				log.debug(service);
				if (service != null)
				{
					log.info("AppStarterCtrl Service is running...");
					return;	
				}
			}
		}
		catch (Exception e)
		{
			// A lookup failure is rethrown with the original exception kept as its cause.
			AppStarterComponentException ex;
            ex = new AppStarterComponentException("AppStarterCtrl service startup check failed.");
			ex.initCause(e);
			throw ex;
		}
		// Reached only when both lookups returned null.
		log.error("AppStarterCtrl service startup check failed".concat("  -  please check if JINI is running."));
		throw new AppStarterComponentException("AppStarterCtrl service startup check failed.");
	}

	protected void onShutdown() throws AppStarterComponentException
	{
		try{
			log.info("onShutdown()");
            m_myCfg = null;
			// m_service is null when startup failed before the wrapper was created, so there is
			// nothing to stop.
			if (m_service != null)
			{
				m_service.shutdown();
			}
		}catch(Exception e){
			log.error("Failed to shutdown AppStarterCtrlSvcStarter", e);
			throw new AppStarterComponentException("Failed to shutdown AppStarterCtrlSvcStarter "+e.getMessage());
		}
	}

}
