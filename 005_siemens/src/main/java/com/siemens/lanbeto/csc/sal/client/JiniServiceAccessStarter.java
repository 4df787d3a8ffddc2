/*
 * Creates the process-wide JiniServiceAccess singleton when the app-starter component starts, and
 * terminates its ServiceDiscoveryManager at shutdown. onInit stores the component configuration,
 * and onStartup later reads the group, lookup locators and optional discovery-manager host and
 * port from it, so onInit must run first. When a host or a positive port is configured, a nested
 * Jini configuration makes the discovery manager export its event listener on that fixed TCP
 * endpoint.
 */
package com.siemens.lanbeto.csc.sal.client;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import net.jini.config.AbstractConfiguration;
import net.jini.config.ConfigurationException;
import net.jini.config.NoSuchEntryException;
import net.jini.export.Exporter;
import net.jini.jeri.BasicILFactory;
import net.jini.jeri.BasicJeriExporter;
import net.jini.jeri.tcp.TcpServerEndpoint;

import org.apache.log4j.Logger;

public class JiniServiceAccessStarter extends OneStepAppstarterComponent
{
	private static final Logger log = Logger.getLogger("AppStarterMsg");
				
	private AppStarterComponentCfg m_cfg;
	
	// Configuration that supplies the ServiceDiscoveryManager's event listener exporter bound to a fixed host/port
	private static class SDMgrConfig extends AbstractConfiguration
	{
		private static final String Component = "net.jini.lookup.ServiceDiscoveryManager";
		private static final String EventListenerExporter = "eventListenerExporter";
		private final String sdmHost;
		private final int sdmPort;
		
		public SDMgrConfig(String m_sdmHost, int m_sdmPort)
		{
			sdmHost = m_sdmHost;
			sdmPort = m_sdmPort;
		}
		
		/**
		 * Answers only the lookup for the ServiceDiscoveryManager eventListenerExporter of type
		 * Exporter; any other entry raises NoSuchEntryException. Each matching call builds a new
		 * BasicJeriExporter with distributed GC and keep-alive both disabled.
		 */
		protected Object getEntryInternal(String component, String name, Class type, Object data) throws ConfigurationException
		{
			if (component == null || name == null || type == null) throw new NullPointerException("component, name and type cannot be null");
			if (Component.equals(component) &&
			    EventListenerExporter.equals(name) &&
			    Exporter.class.equals(type))
			{
				return new BasicJeriExporter(TcpServerEndpoint.getInstance(sdmHost, sdmPort),
                                                 new BasicILFactory(), false, false);
			}
			else throw new NoSuchEntryException("Entry not found for component " + component + ", name " + name);
		}
	}
	
	public JiniServiceAccessStarter()
	{
		super(1);
	}
	
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
	{
		super.onInit(cfg);
		if(JiniServiceAccess.sm_sal != null){
		}
		m_cfg = cfg;
	}

	protected void onStartup() throws AppStarterComponentException
	{
		super.onStartup();
		// Locking the shared static logger serialises concurrent startups, so the singleton is
		// built at most once; a second component finding it already set does nothing.
		synchronized (log)
		{
			if (JiniServiceAccess.sm_sal == null)
			{
				String jniGroup = m_cfg.getParam("JINI_GROUP", null);
				String lookupLocators = m_cfg.getParam("LookupLocators");
				String host = m_cfg.getParam("ServiceDiscoveryManagerHost", null);
				// A missing port defaults to "0", which counts as unset; a non-numeric value makes
				// parseInt throw NumberFormatException.
				int port = Integer.parseInt(m_cfg.getParam("ServiceDiscoveryManagerPort", "0"));

				// The default constructor is used only when neither value is given; for example,
				// host null with port 4160 still takes the fixed-endpoint branch, and logs an
				// empty host.
				if (host == null && port <= 0)
				{
					log.info("starting SAL ServiceDiscoveryManager");
					JiniServiceAccess.sm_sal = new JiniServiceAccess(jniGroup,lookupLocators);	
				}
				else
				{
					SDMgrConfig config = new SDMgrConfig(host, port);
					log.info("starting SAL ServiceDiscoveryManager with TcpServerEndpoint " + (host != null ? host : "") + ":" + port);
					JiniServiceAccess.sm_sal = new JiniServiceAccess(jniGroup,lookupLocators,config);	
				}
			}
		}
	}

	protected void onShutdown() throws AppStarterComponentException
	{
		super.onShutdown();
		log.info("terminating SAL ServiceDiscoveryManager");
		JiniServiceAccess.getInstance().getServiceDiscoveryManager().terminate();
	}

}
