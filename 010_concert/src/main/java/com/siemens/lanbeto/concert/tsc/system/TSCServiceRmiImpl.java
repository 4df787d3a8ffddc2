/*
 * RMI remote object that forwards invoke and getRefreshJobs calls to the running TSCServer.
 * register exports this object and binds it under the name "TSCServer" in the registry from
 * RegistryProvider; unregister removes the binding and unexports the object. The server is looked
 * up on every call, so remote calls succeed only while TSCServer.getServer returns an instance.
 */
package com.siemens.lanbeto.concert.tsc.system;

import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the service instance for RMI access.
 */
public final class TSCServiceRmiImpl implements TSCServiceIF {
	/** The static logger instance for the class. */
	private static final Logger LOG = LoggerFactory.getLogger(TSCServiceRmiImpl.class.getName());

	/**
	 * Constructor to create an instance. The instance is exported in register().
	 */
	public TSCServiceRmiImpl() {
	}

	@Override
	public byte[] invoke(byte[] requestBytes, RefreshIF refresh) throws RemoteException {
		LOG.debug("invoke");

		TSCServer server = TSCServer.getServer();
		// A null server, for example before TSC startup or after shutdown, becomes a
		// RemoteException for the remote caller.
		if (server != null) {
			return server.invoke(requestBytes, refresh);
		} else {
			throw new RemoteException("invoke TSC Server is not running");
		}
	}

	public RefreshJob[] getRefreshJobs(String vmId, String dialogId, long position, long waitMillis)
			throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getRefreshJobs vmId=" + vmId + " position=" + position + " dialogId=" + dialogId
					+ " waitMillis=" + waitMillis);
		}

		TSCServer server = TSCServer.getServer();
		if (server != null) {
			return server.getRefreshJobs(vmId, dialogId, position, waitMillis);
		} else {
			// Reports the same message as invoke.
			throw new RemoteException("invoke TSC Server is not running");
		}
	}

	/**
	 * Register at the RMI registry.
	 * 
	 * @return TRUE if successfully registered otherwise FALSE
	 */
	public boolean register() {
		try {
			// Exports on an anonymous port (0) before the registry lookup. When the registry is
			// null the method returns false, but the object stays exported.
			TSCServiceIF obj = (TSCServiceIF) UnicastRemoteObject.exportObject(this, 0);
			Registry registry = RegistryProvider.getInstance().getRegistry();
			if (registry == null) {
				return false;
			}

			LOG.debug("register try binding");
			// rebind replaces any existing binding under the same name instead of failing.
			registry.rebind("TSCServer", obj);
			LOG.debug("register obj=" + obj.toString());
			return true;
		} catch (Exception ex) {
			// Any exception, including an export failure, is logged and leads to false.
			LOG.error("initializeRmi can't bind to RMI registry", ex);
		}
		return false;
	}

	/**
	 * Unregister from the RMI registry.
	 */
	public void unregister() {
		try {
			Registry registry = RegistryProvider.getInstance().getRegistry();
			if (registry != null) {
				// Unbinding comes first. If it throws, for example because nothing is bound, the
				// exception is logged and the unexport below is skipped.
				registry.unbind("TSCServer");
				// With force set to true, the object is unexported even while calls are still in
				// progress.
				UnicastRemoteObject.unexportObject(this, true);
				LOG.debug("unregister successfully unbound and unexported");
			}
		} catch (Exception ex) {
			LOG.error("unregister exception", ex);
		}
	}
}
