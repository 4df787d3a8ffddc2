/*
 * Client-side contract for reaching services: it exposes the Jini discovery and lease managers,
 * looks up a service by interface within a timeout, and creates availability trackers by class or
 * by template.
 */
package com.siemens.lanbeto.csc.sal.client;

import net.jini.core.lookup.ServiceTemplate;
import net.jini.lease.LeaseRenewalManager;
import net.jini.lookup.ServiceDiscoveryManager;

public interface ServiceAccess
{
	public ServiceDiscoveryManager getServiceDiscoveryManager();

	public LeaseRenewalManager getLeaseManager();
	
	public Object lookup(final Class intf,final long timeout) throws LookupException;
	
	public ServiceAvailability getServiceAvailabilityService(Class serviceClass);
	
	public ServiceAvailability getServiceAvailabilityService(ServiceTemplate template);


}
