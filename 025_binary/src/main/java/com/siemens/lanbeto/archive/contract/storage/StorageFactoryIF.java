/*
 * Entry point to the archive storages: a StorageIdIF is obtained for a time and an archive name,
 * and that id is then passed in to get a writer, a reader or the availability of that day.
 */
package com.siemens.lanbeto.archive.contract.storage;

import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.Map;
import java.util.SortedSet;

/**
 * Access to the storages of the archives.
 */
public interface StorageFactoryIF {

	/** @return the storage of the archive for the day of the given time */
	StorageIdIF getStorageId(long time, String archiveName);

	StorageWriteIF getStorageWrite(StorageIdIF storageId);

	StorageReadIF getStorageRead(StorageIdIF storageId);

	boolean isStorageAvailable(StorageIdIF storageId);

	/**
	 * A SortedSet, so the storages come ordered by the compareTo of StorageIdIF.
	 */
	SortedSet<StorageIdIF> getAvailableStorages();

	/** @return per partition type the last modification times (day to time) after the given time */
	Map<PartitionType, Map<Long, Long>> getLastModifiedMap(long modifiedAfter);
}
