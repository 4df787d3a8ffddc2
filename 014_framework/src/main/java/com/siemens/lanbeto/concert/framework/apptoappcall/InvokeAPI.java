package com.siemens.lanbeto.concert.framework.apptoappcall;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * InvokeAPI
 * 
 */
public final class InvokeAPI {
	/**
	 * Every method looks the registry up anew through Naming.lookup. Nothing is cached between
	 * calls.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(InvokeAPI.class.getName());

	private static final String BINDNAME = "IPCRegistry";
	private static final String SERVERHOSTNAME = "localhost";
	/**
	 * This must equal the port IPCRegistryImpl listens on. Both read "IPCPort" the same way with
	 * the same default, so client and registry agree only if both JVMs get the same property. LOG
	 * must stay declared above this line.
	 */
	private static final int PORT = detectPort();

	public static final String APP_GIS_MAIN = "GIS_MAIN";
	public static final String APP_GIS_SEARCH = "GIS_SEARCH";
	public static final String APP_GEOREF_GIS = "GEOREF_GIS";
	public static final String APP_GEOREF_ROAD = "GEOREF_ROAD";
	public static final String APP_GEOREF_PREDEFINED = "GEOREF_PREDEFINED";
	public static final String APP_TSC_CONTROL = "TSC_CONTROL";
	public static final String APP_VISU = "VISU";
	public static final String APP_TSC_TOCA = "TOCA";

	/**
	 * Created a new InvokeAPI instance
	 */
	private InvokeAPI() {
		// use as static class!
	}

	/**
	 * detectPort
	 * 
	 * @return int
	 */
	private static int detectPort() {
		if (System.getProperty("IPCPort") != null) {
			try {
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
	 * isIPCRegistryRunning test for a running rmi registry at the specified
	 * port and the bind name
	 *
	 */

	public static boolean isIPCRegistryRunning() {
		try {
			String rmiCall = "rmi://" + SERVERHOSTNAME + ":" + String.valueOf(PORT) + "/" + BINDNAME;
			IPCRegistryIF ipcRegistryIf = (IPCRegistryIF) Naming.lookup(rmiCall);

			if (ipcRegistryIf != null)
				return true;
			else
				return false;
		} catch (Exception ex) {
			// Any failure counts as not running: no registry, nothing bound under the name, or a
			// different type bound.
			return false;
		}
	}

	/**
	 * register
	 * 
	 * @param bindname
	 * @param object
	 * @return IPCRegistryIF
	 * @throws RemoteException
	 * @throws NotBoundException
	 * @throws MalformedURLException
	 */
	public static IPCRegistryIF register(String bindname, InvokeIF object)
			throws RemoteException, NotBoundException, MalformedURLException {

		// The object is exported before the lookup so that the registry receives a stub. Passing
		// an object that is already exported makes exportObject throw ExportException.
		InvokeIF remoteObject = (InvokeIF) UnicastRemoteObject.exportObject(object, 0);
		IPCRegistryIF ipcRegistryIf;

		String rmiCall = "rmi://" + SERVERHOSTNAME + ":" + String.valueOf(PORT) + "/" + BINDNAME;
		ipcRegistryIf = (IPCRegistryIF) Naming.lookup(rmiCall);

		// On a duplicate name the earlier application stays bound, the object is unexported again
		// and a RemoteException is thrown.
		if (!ipcRegistryIf.register(bindname, remoteObject)) {
			UnicastRemoteObject.unexportObject(object, true);
			throw new RemoteException("Name already registered: " + bindname);
		}

		return ipcRegistryIf;
	}

	/**
	 * registerUnique
	 * 
	 * @param bindname
	 * @param object
	 * @return String
	 * @throws RemoteException
	 * @throws NotBoundException
	 * @throws MalformedURLException
	 */
	public static String registerUnique(String bindname, InvokeIF object)
			throws RemoteException, NotBoundException, MalformedURLException {

		InvokeIF remoteObject = (InvokeIF) UnicastRemoteObject.exportObject(object, 0);
		IPCRegistryIF ipcRegistryIf;

		String rmiCall = "rmi://" + SERVERHOSTNAME + ":" + String.valueOf(PORT) + "/" + BINDNAME;
		ipcRegistryIf = (IPCRegistryIF) Naming.lookup(rmiCall);

		// The returned name differs from bindname, for example "TSC_CONTROL-1". Unregistering and
		// calling must use this returned name.
		return ipcRegistryIf.registerUnique(bindname, remoteObject);
	}

	/**
	 * unregister
	 * 
	 * @param bindname
	 * @return IPCRegistryIF
	 * @throws RemoteException
	 * @throws NotBoundException
	 * @throws MalformedURLException
	 */
	public static IPCRegistryIF unregister(String bindname)
			throws RemoteException, NotBoundException, MalformedURLException {
		IPCRegistryIF ipcRegistryIf;

		String rmiCall = "rmi://" + SERVERHOSTNAME + ":" + String.valueOf(PORT) + "/" + BINDNAME;
		ipcRegistryIf = (IPCRegistryIF) Naming.lookup(rmiCall);

		// An unknown name is only logged by the registry and raises no exception here.
		ipcRegistryIf.unregister(bindname);

		return ipcRegistryIf;
	}

	/**
	 * isRegistered
	 * 
	 * @param name
	 * @return boolean
	 * @throws RemoteException
	 * @throws NotBoundException
	 * @throws MalformedURLException
	 */
	public static boolean isRegistered(String name) throws RemoteException, NotBoundException, MalformedURLException {
		IPCRegistryIF ipcRegistryIf;

		String rmiCall = "rmi://" + SERVERHOSTNAME + ":" + String.valueOf(PORT) + "/" + BINDNAME;
		ipcRegistryIf = (IPCRegistryIF) Naming.lookup(rmiCall);

		return ipcRegistryIf.isRegistered(name);
	}

	/**
	 * callApplication
	 * 
	 * @param from
	 * @param to
	 * @param params
	 * @return String[]
	 * @throws RemoteException
	 * @throws NotBoundException
	 * @throws MalformedURLException
	 */
	public static String[] callApplication(String from, String to, String[] params)
			throws RemoteException, NotBoundException, MalformedURLException {
		String[] answer;

		LOG.debug("application " + from + " calls application " + to + " with parameters:");
		// params must not be null. Otherwise NullPointerException is thrown before any lookup.
		for (int i = 0; i < params.length; i++)
			LOG.debug(params[i]);

		String rmiCall = "rmi://" + SERVERHOSTNAME + ":" + String.valueOf(PORT) + "/" + BINDNAME;

		IPCRegistryIF ipcRegistryIf = (IPCRegistryIF) Naming.lookup(rmiCall);
		// null means the registry could not reach the target, or the target itself answered null.
		answer = ipcRegistryIf.callApplication(from, to, params);
		return answer;
	}
}
