package com.siemens.lanbeto.concert.framework.apptoappcall;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * IPCRegistryIF
 * 
 */
public interface IPCRegistryIF extends Remote {
	/**
	 * register
	 * 
	 * @param name
	 * @param invokeIf
	 * @return boolean
	 * @throws RemoteException
	 */
	boolean register(String name, InvokeIF invokeIf) throws RemoteException;

	/**
	 * registerUnique
	 * 
	 * @param name
	 * @param invokeIf
	 * @return String
	 * @throws RemoteException
	 */
	String registerUnique(String name, InvokeIF invokeIf) throws RemoteException;

	/**
	 * unregister
	 * 
	 * @param name
	 * @throws RemoteException
	 */
	void unregister(String name) throws RemoteException;

	/**
	 * isRegistered
	 * 
	 * @param name
	 * @return boolean
	 * @throws RemoteException
	 */
	boolean isRegistered(String name) throws RemoteException;

	/**
	 * callApplication
	 * 
	 * @param from
	 * @param to
	 * @param params
	 * @return String[]
	 * @throws RemoteException
	 */
	String[] callApplication(String from, String to, String[] params) throws RemoteException;
}
