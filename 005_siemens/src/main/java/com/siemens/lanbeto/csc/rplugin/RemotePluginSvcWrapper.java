/*
 * A unicast service that reads the cost increment, the estimation cache size and the plugin ids to
 * exclude from export from the component configuration when it is constructed. getProxy creates
 * the RemotePluginSvcImpl server and a proxy for it through ServiceProxyFactory, and shutdown
 * removes that server from the Dispatcher. getAttributes describes the service with three lookup
 * entries. The package-private accessors hand these settings to other classes in this package, and
 * the starter's MBean can change the cost increment at run time.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.constants.CfgParamNames;
import com.siemens.lanbeto.csc.gen.jini.BasicUnicastService;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.VMIDEntry;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.service.MappingException;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import net.jini.core.entry.Entry;
import net.jini.lookup.entry.ServiceInfo;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class RemotePluginSvcWrapper extends BasicUnicastService implements CfgParamNames {
	private static final Logger log = Logger.getLogger(RemotePluginSvcWrapper.class);
	private RemotePluginSvcImpl m_server = null;
	private AppStarterComponentCfg m_cfg;
	private int m_cfgCostIncrement;
	private PluginIdFilter	m_notExportPluginFilter;
	private int m_estimationCacheSizeLd;
	
	/**
	 * Both numeric settings default to 10. Every parameter whose key starts with
	 * "NotExportPlugin", such as NotExportPlugin1 and NotExportPlugin2, adds its non-empty value
	 * to the filter. A non-numeric value raises AppStarterComponentException with the
	 * NumberFormatException as its cause; the message always quotes CostIncrement, even when
	 * EstimationCacheSizeLd was the bad value.
	 */
	protected RemotePluginSvcWrapper(String location, AppStarterComponentCfg cfg) throws AppStarterComponentException {
		super(location);
		log.info("RemotePluginService instantiated with location=" + location);
		m_cfg = cfg;
		try {
			m_cfgCostIncrement = Integer.parseInt(cfg.getParam("CostIncrement","10"));
			m_estimationCacheSizeLd = Integer.parseInt(cfg.getParam("EstimationCacheSizeLd","10"));
			final Set<String> keys = cfg.getParamKeySet();
			final ArrayList<String> notExportPluginIdentifier=new ArrayList<String>(); 
			for(String paramKey : keys) {
				if(paramKey.startsWith("NotExportPlugin")) {
					final String paramValue = cfg.getParam(paramKey,"");
					if(!"".equals(paramValue)) {
						notExportPluginIdentifier.add(paramValue);
					}
				}
			}
			m_notExportPluginFilter = new PluginIdFilter(notExportPluginIdentifier);
		} catch (NumberFormatException e) {
			final AppStarterComponentException ae = new AppStarterComponentException(
					"invalid CostIncrement or EstimationCacheSizeLd "
							+ cfg.getParam("CostIncrement"));
			ae.initCause(e);
			throw ae;
		}
	}

	/**
	 * Keeps the server in m_server so that shutdown can remove it later. The proxy exposes
	 * RemotePluginSvcAsync as its asynchronous interface. On a mapping or configuration error it
	 * logs the problem and returns null.
	 */
	protected Object getProxy() {
		try {
			m_server = new RemotePluginSvcImpl(this); 
			return ServiceProxyFactory.getProxy(m_cfg, m_server, new Class[] {}, new Class[] { RemotePluginSvcAsync.class }, null);
		} 
		catch (MappingException methConvExcep)
		{
			log.error("Failed to create the proxy, because one ore more methods of the client interfaces are not valid",methConvExcep);
		}
		catch (AppStarterComponentException e) {
			log.error("Failed to create the proxy, because of configuration error", e);
		}

		return null;
	}

	protected void initialize() throws IOException, ClassNotFoundException {
		super.initialize();
	}

	/**
	 * The base shutdown runs first. Dispatcher removal happens only if getProxy created a server.
	 */
	protected void shutdown() {
		super.shutdown();
		if (m_server != null) {
			Dispatcher.removeProxy(m_server);
		}
	}

	/**
	 * The three entries are the service description, the traffic region built from regionName and
	 * subRegionName, and a VM id entry holding the root job's id.
	 */
	protected Entry[] getAttributes() {
		final Entry[] attributes = new Entry[3];
		attributes[0] = new ServiceInfo("RemotePlugin Service", "Example Traffic Systems", "Example Traffic Systems", "4.3.000",
				"S-JS-IC-CACS-RemotePlugin", "5000-BB-45842");

		attributes[1] = new TrafficRegion(
				m_cfg.getParam("regionName"),
				m_cfg.getParam("subRegionName"));

		attributes[2] = new VMIDEntry(RootJob.instance().getJobIdString());
		return attributes;
	}

	final int cfgCostIncrement() {
		return m_cfgCostIncrement;
	}

	void setCfgCostIncrement(int nci) {
		m_cfgCostIncrement = nci;
		
	}
	PluginIdFilter getNotExportFilter() {
		return m_notExportPluginFilter;
	}

	int getEstimationCacheSizeLd() {
		return m_estimationCacheSizeLd;
	}

}
