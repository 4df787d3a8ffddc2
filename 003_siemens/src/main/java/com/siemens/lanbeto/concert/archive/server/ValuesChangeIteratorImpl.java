/*
 * Walks forward through archived values for a fixed set of keys, starting at a given time. The
 * first next() asks the storage for the latest values at that time; later calls ask for the next
 * values after the newest timestamp returned so far. Storage records are unpacked through the
 * ByTeSizer registry and the filter, and the storage is re-chosen from the current time on each
 * read. The iterator returns empty collections once it is exhausted, closed or given no valid
 * time, and it is not thread-safe because time and first change on every call.
 */
package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesChangeIteratorIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageNotAvailableException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
class ValuesChangeIteratorImpl implements ValuesChangeIteratorIF {

	/** set true after creation, reset to false after the first read in next() */
	private boolean first = true;

	/** the newest data timestamp seen so far (later values are newer than time), -1 when no more values */
	private long time;

	private final String archiveName;

	private final Set<ObjectKey> objectKeys;

	private final ByTeSizerFilterIF filter;

	private boolean closed = false;

	/**
	 * A time of zero or less makes every next() return an empty collection; the key set and filter
	 * are stored as given.
	 */
	ValuesChangeIteratorImpl(long time, String archiveName, Set<ObjectKey> objectKeys, ByTeSizerFilterIF filter) {
		this.time = time;
		this.archiveName = archiveName;
		this.objectKeys = objectKeys;
		this.filter = filter;
	}

	/**
	 * For each record the ByTeSizer is looked up by key and version, and the structure is unpacked
	 * before the values because unpackValues needs it along with the filter.
	 */
	private ArrayList<ValuesIF> collectValues(Collection<StorageValuesIF> storageValues) throws ArchiveException {
		ArrayList<ValuesIF> result = new ArrayList<ValuesIF>();
		for (StorageValuesIF storageValue : storageValues) {
			byte[] structureBytes = storageValue.getStructureAsBytes();
			int version = storageValue.getVersion();
			ObjectKey objectKey = storageValue.getKey();
			ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);
			StructureIF structure = byTeSizer.unpackStructure(objectKey, version, structureBytes);
			ValuesIF values = byTeSizer.unpackValues(objectKey, storageValue.getDataTimestamp(), structure, storageValue.getValuesAsBytes(), filter);
			// A null from unpackValues drops that value. If a whole batch drops, next() reads on
			// past that batch.
			if (values != null) {
				result.add(values);
			}
		}
		return result;
	}

	public Collection<ValuesIF> next() throws ArchiveException {
		// The check also catches the -1 that marks exhaustion, so next() keeps returning empty
		// after the end.
		if (time <= 0 || closed) {
			// no valid time (none given or no more values) or close() has been called previously
			return new ArrayList<ValuesIF>();
		}
		try {
			ArrayList<ValuesIF> result = null;
			// Each call hands the storage a fresh copy of the key set rather than the field
			// itself.
			Set<ObjectKey> searchKeys = new HashSet<ObjectKey>(objectKeys);
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			// The storage is resolved from the current time, which moves forward between calls.
			StorageIdIF storageId = storageFactory.getStorageId(time, archiveName);
			StorageReadIF read = storageFactory.getStorageRead(storageId);

			Collection<StorageValuesIF> storageValues;
			if (first) {
				storageValues = read.getLatestValues(time, searchKeys);
				result = collectValues(storageValues);
				first = false;
			} else {
				storageValues = read.getNextValues(time, searchKeys);
				result = collectValues(storageValues);
			}
			// When the filter drops a whole non-empty batch, time moves to the newest raw
			// timestamp in that batch and the next batch is read. For example, dropped records at
			// 100 and 120 move time to 120 before reading again.
			while (result.isEmpty() && !storageValues.isEmpty()) {
				for (StorageValuesIF storageValue : storageValues) {
					time = Math.max(time, storageValue.getDataTimestamp());
				}
				storageId = storageFactory.getStorageId(time, archiveName);
				read = storageFactory.getStorageRead(storageId);
				storageValues = read.getNextValues(time, searchKeys);
				result = collectValues(storageValues);
			}
			// An empty result marks the end by setting time to -1. Otherwise time moves to the
			// newest returned timestamp; for example, a time of 50 with results at 60 and 75
			// becomes 75.
			if (result.isEmpty()) {
				time = -1;
			} else {
				for (ValuesIF value : result) {
					time = Math.max(time, value.getDataTimestamp());
				}
			}
			return result;
		} catch (StorageNotAvailableException ex) {
			return new ArrayList<ValuesIF>();
		} catch (StorageException ex) {
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Only sets the flag; every later next() returns an empty collection.
	 */
	public void close() {
		closed = true;
	}

	@Override
	public String toString() {
		// Prints time as a date even when it holds the end marker -1.
		return "time=" + DateUtil.toDebugString(new Date(time)) + " first=" + first + " closed=" + closed;
	}

}
