/*
 * Publishes the service GUI remote server over RMI at application startup, but only when the
 * RuntimeEnvironment system property equals "Service", ignoring case. onInit keeps no state.
 * onStartup exports a new ServiceGuiServerImpl on an anonymous port and binds its stub under the
 * fixed name ServiceGuiOCPI1Server in an RMI registry on the local host.
 */
package com.siemens.lanbeto.concert.framework.service;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class ServiceGuiOCPI1ServerStarter extends OneStepAppstarterComponent {
	
	@Override
	protected void onInit(final AppStarterComponentCfg config)
			throws AppStarterComponentException {
	}

	@Override
	protected void onStartup() throws AppStarterComponentException {
		String runtimeEnv = System.getProperty("RuntimeEnvironment");
		if (!"Service".equalsIgnoreCase(runtimeEnv)) {
			return;
		}

		
		try{
			ServiceGuiServerImpl server = new ServiceGuiServerImpl();
			ServiceGuiServerIF stub = (ServiceGuiServerIF)UnicastRemoteObject.exportObject(server, 0);
			String port_str = System.getProperty("com.siemens.lanbeto.concert.registryPort","38200");
			int port_nr = Integer.parseInt(port_str);
			// getRegistry only builds a local-host reference, with a default port of 38200. A
			// missing registry surfaces as a RemoteException from rebind, which is rethrown as
			// AppStarterComponentException.
			Registry registry = LocateRegistry.getRegistry(port_nr);
			registry.rebind("ServiceGuiOCPI1Server", stub);
		}
		catch(RemoteException e){
			throw new AppStarterComponentException("Error getting registry: " +e.getMessage());
		}
		
	}

}
