/*
 * Starts or attaches to a Java RMI registry and installs a JVM-wide socket factory, so that RMI
 * exports asking for port zero use one configured service port. initialize must run first: it
 * reads ports and a client timeout from DynamicProperties, sets the static instance, then checks
 * whether a registry already answers on the registry port. It either adopts that registry, when
 * allowed, or creates a new one, and publishes the result and port to RegistryProvider.
 * getInstance returns null until initialize has run.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RMIRegistryServer
{
	private static final Logger LOG = LoggerFactory.getLogger(RMIRegistryServer.class);

	// static constants

	private static final String PROPERTY_NAME_RMI_REGISTRY_PORT = "RMI.Registry.port";
	private static final String PROPERTY_NAME_RMI_SERVICE_PORT  = "RMI.Service.port";
	private static final String PROPERTY_NAME_RMI_CLIENT_TIMEOUT= "RMI.Client.timeout";

	private static final int DEFAULT_RMI_REGISTRY_PORT = 38200;
	private static final int DEFAULT_RMI_SERVICE_PORT = 38199;
	private static final int DEFAULT_RMI_CLIENT_TIMEOUT = 0;	

	// inner class

	private static class TMSKernelRMISocketFactory extends RMISocketFactory {
		/**
		 * RMI asks for port 0 when an object is exported without a fixed port; mapping 0 to
		 * commonPort lets all such objects share the configured service port.
		 */
		private final int commonPort;
		private final int clientSocketTimeout;
		public TMSKernelRMISocketFactory(int servicePort, int clientTimeout) {
			super();
			this.commonPort = servicePort;
			this.clientSocketTimeout = clientTimeout;
		}
		/// RMISocketFactory
		@Override
		public Socket createSocket(String host, int port) throws IOException {
			if (port == 0) port = commonPort;
			Socket socket = getDefaultSocketFactory().createSocket(host, port);
			// A timeout of zero or less keeps blocking reads; a positive value, e.g. 5000, makes a
			// read fail after 5 seconds.
			if (clientSocketTimeout > 0) {
				socket.setSoTimeout(clientSocketTimeout); // milliseconds
			}
			return socket;
		}	
		@Override
		public ServerSocket createServerSocket(int port) throws IOException {
			if (port == 0) port = commonPort;
			return getDefaultSocketFactory().createServerSocket(port);
		}

		// hashCode and equals have to be consistent
		@Override
		public int hashCode() { return 57; }
		/**
		 * Treats any two instances of this factory as equal, matching the constant hashCode.
		 */
		@Override
		public boolean equals(Object obj) {
		 return (getClass() == obj.getClass());
		}

	}

	// static methods

	private static RMIRegistryServer instance = null;

	public static RMIRegistryServer getInstance() {
		return instance;
	}

	public static boolean initialize(int port, boolean allowRunningRegistry) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("initialize port=" + port + " allowRunningRegistry=" + allowRunningRegistry);
		}

		String rmiHostname = System.getProperty("java.rmi.server.hostname");

		DynamicProperties props = DynamicProperties.getDynamicProperties();

		// A port of 0 means read RMI.Registry.port; if it is unset or not a number, 38200 is used.
		if (port == 0)
		{
			String registryProperty = props.getProperty(PROPERTY_NAME_RMI_REGISTRY_PORT);
			if (registryProperty == null) registryProperty = Integer.toString(DEFAULT_RMI_REGISTRY_PORT);
			try
			{
				port = Integer.parseInt(registryProperty);
			}
			catch (NumberFormatException ex)
			{
				// If the value is not a number, the default registry port is used.
				port = DEFAULT_RMI_REGISTRY_PORT;
				LOG.info("onInit parameter port missing, defaulting to " + port);
			}
		}

		// The defaults 38199 and 0 are passed for when the properties supply no value.
		int servicePort = props.getPropertyAsInteger(PROPERTY_NAME_RMI_SERVICE_PORT, DEFAULT_RMI_SERVICE_PORT);
		int clientTimeout = props.getPropertyAsInteger(PROPERTY_NAME_RMI_CLIENT_TIMEOUT, DEFAULT_RMI_CLIENT_TIMEOUT);

		LOG.info("Initialize RMI registry at port=" + port + " servicePort=" + servicePort + " clientTimeout=" + clientTimeout + " java.rmi.server.hostname=" + rmiHostname);

		try
		{
			// The factory is JVM-wide; setSocketFactory throws if one was already set, e.g. on a
			// second initialize, and that case is only logged.
			RMISocketFactory.setSocketFactory(new TMSKernelRMISocketFactory(servicePort, clientTimeout));
		}
		catch (IOException e)
		{
			LOG.warn("exception setting socketFactory", e);
		}

		// instance is replaced on every call, including calls that return false later on.
		instance = new RMIRegistryServer(rmiHostname, port, servicePort);

		try
		{
			// A registry already answering on this port is adopted when allowRunningRegistry is
			// true, and otherwise makes initialize return false.
			Registry registry = instance.getRegistry();
			if (registry != null)
			{
				String[] names = registry.list();
				LOG.debug("initialize rmi registry found");
				for (int i = 0; i < names.length; i++)
				{
					String name = names[i];
					LOG.error("initialize bound service: " + name);
				}
				if (allowRunningRegistry)
				{
					LOG.info("initialize rmi registry is already running " + registry);
					RegistryProvider.getInstance().setRegistry(registry);
					RegistryProvider.getInstance().setPort(port);
					return true;
				}
				else
				{
					LOG.error("initialize rmi registry is already running " + registry);
					return false;
				}
			}

			LOG.debug("initialize trying to start rmi registry");
			// createRegistry throws if the port is taken, which lands in the catch and returns
			// false; on success the stub is fetched again through getRegistry before being handed
			// to RegistryProvider.
			registry = LocateRegistry.createRegistry(port);
			if (registry != null)
			{
				registry = instance.getRegistry(); 
				LOG.info("initialize rmi registry successfully started on port " + port);
				RegistryProvider.getInstance().setRegistry(registry);
				RegistryProvider.getInstance().setPort(port);
				return true;
			}
			else
			{
				LOG.error("initialize createRegistry() returned null");
				return false;
			}
		}
		catch (Exception ex)
		{
			LOG.error("couldn't start rmi registry", ex);
			return false;
		}
	}

	// instance members

	private final int registryPort;
	private final int servicePort;
	private final String hostname;

	private RMIRegistryServer(String hostname, int port, int servicePort)
	{
		this.hostname = hostname;
		this.registryPort = port;
		this.servicePort = servicePort;
	}

	/**
	 * @return the rmi registry, or null if not running
	 */
	public Registry getRegistry()
	{
		try
		{
			LOG.debug("getRegistry trying to locate rmi registry");
			// A null hostname, when java.rmi.server.hostname is unset, makes LocateRegistry use
			// the local host.
			Registry registry = java.rmi.registry.LocateRegistry.getRegistry(hostname, registryPort);
			registry.list(); // force connect; getRegistry(host, port) does not fail if the registry is not running
			LOG.debug("getRegistry rmi registry is already running");
			return registry;
		}
		catch (Exception ex)
		{
			// RemoteException is the usual not-running case and logs at debug level; other
			// exceptions log at error level; both return null.
			if (ex instanceof RemoteException)
				LOG.debug("getRegistry rmi registry not running: " + ex.getMessage());
			else
				LOG.error("getRegistry rmi registry not running: " + ex.getMessage());
			return null;
		}
	}

	/**
	 * Returns at once if initialize never ran; otherwise it only lists and logs the names still
	 * bound, without unbinding them or stopping the registry.
	 */
	public void shutdown()
	{
		if (instance == null)
			return;

		try
		{
			LOG.debug("shutdown trying to locate rmi registry");
			Registry registry = getRegistry();
			String[] names = registry.list();
			LOG.debug("shutdown rmi registry found");
			for (int i = 0; i < names.length; i++)
			{
				String name = names[i];
				LOG.error("shutdown bound service: " + name);
			}
		}
		catch (Exception ex)
		{
			LOG.error("shutdown rmi registry not running", ex);
		}
	}

	/**
	 * 
	 * @return port of the rmi registry
	 */
	public int getPort()
	{
		return this.registryPort;
	}

	public int getServicePort()
	{
		return this.servicePort;
	}	
}
