package com.siemens.lanbeto.concert.framework.apptoappcall;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * InvokeIF
 * 
 */
public interface InvokeIF extends Remote {
	/**
	 * invoke
	 * 
	 * @param from
	 * @param to
	 * @param params
	 * @return String[]
	 * @throws RemoteException
	 */
	String[] invoke(String from, String to, String[] params) throws RemoteException;
}
