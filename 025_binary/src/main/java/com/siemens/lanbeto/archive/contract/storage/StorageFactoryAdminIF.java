package com.siemens.lanbeto.archive.contract.storage;

import com.siemens.lanbeto.contract.common.PartitionType;

import java.io.File;

/**
 * Administration of the storages.
 */
public interface StorageFactoryAdminIF extends StorageFactoryIF {

	/** removes one partition type of the storage */
	void removeStorage(StorageIdIF storageId, PartitionType partitionType) throws StorageException;

	/** removes the whole storage */
	void removeStorage(StorageIdIF storageId) throws StorageException;

	/** @return the directory of the archive */
	File getStoragePath(String archiveName);

	/** empties the caches */
	void clear();

	/** writes everything added so far */
	void flush() throws StorageException;
}
