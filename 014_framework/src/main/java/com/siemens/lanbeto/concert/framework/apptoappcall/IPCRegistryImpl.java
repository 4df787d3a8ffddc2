/*
 * Keeps one registry in this JVM that maps application names to their remote InvokeIF callbacks
 * and forwards calls between them. getIPCRegistryImpl creates the instance and starts an RMI
 * registry on the port read from the IPCPort property. signUp then exports the instance and binds
 * it as IPCRegistry, which is the name InvokeAPI looks up on localhost. Clients register names,
 * and callApplication looks up the target's callback in the shared table and invokes it; signOff
 * unbinds and unexports.
 */
package com.siemens.lanbeto.concert.framework.apptoappcall;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IPCRegistryImpl
 * 
 */
public class IPCRegistryImpl implements IPCRegistryIF {
	private static final Logger LOG = LoggerFactory.getLogger(IPCRegistryImpl.class.getName());

	/**
	 * Name-to-callback table shared by all remote callers; Hashtable rejects null keys and values,
	 * so a null name fails in register and isRegistered with a NullPointerException.
	 */
	private Hashtable<String, InvokeIF> registeredApplications = new Hashtable<String, InvokeIF>();

	private static IPCRegistryImpl instance = null;

	private static final String BINDNAME = "IPCRegistry";
	private static final int DEFAULTPORT = 1101;
	/**
	 * Computed once at class load, after LOG is set, so later changes to the IPCPort property have
	 * no effect.
	 */
	private static final int PORT = detectPort();

	/**
	 * getIPCRegistryImpl
	 * 
	 * @return IPCRegistryImpl
	 * @throws Exception
	 */
	public static IPCRegistryImpl getIPCRegistryImpl() throws Exception {
		if (instance == null) {
			LOG.info("new IPCRegistryImpl instance is created");
			instance = new IPCRegistryImpl();
			try {
				// Starts the registry inside this JVM; signUp below binds to it, so this step must
				// come first.
				LocateRegistry.createRegistry(PORT);
			} catch (Exception e) {
				LOG.error("Registry couldn't be created!", e);
				throw new Exception(e);
			}
			instance.signUp();
		}
		return instance;
	}

	/**
	 * initialize get rmi registry
	 *
	 */
	private static Registry getRMIRegistry() {
		try {
			Registry registry = LocateRegistry.getRegistry(PORT);
			if (null != registry) {
				LOG.info("initialize rmi registry successfully started");
				return registry;
			} else {
				LOG.error("initialize createRegistry() returned null");
				return null;
			}
		} catch (Exception ex) {
			LOG.error("couldn't start rmi registry", ex);
			return null;
		}
	}

	/**
	 * signUp
	 * 
	 * @return boolean
	 */
	public boolean signUp() {
		IPCRegistryIF obj = null;
		try {
			Registry registry = getRMIRegistry();
			// Port 0 lets RMI pick any free port for the exported object, and rebind replaces an
			// earlier binding under the same name; a null registry makes rebind throw, which leads
			// to the false return.
			obj = (IPCRegistryIF) UnicastRemoteObject.exportObject(this, 0);
			registry.rebind(BINDNAME, obj);

			LOG.debug("IPCRegistry signed up at RMI-Registry with its object " + obj.toString());
			return true;
		} catch (Exception ex) {
			// TODO: RMI recover!?
			LOG.error("IPCRegistry couldn't sign up at RMI-Registry (with its object " + obj + " )", ex);
		}

		return false;
	}

	/**
	 * signOff
	 */
	public void signOff() {
		try {
			Registry registry = getRMIRegistry();
			registry.unbind(BINDNAME);
			// The true flag forces the unexport even while calls are still running.
			UnicastRemoteObject.unexportObject(this, true);
			LOG.debug("IPCRegistry signed off at RMI-Registry!");
		} catch (Exception ex) {
			LOG.error("Couldn't sign off at RMI-Registry", ex);
		}

	}

	/**
	 * detectPort
	 * 
	 * @return int
	 */
	private static int detectPort() {
		if (System.getProperty("IPCPort") != null) {
			try {
				// For example IPCPort=1200 gives 1200, while IPCPort=abc fails to parse and falls
				// back to 1101.
				return (new Integer(System.getProperty("IPCPort"))).intValue();
			} catch (Exception e) {
				LOG.info("No numerical port for 'Application to Application Call' was given, therefor default port "
						+ IPCRegistryImpl.getDefaultPort() + " is taken!");
				return IPCRegistryImpl.getDefaultPort();
			}
		} else {
			LOG.info("No Port for 'Application to Application Call' was given, therefor default port "
					+ IPCRegistryImpl.getDefaultPort() + " is taken!");
			return IPCRegistryImpl.getDefaultPort();
		}

	}

	/**
	 * getDefaultPort
	 * 
	 * @return int
	 */
	public static int getDefaultPort() {
		return DEFAULTPORT;
	}

	/**
	 * getPort
	 * 
	 * @return int
	 */
	public static int getPort() {
		return PORT;
	}

	/**
	 * register
	 * 
	 * @param name
	 * @param invokeIf
	 * @return boolean
	 */
	@Override
	public boolean register(String name, InvokeIF invokeIf) {
		LOG.debug("register Application (name=" + name + ")");

		// A duplicate name returns false and keeps the earlier callback.
		if (isRegistered(name)) {
			LOG.error("Application (name=" + name + ") already registered");
			return false;
		} else {
			registeredApplications.put(name, invokeIf);
			return true;
		}
	}

	/**
	 * registerUnique
	 * 
	 * @param name
	 * @param invokeIf
	 * @return String
	 */
	@Override
	public String registerUnique(String name, InvokeIF invokeIf) {
		LOG.debug("register Application (name=" + name + ")");
		int count = 1;
		String uniqueName;
		// The counter starts at 1 and the bare name is never used: if VISU-1 is taken, the name
		// VISU gives VISU-2.
		do {
			uniqueName = name + "-" + count++;
		} while (isRegistered(uniqueName));

		LOG.debug("register Application (name=" + name + ") (uniqueName=" + uniqueName + ")");
		registeredApplications.put(uniqueName, invokeIf);

		return uniqueName;
	}

	/**
	 * unregister
	 * 
	 * @param name
	 */
	@Override
	public void unregister(String name) {
		// An unknown name is only logged; nothing is thrown to the caller.
		if (isRegistered(name)) {
			registeredApplications.remove(name);
		} else {
			LOG.error("Control driver (topic=" + name + ") not registered");
		}
	}

	/**
	 * isRegistered
	 * 
	 * @param name
	 * @return boolean
	 */
	@Override
	public boolean isRegistered(String name) {
		return registeredApplications.containsKey(name);
	}

	/**
	 * callApplication
	 * 
	 * @param from
	 * @param to
	 * @param params
	 * @return String[]
	 */
	@Override
	public String[] callApplication(String from, String to, String[] params) {
		InvokeIF invokeIf;
		String[] answer = null;

		try {
			LOG.debug("application " + from + " calls application " + to + " with parameters:");

			for (int i = 0; i < params.length; i++) {
				LOG.debug(params[i]);
			}

			// An unknown target gives null here, so invoke throws a NullPointerException that is
			// caught below and the caller gets null, the same as for null params or a failing
			// invoke.
			invokeIf = registeredApplications.get(to);
			answer = invokeIf.invoke(from, to, params);
		} catch (Exception e) {
			LOG.error("Application couldn't be called!", e);
		}
		return answer;
	}
}
