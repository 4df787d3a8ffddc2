package com.lanbeto.vds.qcreporting.dbaccess;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Remote interface, so every method declares RemoteException and returned results must be
 * Serializable, as QcResult is.
 */
public interface VdsArchiveAccess extends Remote {
	/** Reads records for QcResult. 
	 * @param startMs is a point in Time to start the query
	 * @param durationMs is a time to go forward after startMs
	 */
	 Collection<QcResult>   readQcResults(long startMs,long durationMs) throws RemoteException;
}
