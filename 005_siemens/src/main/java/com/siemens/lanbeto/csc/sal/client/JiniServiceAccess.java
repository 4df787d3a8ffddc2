package com.siemens.lanbeto.csc.sal.client;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationException;
import net.jini.config.EmptyConfiguration;
import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.discovery.DiscoveryGroupManagement;
import net.jini.discovery.DiscoveryListener;
import net.jini.discovery.DiscoveryManagement;
import net.jini.discovery.LookupDiscovery;
import net.jini.discovery.LookupDiscoveryManager;
import net.jini.lease.LeaseRenewalManager;
import net.jini.lookup.ServiceDiscoveryManager;

import org.apache.log4j.Logger;

/**
 * JiniSA provides access to Jini services. Services are looked up via there
 * service interface.
 */
public class JiniServiceAccess implements ServiceAccess {

	private static final Logger log = Logger.getLogger(JiniServiceAccess.class);

	protected static ServiceAccess sm_sal = null;
	private ServiceDiscoveryManager m_sdm = null;
	private DiscoveryListener m_myListener = null;


	protected JiniServiceAccess() {
		// Read settings from system properties
		this(System.getProperty("JINI_GROUP", null), System.getProperty("LookupLocators"));
		log.warn("default contructor used with JINI_GROUP="+System.getProperty("JINI_GROUP", null)+" LookupLocators="+System.getProperty("LookupLocators"));
	}

	/**
	 * constructor for using with explicit named jinigroup and lookuplocators
	 * @param jiniGroup
	 * @param lookupLocators space separated list of lookup locator URLs
	 */
	protected JiniServiceAccess(String jiniGroup, String lookupLocators) {
		this(jiniGroup,lookupLocators, EmptyConfiguration.INSTANCE);
	}

	/**
	 * constructor for using with explicit named jinigroup, lookuplocators and config
	 * @param jiniGroup
	 * @param lookupLocators space separated list of lookup locator URLs
	 * @param config
	 */
	protected JiniServiceAccess(String jiniGroup, String lookupLocators, Configuration config) {

		if (System.getSecurityManager() == null)
		{
			// Only logged; construction continues without a SecurityManager.
			log.error("!!! no SecurityManager set. Please set \"-Djava.security.manager -Djava.security.policy=...\" !!!" );
		}

		try {
			// A null group means DiscoveryGroupManagement.ALL_GROUPS, otherwise only the named
			// group is used.
			String groups[] = jiniGroup==null?DiscoveryGroupManagement.ALL_GROUPS:new String[] { jiniGroup };
			DiscoveryManagement ld = null;

			// no lookup Locators given
			String lls = lookupLocators;
			if (lls==null)
			{
				try
				{
					// If this fails, ld stays null.
					ld=new LookupDiscoveryManager(groups, null, null);
					log.info("JiniServiceAccess.<init> with null LookupLocators" );
				}
				catch (Exception e)
				{
					log.warn("JiniServiceAccess.<init> caught protecting ctor",e);
				}
			}
			else
			{
				log.debug("JINI LookupLocators="+lls );
				try
				{
					LookupLocator [] locators=null;
					String [] lla =  lls.split(" ");
					locators=new LookupLocator[lla.length];
					for (int i = 0; i < lla.length; i++) { 
						locators[i]= new LookupLocator(lla[i]);
						log.debug("added LookupLocator:"+lla[i]);
					}

					try
					{
						ld=new LookupDiscoveryManager(groups, locators, null);
						log.info("JiniServiceAccess.<init> with LookupLocators "+ lls );
					}
					catch (Exception e)
					{
						log.warn("JiniServiceAccess.<init> caught protecting ctor",e);
					}
				}
				catch (MalformedURLException mue)
				{
					log.error("invalid LookupLocators:"+lls, mue);
					// A malformed locator falls back to group discovery with the same groups.
					ld= new LookupDiscovery(groups);
				}
			}

			if (log.isDebugEnabled())
			{
				// The printing listener is attached only while debug logging is enabled.
				m_myListener= new PrintingListener(ld);
				ld.addDiscoveryListener(m_myListener);
			}
			// create the SDM
			m_sdm = new ServiceDiscoveryManager(ld, null,config);
		} 
		catch (IOException ex) 
		{
			log.error("Could not create Service Discovery Manager in Service Access Layer!", ex);
		} 
		catch (ConfigurationException e) 
		{
			log.error("General Error Exception: ", e);
		}
	}

	public static ServiceAccess getInstance() {
		// The first call creates the instance from system properties; later calls return it.
		if (sm_sal==null)
		{
			sm_sal=new JiniServiceAccess();
		}
		return sm_sal;
	}

	/**
	 * Returns the ServiceDiscoveryManager <b>do not use if possible</b>.
	 * Use lookup method in stead.
	 *
	 * @return ServiceDiscoveryManager
	 */
	public final ServiceDiscoveryManager getServiceDiscoveryManager() {
		return m_sdm;
	}

	/**
	 * Returns the LeaseRenewalManager <b>do not use if possible</b>.
	 */
	public final LeaseRenewalManager getLeaseManager() {
		return m_sdm.getLeaseRenewalManager();
	}

	/**
	 * Looksup one Java service via its interface. If this service is not
	 * immidatly avaiable, the java service waits (blocks) for the amount of
	 * time specified in timeToWait. Returns null if no java service
	 * implementing the requested interface can be found.
	 * @param serviceClass lookup class 
	 * @param timeToWait Blocking time in millisec. Has to be >= 0.
	 * @returns Object her the requested service, or null on timeout.
	 */
	public Object lookup(Class serviceClass, long timeToWait)
	throws LookupException {
		// A missing discovery manager, a null class or a negative wait gives null rather than an
		// exception.
		if (m_sdm != null && serviceClass != null && timeToWait >= 0) {
			try {
				log.debug("try to lookup Service Class: " + serviceClass);
				log.debug("time to Wait: " + timeToWait);
				// Matches any service of that type, with no ID or attribute constraint, and blocks
				// up to timeToWait ms.
				final ServiceItem serviceItem = m_sdm.lookup(new ServiceTemplate(null, new Class[] {serviceClass }, null), null, timeToWait);
				if (serviceItem == null || serviceItem.service == null) {
					return null;
				} else {
					if (log.isDebugEnabled()) {
						log.debug(serviceItem);
					}
					return serviceItem.service;
				}
			} catch (RemoteException ex1) {
				throw new LookupException("Could not reach lookup service!", ex1);
			} catch (InterruptedException ex2) {
				throw new LookupException("Lookup was interupted!", ex2);
			}
		}
		return null;
	}

	/*
	 * create proxy for Service that has ServiceTemplate with serviceInterface in it
	 * resulting Object implements the interfaces of serviceTemplates
	 * (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.sal.client.ServiceAccess#getServiceAvailabilityService(java.lang.Class)
	 */
	public ServiceAvailability getServiceAvailabilityService(
			Class serviceInterface) {
		// The template matches any service implementing serviceInterface.
		return DynamicServiceAvailabilityProxy.getServiceAvailabilityProxy(new ServiceTemplate(null, new Class[] {serviceInterface }, null));
	}

	/*
	 * create proxy for Service that has given ServiceTemplate
	 * resulting Object implements the interfaces of serviceTemplates
	 * (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.sal.client.ServiceAccess#getServiceAvailabilityService(net.jini.core.lookup.ServiceTemplate)
	 */
	public ServiceAvailability getServiceAvailabilityService(
			ServiceTemplate svcTemplate) {
		return DynamicServiceAvailabilityProxy.getServiceAvailabilityProxy(svcTemplate);
	}
}
