/*
 * An application-starter component that reads a lookup timeout and a persistence file name from
 * its configuration, then starts a RemotePluginSvcWrapper and exposes itself as a JMX MBean.
 * onInit must run before onStartup, because onStartup uses the stored configuration and the
 * persistence path. The field service is non-null only while the wrapper is running. The MBean
 * operations restart or stop it, and they read or change the cost increment: on the live wrapper
 * when one exists, otherwise in the configuration. Diagnostic operations return configuration and
 * DAO details as text.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoJob;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoMaster;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemotePluginSvcStarter extends OneStepAppstarterComponent implements RemotePluginSvcStarterMBean {

	private static final Logger log = LogManager.getLogger("AppStarterMsg");
	
	public static final String TIMEOUT = "timeout";
	public static final String SERVICE_PERSISTENCE = "RemoteSvcCtrl.service.db";
    public static final String ROOTPATH = "application.rootpath";

	
	/**
	 * In seconds. onStartup multiplies it by 1000 for lookupCheck, so 30 becomes 30000.
	 */
	private int timeout = 30;  // Default to 30 sec.
	/**
	 * Set in onInit to the log directory path, a file separator and the configured file name.
	 */
	private String m_servicePersistence; 
	private RemotePluginSvcWrapper service = null;
	private AppStarterComponentCfg m_cfg;
	
	/**
	 * A missing timeout falls back to "30". A non-numeric value such as "abc" aborts
	 * initialisation instead of using the default.
	 */
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		
		final String stimeout = cfg.getParam(TIMEOUT, "30");
		m_cfg = cfg;
		try {
			timeout = Integer.parseInt(stimeout);
		} catch (NumberFormatException e) {
			log.error("Timeout expected", e);
			throw new AppStarterComponentException("invalid timeout " +stimeout);
		}
		
		final String servicePersistence = cfg.getParam(SERVICE_PERSISTENCE, "RemotePluginService.db");
		m_servicePersistence = PathInfo.log.getPath().toString() + File.separator + servicePersistence;
	}

	/**
	 * Builds the wrapper, initialises it, waits up to the timeout for the lookup check and then
	 * registers the MBean. Any exception along the way is logged and rethrown as
	 * AppStarterComponentException, and in that case the MBean is not registered.
	 */
	protected void onStartup() throws AppStarterComponentException {
		try {
			// An existing security manager is kept; a default one is installed only when none is
			// set.
			if (System.getSecurityManager() == null) {
				System.setSecurityManager(new SecurityManager());
				log.debug("Security Manager set.");
			}
			
			log.debug("start RemotePlugin service...");
			service = new RemotePluginSvcWrapper(m_servicePersistence, m_cfg);
			log.debug("created RemotePlugin service");
			service.initialize();
			log.debug("initialized RemotePlugin service, next doing lookupCheck ... ");
			service.lookupCheck(timeout*1000);
			
			registerMBean();

			log.info("RemotePlugin service started");
		} catch (Exception e) {
			log.error("Failed to start RemotePlugin service", e);
			throw new AppStarterComponentException("Failed to start RemotePlugin service " + e);
		}
	}

	/**
	 * Only the first MBean server returned by findMBeanServer(null) is used, under the name
	 * "CACS:name=" plus the component name. Errors are logged and swallowed so that startup still
	 * succeeds. An exception leaves the flag false, so a later Startup tries again.
	 */
	private void registerMBean() {
		if (m_isMBeanRegistered) {
			return;
		}
		try {
			final ArrayList<MBeanServer> mBeanServer = MBeanServerFactory.findMBeanServer(null);
			if (mBeanServer != null && !mBeanServer.isEmpty()) {
				if (mBeanServer.get(0) instanceof MBeanServer) {
					log.debug("MBean server found");
					final MBeanServer server = mBeanServer.get(0);
					server.registerMBean(this, new ObjectName("CACS:name=" + m_cfg.getName()));
					log.debug("MBean registered");
				}
			}
			m_isMBeanRegistered = true;
		} catch (Exception e) {
			log.error("MBean registration failed", e);
		}

	}

	
	/**
	 * Does nothing when no service is running. If the wrapper's shutdown throws, service stays set
	 * and the error is rethrown wrapped.
	 */
	protected void onShutdown() throws AppStarterComponentException {
		if (service != null) {
			try {
				service.shutdown();
				service = null;
			} catch (Exception e) {
				log.error("Failed to shutdown RemotePlugin service", e);
				throw new AppStarterComponentException("Failed to shutdown RemotePlugin " + e.getMessage());
			}
		}
	}

	/**
	 * Keeps a restart through Startup from registering the same ObjectName a second time.
	 */
	private boolean m_isMBeanRegistered = false;
	
	
	/**
	 * Restarts by stopping any running wrapper first. Failures are only logged, so the JMX caller
	 * gets no exception.
	 */
	@Override
	public void Startup() {
		try {
			onShutdown();
			onStartup();
		} catch (AppStarterComponentException e) {
			log.error("MBeanStartup", e );
		}
	}

	@Override
	public void Shutdown() {
		try {
			onShutdown();
		} catch (AppStarterComponentException e) {
			log.error("MBeanStartup", e );
		}
	}

	/**
	 * One "key = value" line per configuration parameter, each ending in a newline; with no
	 * parameters the result is empty.
	 */
	@Override
	public String getCfg() {
		final StringBuffer sb = new StringBuffer();
		final Iterator<String> i = m_cfg.getParamKeySet().iterator();
		while (i.hasNext()) {
			final String key = i.next();
			sb.append(key);
			sb.append(" = ");
			sb.append(m_cfg.getParam(key));
			sb.append("\n");
		}
		return sb.toString(); 
	}

	/**
	 * While running, only the live wrapper's value changes and the configuration is untouched.
	 * When stopped, the value goes into the configuration, where the next wrapper's constructor
	 * reads it.
	 */
	public void setCfgCostIncrement(int nci) {
		if (service != null) {
			service.setCfgCostIncrement(nci);
		} else {
			m_cfg.putParam("CostIncrement", Integer.toString(nci));
		}
	}

	/**
	 * When stopped and the parameter is unset, this returns 10.
	 */
	public int getCfgCostIncrement() {
		if (service != null) {
			return service.cfgCostIncrement();
		}
		return Integer.parseInt(m_cfg.getParam("CostIncrement", "10"));
	}

	/**
	 * true selects the NORMAL context and false the ARCHIVE context. A null objType is passed on
	 * as an empty string. The metainfo structure is printed into memory with "<br/>" separators
	 * for HTML display. On an exception the result is "failed " followed by the exception message.
	 */
	public String getMetainfoDebug(String objType, boolean normalOrArchive) {
		final DaoContext ctxt = Dal.createDaoContext(normalOrArchive ? "NORMAL" : "ARCHIVE");
		final DaoJob job = new SyncDaoJob();
		final DaoFactory daofactory = Dal.getDaoFactory(job, ctxt);
		String ret = "failed ";
		try {
			final MetaInfo mi = daofactory.getMetaInfo(objType == null ? "" : objType);
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final PrintStream ps = new PrintStream(baos);
			((MetaInfoMaster)mi).debugMetaInfoStruct(ps, "<br/>");
			ps.close();
			return baos.toString();
		} catch (Exception e) {
			job.logError(log, "getMetainfo failed", e);
			ret += e.getMessage(); 
		}
		return ret;
	}
	
	/**
	 * One line per registered DAO factory context, each followed by "<br/>".
	 */
	public String getAllFactorieContexts() {
		final Collection<DaoFactory> factories = Dal.getAllFactories();
		final StringBuffer sb = new StringBuffer();
		final Iterator<DaoFactory> i = factories.iterator();
		while (i.hasNext()) {
			sb.append(i.next().getDaoContext().toString());
			sb.append("<br/>");
		}
		return sb.toString();
	}

	protected String getDescription(MBeanOperationInfo oi) {
		if ("getMetainfoDebug".equals(oi.getName())) {
			return "Display Metainfo debug information";
		}
		return oi.getName();
	}
	
	/**
	 * Gives readable names to the two parameters of getMetainfoDebug, position 0 for objType and 1
	 * for the mode. Any other operation or position falls back to the operation's description.
	 */
	protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		if ("getMetainfoDebug".equals(op.getName())) {
			switch(sequence) {
			case 0: return "objType e.g.: domain.HARDWARE.OCIT.igList.ig.fieldDeviceList.fieldDevice";
			case 1: return "Modus NormalOrArchive (if true Modus=NORMAL)";
			default: return op.getDescription();
			}
		}
		return op.getDescription();
	}

}
