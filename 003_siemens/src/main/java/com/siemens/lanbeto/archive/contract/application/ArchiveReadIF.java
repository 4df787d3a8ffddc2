/*
 * Reads one archive by object key: values over a time range in several shapes, the keys stored for
 * a day, and which keys or object types have data on a day. Every value read takes a
 * ByTeSizerFilterIF, which goes to the ByTeSizer that unpacks the bytes. The list form groups
 * values by timestamp, while the map forms group each key's values.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads values from one archive. Time ranges are [from, to) within one day.
 */
public interface ArchiveReadIF {

	/** options of a time range read */
	enum Option {
		INCLUDE_ALL, INCLUDE_FIRST, INCLUDE_LAST, INCLUDE_DELETED
	}

	/**
	 * Iterates value changes from time on, for the given keys.
	 */
	ValuesChangeIteratorIF getValuesChangeIterator(long time, Set<ObjectKey> objectKeys, ByTeSizerFilterIF filter);

	/** @return one map per data timestamp, in ascending time order */
	List<Map<ObjectKey, ValuesIF>> getValues(Set<ObjectKey> objectKeys, long from, long to, ByTeSizerFilterIF filter)
			throws ArchiveException;

	/**
	 * The same range grouped per key, each with the list of its values; the options select what
	 * the range includes.
	 */
	Map<ObjectKey, List<ValuesIF>> getValues(Set<ObjectKey> objectKeys, long from, long to, ByTeSizerFilterIF filter,
			EnumSet<Option> options) throws ArchiveException;

	Map<ObjectKey, List<ValuesIF>> getValuesUnique(Set<ObjectKey> objectKeys, long from, long to, ByTeSizerFilterIF filter)
			throws ArchiveException;

	Map<ObjectKey, List<ValuesIF>> getValuesAll(Set<ObjectKey> objectKeys, long from, long to, ByTeSizerFilterIF filter)
			throws ArchiveException;

	Set<ObjectKey> getKeys(long day, boolean includePrevious) throws ArchiveException;

	/**
	 * Limits the keys to the given partition types.
	 */
	Set<ObjectKey> getKeys(long day, Set<PartitionType> partitionTypes, boolean includePrevious) throws ArchiveException;

	/** @return those of the keys that have values on that day */
	Set<ObjectKey> isDataAvailable(long day, Set<ObjectKey> objectKeys);

	/** @return true if the day holds values of that object type */
	boolean isDataAvailable(long day, String objectType);
}
