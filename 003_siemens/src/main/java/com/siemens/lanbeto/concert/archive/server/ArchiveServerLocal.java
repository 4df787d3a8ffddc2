/*
 * Archive-level calls are turned into calls on per-day storages from the StorageFactoryProvider
 * singleton. Most methods follow the same path: they resolve a StorageIdIF from a day timestamp
 * and the archive name, ask the factory for a read, write or admin view, and rethrow
 * StorageException as ArchiveException. The read and write handles from getRead and getWrite keep
 * a reference back to this server, and the write handle routes its version requests through
 * getNewVersion and getInitialVersion. The two isDataAvailable variants catch storage errors and
 * report an empty or negative answer instead of throwing.
 */
package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveWriteIF;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryAdminIF;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageWriteIF;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ThreadSafe
public abstract class ArchiveServerLocal implements ArchiveFactoryIF {

	private static final Logger LOG = LoggerFactory.getLogger(ArchiveServerLocal.class.getName());

	/**
	 * Key names for configuration entries; none of them is read anywhere in this class.
	 */
	public static final String CONFIG_BASE_STORAGE_PATH = "BaseStoragePath";

	public static final String CONFIG_FLUSH_INTERVAL_SECONDS = "FlushIntervalSeconds";

	public static final String CONFIG_NUMBER_OF_INFO_BACKUP_FILES = "NumberOfInfoBackupFiles";

	public static final String CONFIG_CACHING_INTERVAL_SECONDS = "CachingIntervalSeconds";

	public static final String CONFIG_CACHING_READ_USAGE_SECONDS = "CachingReadUsageSeconds";

	public static final String CONFIG_CACHING_READ_MAX_NUMBER_OF_ENTRIES = "CachingReadMaxNumberOfEntries";

	public static final String CONFIG_CACHING_WRITE_USAGE_SECONDS = "CachingWriteUsageSeconds";

	public static final String CONFIG_CACHING_WRITE_MAX_NUMBER_OF_ENTRIES = "CachingWriteMaxNumberOfEntries";

	public static final String CONFIG_LAST_VALUES_MINUTES = "LastValuesMinutes";

	public static final String CONFIG_NUMBER_OF_OBJECTS_PER_PARTITION = "NumberOfObjectsPerPartition";

	public static final String CONFIG_NUMBER_OF_DAYS_WRITE_WARN = "NumberOfDaysWriteWarn";

	public static final String CONFIG_NUMBER_OF_DAYS_WRITE_PAST = "NumberOfDaysWritePast";

	public static final String CONFIG_NUMBER_OF_DAYS_WRITE_FUTURE = "NumberOfDaysWriteFuture";

	@Override
	public ArchiveIdIF getDefaultArchiveId() {
		return ArchiveIdImpl.getDefault();
	}

	@Override
	public ArchiveIdIF getArchiveId(String archiveName) throws IllegalArgumentException {
		return ArchiveIdImpl.create(archiveName);
	}

	public boolean isValidArchiveName(String archiveName) {
		return ArchiveIdImpl.isValidArchiveName(archiveName);
	}

	/**
	 * Each call builds a new handle bound to this server and the id; rejecting null here means the
	 * handle never holds a null archive id.
	 */
	public ArchiveReadIF getRead(ArchiveIdIF archiveId) {
		if (archiveId == null) {
			throw new NullPointerException("archiveId is null");
		}
		return new ArchiveReadImpl(this, archiveId);
	}

	@Override
	public ArchiveWriteIF getWrite(ArchiveIdIF archiveId) {
		if (archiveId == null) {
			throw new NullPointerException("archiveId is null");
		}
		return new ArchiveWriteImpl(this, archiveId);
	}

	/**
	 * The storage is chosen from the day and the archive name, and the version comes from that
	 * storage. A StorageException is rethrown as ArchiveException carrying the object key.
	 */
	public int getNewVersion(ArchiveIdIF archiveId, long day, ObjectKey objectKey, PartitionType partitionType)
			throws ArchiveException {
		if (objectKey == null) {
			throw new NullPointerException("objectKey is null");
		}
		StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
		StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
		try {
			StorageWriteIF write = storageFactory.getStorageWrite(storageId);
			return write.getNewVersion(objectKey, partitionType);
		} catch (StorageException ex) {
			throw new ArchiveException(ex, objectKey);
		}
	}

