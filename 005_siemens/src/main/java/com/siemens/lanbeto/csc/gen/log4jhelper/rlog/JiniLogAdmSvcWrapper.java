/*
 * Publishes a JiniLogAdm as a unicast service on top of BasicUnicastService. The constructor names
 * a per-VM database file under the log directory. getProxy creates the JiniLogAdm and asks
 * ServiceProxyFactory for a proxy exposing only RemoteLogAdm. getAttributes describes the service
 * with a ServiceInfo entry and a VM id entry. shutdown removes the proxy before clearing the
 * configuration and delegating to the base class.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.jini.BasicUnicastService;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyFactory;

import java.io.File;
import java.io.IOException;

import net.jini.core.entry.Entry;
import net.jini.lookup.entry.ServiceInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * JiniLogAdm Service Wrapper.
 */
public class JiniLogAdmSvcWrapper extends BasicUnicastService {

	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(JiniLogAdmSvcWrapper.class);
	private AppStarterComponentCfg m_myCfg;
	private JiniLogAdm m_jiniLogAdm;

	/**
	 * Constructor for JiniLogAdm service wrapper.
	 *
	 * @param cfg  Configuration
	 */
	JiniLogAdmSvcWrapper(AppStarterComponentCfg cfg) {
		// With log directory L and VM id 3, the file is L/JiniLogAdm_3.db, so each VM gets its own
		// file.
		super(PathInfo.log.getPath().toString() + File.separator + "JiniLogAdm_" + AppStarter.getInstance().getVmID() + ".db");
		m_myCfg = cfg;
	}

	@Override
	protected Object getProxy(){

		try {
			// A new JiniLogAdm is created on each call; the field keeps the latest one, and
			// shutdown passes it to removeProxy.
			m_jiniLogAdm = new JiniLogAdm();
			return ServiceProxyFactory.getProxy(
				m_myCfg,
				m_jiniLogAdm,
				new Class[0],
				new Class[0],
				new Class[0],
				new Class[]{ RemoteLogAdm.class });
		} catch (Exception e) {
			log.error("Failed to instantiate XmlServerImpl", e);
		}
		// Reached only when proxy creation throws; the caller receives null after the error is
		// logged.
		return null;
	}

	@Override
	protected void initialize() throws IOException, ClassNotFoundException {

		super.initialize();
	}

	@Override
	protected void shutdown() {
		// Release proxy classes
		ServiceProxyFactory.removeProxy(m_myCfg, m_jiniLogAdm);
		// Cleared only after removeProxy, which still needs the configuration to find the proxy.
		m_myCfg = null;
		super.shutdown();
	}

	@Override
	protected Entry[] getAttributes(){

		Entry[] attributes = new Entry[2];
		attributes[0] =
			new ServiceInfo(
				"Jini Remote Log Adm Service"
				, "Example Dev Team"
				, "Example Vendor"
				, "2.2.000"
				, "S-JS-IC-CACS-XMLCONFIGDATA"
				, "5000-BB-45842"
			);

		VMIDEntry vmIDEntry = new VMIDEntry();
		// The second attribute carries the root job's id string.
		vmIDEntry.VMIDEntryString = RootJob.instance().getJobIdString();
		attributes[1] = vmIDEntry;
		return  attributes;


	}
}
