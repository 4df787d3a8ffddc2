/*
 * Static entry point that returns the shared JiniServiceAccess instance typed as ServiceAccess;
 * the private constructor prevents instantiation.
 */
package com.siemens.lanbeto.csc.sal.client;

import org.apache.log4j.Category;

public class ServiceAccessFactory
{
	private static Category cat = Category.getInstance(ServiceAccessFactory.class.getName());
	
	private ServiceAccessFactory()
	{
		
	}
	
	public static ServiceAccess getServiceAccess()
	{
		return JiniServiceAccess.getInstance();
	}

}
