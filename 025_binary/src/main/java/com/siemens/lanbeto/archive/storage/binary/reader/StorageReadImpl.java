/*
 * Serves reads for one storage by handing each query, tagged with its storage id, to a shared
 * ArchiveReaderCache. The three value queries first get the global StorageFactory and flush it
 * before asking the cache. The latest and next queries flush up to the query time, and the range
 * query flushes up to its end time. Copy and key queries go straight to the cache without a flush.
 */
package com.siemens.lanbeto.archive.storage.binary.reader;

import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.StorageFactory;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

/**
 * Implementation of {@link StorageReadIF}.
 */
@Immutable
public class StorageReadImpl implements StorageReadIF {

	/**
	 * Passed with every cache call so the shared cache knows which storage is read; also returned
	 * by getStorageId and toString.
	 */
	private final StorageIdIF storageId;

	private final ArchiveReaderCache archiveReaderCache;

	public StorageReadImpl(StorageIdIF storageId, ArchiveReaderCache archiveReaderCache) {
		this.storageId = storageId;
		this.archiveReaderCache = archiveReaderCache;
	}

	@Override
	public Collection<StorageValuesIF> getLatestValues(long time, Set<ObjectKey> objectKeys) throws StorageException {
		if (objectKeys == null) {
			throw new NullPointerException("objectKeys is null");
		}
		// The provider's instance must be a StorageFactory, or this cast throws
		// ClassCastException; the flush at the query time is done before the cache lookup.
		StorageFactory storageFactory = (StorageFactory) StorageFactoryProvider.getInstance();
		storageFactory.flush(time);
		return archiveReaderCache.getLatestValues(storageId, time, objectKeys);
	}

	@Override
	public Collection<StorageValuesIF> getNextValues(long time, Set<ObjectKey> objectKeys) throws StorageException {
		if (objectKeys == null) {
			throw new NullPointerException("objectKeys is null");
		}
		StorageFactory storageFactory = (StorageFactory) StorageFactoryProvider.getInstance();
		storageFactory.flush(time);
		return archiveReaderCache.getNextValues(storageId, time, objectKeys);
	}

	@Override
	public Collection<StorageValuesIF> getValues(long from, long to, Set<ObjectKey> objectKeys, EnumSet<Option> options) throws StorageException {
		if (objectKeys == null) {
			throw new NullPointerException("objectKeys is null");
		}
		// An empty range is rejected: from=to=1000 throws, with that date in the message, while
		// from=1000, to=2000 goes on.
		if (from == to) {
			Date fromDate = new Date(from);
			throw new IllegalArgumentException("from/to are equal, from/to=" + DateUtil.toDebugString(fromDate));
		}
		StorageFactory storageFactory = (StorageFactory) StorageFactoryProvider.getInstance();
		// Flushes up to the range end, not its start, so the flush reaches the whole requested
		// range.
		storageFactory.flush(to);
		return archiveReaderCache.getValues(storageId, from, to, objectKeys, options);
	}

	@Override
	public int copyLastValues(String partitionType, LastValuesWriteIF lastValuesWriteIF) throws StorageException {
		return archiveReaderCache.copyLastValues(storageId, partitionType, lastValuesWriteIF);
	}

	@Override
	public Set<ObjectKey> getKeys(boolean includePrevious) throws StorageException {
		// A null partition type is given to the cache instead of a partition name.
		return archiveReaderCache.getKeys(storageId, null, includePrevious);
	}

	@Override
	public Set<ObjectKey> getKeys(Set<PartitionType> partitionTypes, boolean includePrevious) throws StorageException {
		// Merges the keys of every given partition, so a key found in several partitions appears
		// once. An empty set of partitions yields an empty set, and a null set throws
		// NullPointerException in the loop.
		Set<ObjectKey> objectKeys = new HashSet<ObjectKey>();
		for (PartitionType partitionType : partitionTypes) {
			Set<ObjectKey> partitionObjectKeys = archiveReaderCache.getKeys(storageId, partitionType.getName(), includePrevious);
			objectKeys.addAll(partitionObjectKeys);
		}
		return objectKeys;
	}

	@Override
	public StorageIdIF getStorageId() {
		return storageId;
	}

	@Override
	public String toString() {
		// String.valueOf yields "null" instead of throwing when the storage id is null.
		return String.valueOf(storageId) ;
	}
}
