/*
 * Remote contract with a single shutdown call, implemented by AppStarterRMIShutdown.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * AppStarterRMIShutdownIF.
 */
public interface AppStarterRMIShutdownIF extends Remote {
    public void shutdown() throws RemoteException;
}
