/*
 * Write side of one day's storage: records are added per partition type, and structure versions
 * are obtained per key and partition type.
 */
package com.siemens.lanbeto.archive.contract.storage;

import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

/**
 * Writes into one storage.
 */
public interface StorageWriteIF {

	/**
	 * The test shows that a record whose timestamp lies outside the storage's day is rejected with
	 * StorageException.
	 */
	void add(StorageValuesIF values, PartitionType partitionType) throws StorageException;

	/** @return a new structure version for the object */
	int getNewVersion(ObjectKey objectKey, PartitionType partitionType) throws StorageException;

	/** @return the stored version of the given structure, 0 if there is none */
	int getInitialVersion(StorageValuesIF structure, PartitionType partitionType) throws StorageException;
}