	/**
	 * Takes structure bytes that the caller has already packed, and wraps them with the key in a
	 * minimal StorageValuesIF for the storage.
	 */
	public int getInitialVersion(ArchiveIdIF archiveId, long day, ObjectKey objectKey, PartitionType partitionType, byte[] structureBytes) throws ArchiveException {
		if (objectKey == null) {
			throw new NullPointerException("objectKey is null");
		}
		// only key and structure are provided, the storage needs nothing else to assign the version
		StorageValuesIF structure = new StorageValuesIF() {

			@Override
			public ObjectKey getKey() {
				return objectKey;
			}

			@Override
			public int getVersion() {
				// Version, timestamp, values and deleted flag all throw
				// UnsupportedOperationException, so a storage getInitialVersion that read any of
				// them would fail.
				throw new UnsupportedOperationException();
			}

			// Gives a fixed Integer.MIN_VALUE rather than a hash computed from structureBytes.
			public int getStructureHash() {
				return Integer.MIN_VALUE;
			}

			@Override
			public byte[] getStructureAsBytes() {
				return structureBytes;
			}

			@Override
			public long getDataTimestamp() {
				throw new UnsupportedOperationException();
			}

			@Override
			public byte[] getValuesAsBytes() {
				throw new UnsupportedOperationException();
			}

			public boolean isDeleted() {
				throw new UnsupportedOperationException();
			}

			@Override
			public String toString() {
				// Logs and exception messages that print this adapter show only the key.
				return objectKey.toString();
			}
		};
		StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
		StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
		try {
			StorageWriteIF write = storageFactory.getStorageWrite(storageId);
			return write.getInitialVersion(structure, partitionType);
		} catch (StorageException ex) {
			throw new ArchiveException(ex, objectKey);
		}
	}

	/**
	 * Takes no archive id, so the map covers whatever the factory reports; the outer key is the
	 * partition type.
	 */
	public Map<PartitionType, Map<Long, Long>> getLastModifiedMap(long modifiedAfter) {
		return StorageFactoryProvider.getInstance().getLastModifiedMap(modifiedAfter);
	}

