/*
 * Defines the remote contract of the archive server. Each method declares RemoteException because
 * the interface extends Remote, and clients look the implementation up in the RMI registry under
 * BINDNAME. It covers writing records and reading latest, next and ranged values as
 * TransferValues, plus key, availability, clear, flush and version operations.
 */
package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.concert.archive.data.TransferValues;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ArchiveServerIF extends Remote
{
	/**
	 * ArchiveServer binds its exported stub under this name and unbinds it on shutdown, so clients
	 * must look up exactly this string.
	 */
	public static final String BINDNAME = "ArchiveServer";

	/**
	 * Writes values into the Archive. The dataTimestamp specifies the Storage to write to.
	 */
	void add(ArchiveIdIF archiveId, final ObjectKey objectKey, PartitionType partitionType,
			final int version, final boolean deleted, final int structureHash, final byte[] structureBytes, final long dataTimestamp,
			final byte[] valuesBytes) throws ArchiveException, RemoteException;

	/**
	 * In ArchiveServer the storage is chosen by time. Each entry is decoded and, with a non-null
	 * filter, repacked, and entries for which the ByTeSizer returns no values are omitted.
	 */
	public ArrayList<TransferValues> getLatestValues(ArchiveIdIF archiveId, long time, Set<ObjectKey> objectKeys,
			ByTeSizerFilterIF filter) throws ArchiveException, RemoteException;

	/**
	 * ArchiveServer reads past batches whose values are all dropped, and it returns an empty list
	 * when the storage is not available.
	 */
	public ArrayList<TransferValues> getNextValues(ArchiveIdIF archiveId, long time, Set<ObjectKey> objectKeys,
			ByTeSizerFilterIF filter) throws ArchiveException, RemoteException;

	/**
	 * startDate alone selects the storage. The result has one map per distinct timestamp, in
	 * ascending order.
	 */
	public List<Map<ObjectKey, TransferValues>> getValues(ArchiveIdIF archiveId, Set<ObjectKey> objectKeys, long startDate, long endDate,
			ByTeSizerFilterIF filter, boolean export) throws ArchiveException, RemoteException;

	/**
	 * @return Map tree-structure [ObjectKey, [1..n TransferValues]]
	 */
	public Map<ObjectKey, List<TransferValues>> getValues(ArchiveIdIF archiveId, Set<ObjectKey> objectKeys, long startDate, long endDate,
			ByTeSizerFilterIF filter, EnumSet<ArchiveReadIF.Option> options) throws ArchiveException, RemoteException;

	public Set<ObjectKey> getKeys(ArchiveIdIF archiveId, long timestamp, boolean fullUpdate) throws ArchiveException, RemoteException;

	public Set<ObjectKey> getKeys(ArchiveIdIF archiveId, long timestamp, Set<PartitionType> filter, boolean deleted) throws ArchiveException, RemoteException;

	public Set<ArchiveIdIF> getAvailableOnlineArchives() throws ArchiveException, RemoteException;

	public Set<ObjectKey> isDataAvailable(ArchiveIdIF archiveId, long dataTimestamp, Set<ObjectKey> objectKeys) throws RemoteException;

	public boolean isDataAvailable(ArchiveIdIF archiveId, long dataTimestamp, String directoryRoot) throws RemoteException;

	/**
	 * Deletes all values that belong to the specified archive.
	 */
	public void clear(ArchiveIdIF archiveId) throws ArchiveException, RemoteException;

	public void clear(ArchiveIdIF archiveId, long dataTimestampFrom, PartitionType partitionType) throws ArchiveException, RemoteException;

	/**
	 * Flushes any changes that have been made by add().
	 */
	public void flush() throws ArchiveException, RemoteException;

	public int getNewVersion(ArchiveIdIF archiveId, long dataTimestamp, ObjectKey objectKey,
			PartitionType partitionType) throws ArchiveException, RemoteException;

	public int getInitialVersion(ArchiveIdIF archiveId, long dataTimestamp, ObjectKey objectKey,
			PartitionType partitionType, byte[] latestVersionUuid) throws ArchiveException, RemoteException;

	public Map<PartitionType, Map<Long, Long>> getLastModifiedMap(long time) throws RemoteException;
}
