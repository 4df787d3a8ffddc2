/*
 * Reports whether a service is currently available, lets listeners register for changes, and is
 * released with closeServiceAvailability.
 */
package com.siemens.lanbeto.csc.sal.client;

public interface ServiceAvailability 
{
	public boolean isServiceAvailable();
	
	public void addServiceAvailabilityListener(ServiceAvailabilityListener l); 
	
	public void removeServiceAvailabilityListener(ServiceAvailabilityListener l); 
	
	public void closeServiceAvailability();
		
}