	/**
	 * The includePrevious flag is passed straight to the storage; a StorageException becomes an
	 * ArchiveException without an object key.
	 */
	public Set<ObjectKey> getKeys(ArchiveIdIF archiveId, long day, boolean includePrevious)
			throws ArchiveException {
		try {
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
			StorageReadIF read = storageFactory.getStorageRead(storageId);
			return read.getKeys(includePrevious);
		} catch (StorageException ex) {
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Same as the other getKeys, but the storage limits the result to the given partition types.
	 */
	public Set<ObjectKey> getKeys(ArchiveIdIF archiveId, long day, Set<PartitionType> partitionTypes, boolean includePrevious)
			throws ArchiveException {
		try {
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
			StorageReadIF read = storageFactory.getStorageRead(storageId);
			return read.getKeys(partitionTypes, includePrevious);
		} catch (StorageException ex) {
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Several storages can carry the same archive name, so the HashSet relies on ArchiveIdIF
	 * equality to collapse them to one id each. An invalid storage name would raise
	 * IllegalArgumentException from getArchiveId.
	 */
	public Set<ArchiveIdIF> getAvailableOnlineArchives() {
        LOG.debug("getAvailableOnlineArchives");
		Set<ArchiveIdIF> availableArchives = new HashSet<ArchiveIdIF>();
		Set<StorageIdIF> storageIds = StorageFactoryProvider.getInstance().getAvailableStorages();
		for (StorageIdIF storageId : storageIds) {
			ArchiveIdIF archiveId = getArchiveId(storageId.getArchiveName());
			availableArchives.add(archiveId);
		}
		return availableArchives;
	}

	/**
	 * Returns the requested keys that the day's storage actually holds. For example, a request for
	 * {A, B} against stored {B, C} gives {B}. An unavailable storage or a StorageException also
	 * gives an empty set, so absence and failure look the same to the caller.
	 */
	public Set<ObjectKey> isDataAvailable(ArchiveIdIF archiveId, long day, Set<ObjectKey> objectKeys) {
		if (objectKeys == null) {
			throw new NullPointerException("objectKeys is null");
		}
		try {
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
			if (!storageFactory.isStorageAvailable(storageId)) {
				return new HashSet<ObjectKey>();
			}
			StorageReadIF read = storageFactory.getStorageRead(storageId);
			Set<ObjectKey> result = new HashSet<ObjectKey>();
			// With includePrevious false, only keys held by this storage itself count.
			Set<ObjectKey> availableKeys = read.getKeys(false);
			for (ObjectKey objectKey : availableKeys) {
				if (objectKeys.contains(objectKey)) {
					result.add(objectKey);
				}
			}
			return result;
		} catch (StorageException ex) {
			LOG.debug("isDataAvailable exception", ex);
		}
		return new HashSet<ObjectKey>();
	}

	/**
	 * Stops at the first stored key whose type equals objectType; keys with a null type are
	 * skipped. An unavailable storage or a storage error gives false.
	 */
	public boolean isDataAvailable(ArchiveIdIF archiveId, long day, String objectType) {
		if (objectType == null) {
			throw new NullPointerException("objectType is null");
		}
		try {
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
			if (!storageFactory.isStorageAvailable(storageId)) {
				return false;
			}
			StorageReadIF read = storageFactory.getStorageRead(storageId);
			Set<ObjectKey> availableKeys = read.getKeys(false);
			for (ObjectKey objectKey : availableKeys) {
				if (objectKey.getType() != null && objectKey.getType().equals(objectType)) {
					return true;
				}
			}
		} catch (StorageException ex) {
			LOG.debug("isDataAvailable exception", ex);
		}
		return false;
	}

    @Override
	public void clear(ArchiveIdIF archiveId) throws ArchiveException {
        LOG.debug("clear " + archiveId);
		if (archiveId == null) {
			throw new NullPointerException("archiveId is null");
		}
		try {
			StorageFactoryProvider.getInstanceAdmin().clear();
			Set<StorageIdIF> storageIds = StorageFactoryProvider.getInstance().getAvailableStorages();
			for (StorageIdIF storageId : storageIds) {
				if (storageId.getArchiveName().equalsIgnoreCase(archiveId.getArchiveName())) {
					StorageFactoryProvider.getInstanceAdmin().removeStorage(storageId);
				}
			}
			File archiveStoragePath = StorageFactoryProvider.getInstanceAdmin().getStoragePath(archiveId.getArchiveName());
			// File.delete removes a directory only when it is empty, and a failure here is only
			// logged at debug level, not thrown.
			if (!archiveStoragePath.delete()) {
				LOG.debug("clear can't remove directory " + archiveStoragePath);
			}
		} catch (StorageException ex) {
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Resolves the day's storage through the admin factory and removes only the given partition
	 * type from it.
	 */
	public void clear(ArchiveIdIF archiveId, long day, PartitionType partitionType) throws ArchiveException {
        LOG.debug("clear " + archiveId + " " + DateUtil.toDebugString(new Date(day)) + " " + partitionType);
		if (archiveId == null) {
			throw new NullPointerException("archiveId is null");
		}
		try {
			StorageFactoryAdminIF storageFactory = StorageFactoryProvider.getInstanceAdmin();
			StorageIdIF storageId = storageFactory.getStorageId(day, archiveId.getArchiveName());
			storageFactory.removeStorage(storageId, partitionType);
		} catch (StorageException ex) {
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Hands the flush to the admin factory and wraps any storage failure.
	 */
	public void flush() throws ArchiveException {
        LOG.debug("flush");
		try {
			StorageFactoryProvider.getInstanceAdmin().flush();
		} catch (StorageException ex) {
			throw new ArchiveException(ex);
		}
	}

}
