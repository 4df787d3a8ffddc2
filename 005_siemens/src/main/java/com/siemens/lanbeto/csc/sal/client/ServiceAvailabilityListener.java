/*
 * Callback pair that receives a ServiceAvailability when its service appears or is removed.
 */
package com.siemens.lanbeto.csc.sal.client;

public interface ServiceAvailabilityListener 
{
	public void serviceAvailabe(ServiceAvailability svcAvailability);
	
	public void serviceRemoval(ServiceAvailability svcAvailability);
	
}
