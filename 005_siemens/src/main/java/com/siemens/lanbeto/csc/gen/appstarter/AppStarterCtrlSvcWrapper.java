/*
 * Jini unicast service that exports AppStarterCtrlImpl. The constructor passes a persistence file
 * path to BasicUnicastService. getProxy creates the implementation and wraps it through
 * ServiceProxyFactory with the synchronous and asynchronous control interfaces. getAttributes
 * advertises service info plus the host and name of this app starter, and shutdown removes the
 * proxy before the base service stops.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.jini.BasicUnicastService;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyFactory;

import java.io.File;
import java.io.IOException;

import net.jini.core.entry.Entry;
import net.jini.lookup.entry.ServiceInfo;

import org.apache.log4j.Logger;

/**
 * This service is a wrapper for the class AppStarterCtrlImpl. It intializes
 * and manages references and attributes of the service.
 */
public class AppStarterCtrlSvcWrapper extends BasicUnicastService
{
	private static final long serialVersionUID = 2L;
	private static final Logger log = Logger.getLogger(AppStarterCtrlSvcWrapper.class);

	private AppStarterCtrlImpl m_svcImpl = null;
	AppStarterComponentCfg  m_myCfg;

	protected AppStarterCtrlSvcWrapper(AppStarterComponentCfg cfg)
	{
		// Uses the same key and default name as AppStarterCtrlSvcStarter, so both resolve the same
		// file in the log directory.
		super(PathInfo.log.getPath().toString() + File.separator + cfg.getParam("AppStarterCtrl.service.db", "AppStarterCtrlService.db"));
		log.info("AppStarterCtrlSvcWrapper started");
        m_myCfg = cfg;
	}
	/**
	 * Returns a proxy to the AppStarterCtrlImpl
	 */
	protected Object getProxy()
	{
		try
		{
			// The implementation is kept in a field so shutdown can remove the proxy registered
			// for this same object.
			m_svcImpl = new AppStarterCtrlImpl();

			return ServiceProxyFactory.getProxy(m_myCfg, m_svcImpl,
					new Class[] { AppStarterCtrl.class },
					new Class[] { AppStarterCtrlAsync.class }, null);
		}
		catch (Exception e)
		{
			log.error("Failed to instantiate AppStarterCtrlImpl", e);
			return null;
		}
	}

	/**
	 * initialize this service
	 */
	protected void initialize() throws IOException, ClassNotFoundException
	{
		super.initialize();
	}

	/**
	* Shutdown the service.
	*/
	protected void shutdown()
	{
		log.info("shutdown() removing proxy");
		// Removing the proxy needs the same configuration and implementation that were passed to
		// getProxy.
		ServiceProxyFactory.removeProxy(m_myCfg, m_svcImpl);
		m_svcImpl = null;
		super.shutdown();
	}

	/**
	 * Gets the service attributes
	 * 
	 * @return service attributes
	 */
	protected Entry[] getAttributes()
	{
		Entry[] attributes = new Entry[2];
		attributes[0] = new ServiceInfo("AppStarterCtrl Service", "Example Corp", "Example Corp", "2.1.000",
				"S-JS-IC-CACS-AppStarterCtrl", "5000-BB-45842");
		attributes[1] = new AppStarterIdent(AppStarter.getRealHostname(),
				AppStarter.getInstance().getName());
		return attributes;
	}

}
