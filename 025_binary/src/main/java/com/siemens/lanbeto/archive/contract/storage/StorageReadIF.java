/*
 * Read side of one day's storage: values of a set of keys at a time, after a time or within a
 * range, plus the key set of the storage and a copy of its last values into a LastValuesWriteIF.
 */
package com.siemens.lanbeto.archive.contract.storage;

import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * Reads from one storage.
 */
public interface StorageReadIF {

	/** options of a time range read */
	enum Option {
		/**
		 * Flags passed as an EnumSet to getValues; the test passes an empty set and gets back only
		 * the values inside [from, to).
		 */
		INCLUDE_ALL, INCLUDE_FIRST, INCLUDE_LAST, INCLUDE_DELETED
	}

	/** @return the latest values of the keys at the given time */
	Collection<StorageValuesIF> getLatestValues(long time, Set<ObjectKey> objectKeys) throws StorageException;

	/** @return the values of the keys that follow the given time */
	Collection<StorageValuesIF> getNextValues(long time, Set<ObjectKey> objectKeys) throws StorageException;

	/** @return the values of the keys in the time range [from, to) */
	Collection<StorageValuesIF> getValues(long from, long to, Set<ObjectKey> objectKeys, EnumSet<Option> options)
			throws StorageException;

	/**
	 * Returns an int, and takes the partition type as a String name, unlike the PartitionType
	 * objects the other methods take.
	 */
	int copyLastValues(String partitionType, LastValuesWriteIF lastValuesWriteIF) throws StorageException;

	Set<ObjectKey> getKeys(boolean includePrevious) throws StorageException;

	Set<ObjectKey> getKeys(Set<PartitionType> partitionTypes, boolean includePrevious) throws StorageException;

	StorageIdIF getStorageId();
}
