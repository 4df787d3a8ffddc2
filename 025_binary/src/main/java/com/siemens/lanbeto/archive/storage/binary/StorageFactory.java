/*
 * Serves as the entry point to the binary archive storage, implementing the factory, admin and
 * debug contracts in one object. Static initialize() loads the configuration, makes sure the base
 * directory exists, then creates an instance and registers it with StorageFactoryProvider. The
 * constructor builds a writer cache and a reader cache and schedules timer tasks: periodic
 * flushing, if enabled, and cache size maintenance. Read and write handles are thin objects over
 * the shared caches. flush() writes out the writer cache, then drops the flushed storages from the
 * reader cache and invalidates last-values data of later storages. Several methods lock this, and
 * the ones that take both cache locks take the reader cache first.
 */
package com.siemens.lanbeto.archive.storage.binary;

import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryAdminIF;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageNotAvailableException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageWriteIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfoFactory;
import com.siemens.lanbeto.archive.storage.binary.common.DayTimeRange;
import com.siemens.lanbeto.archive.storage.binary.common.PartitionConfig;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.archive.storage.binary.common.StorageIdImpl;
import com.siemens.lanbeto.archive.storage.binary.contract.LastValuesControlIF;
import com.siemens.lanbeto.archive.storage.binary.debug.DayCacheInfoEntryIF;
import com.siemens.lanbeto.archive.storage.binary.debug.LogIF;
import com.siemens.lanbeto.archive.storage.binary.debug.StorageFactoryDebugIF;
import com.siemens.lanbeto.archive.storage.binary.reader.ArchiveDayReader;
import com.siemens.lanbeto.archive.storage.binary.reader.ArchiveReaderCache;
import com.siemens.lanbeto.archive.storage.binary.reader.StorageReadImpl;
import com.siemens.lanbeto.archive.storage.binary.util.Util;
import com.siemens.lanbeto.archive.storage.binary.writer.ArchiveDayWriter;
import com.siemens.lanbeto.archive.storage.binary.writer.ArchiveWriterCache;
import com.siemens.lanbeto.archive.storage.binary.writer.StorageWriteImpl;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesFileCreator;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the archive storage factory implementation
 */
@ThreadSafe
public final class StorageFactory implements StorageFactoryIF, StorageFactoryAdminIF, StorageFactoryDebugIF {
	private static final Logger LOG = LoggerFactory.getLogger(StorageFactory.class.getName());

	/**
	 * Key names for the configuration property map; no code in this class reads them itself.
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
	public static final String CONFIG_LAST_VALUES_MINUTES_START = "LastValuesMinutesStart";
	public static final String CONFIG_NUMBER_OF_OBJECTS_PER_PARTITION = "NumberOfObjectsPerPartition";
	public static final String CONFIG_NUMBER_OF_DAYS_SEARCH_LATEST = "NumberOfDaysSearchLatest";
	public static final String CONFIG_NUMBER_OF_DAYS_SEARCH_NEXT = "NumberOfDaysSearchNext";
	public static final String CONFIG_LAST_MODIFIED_SCAN_DAYS = "LastModifiedScanDays";
	public static final String CONFIG_LIMIT_READ_SIZE_PERCENT = "LimitReadSizePercent";
	public static final String CONFIG_SIZE_FACTOR_BINARR2OBJECTS = "SizeFactorBinArr2Objects";	
	public static final String CONFIG_OBJECT_SIZE_METHOD = "ObjectSize.Method";
	public static final String CONFIG_OBJECT_SIZE_MEMORYMETER_PARAMS = "ObjectSize.MemoryMeter.Guess";
	public static final String CONFIG_PARTITION_TYPE_PREFIX = "PartitionType.";
	public static final String CONFIG_ARCHIVE_LOCATION_PREFIX = "ArchiveLocation.";

	private final ArchiveWriterCache archiveWriterCache;
	private final ArchiveReaderCache archiveReaderCache;
	/**
	 * One timer thread runs both the flush and the cache task; shutdown() cancels it and sets it
	 * to null.
	 */
	@GuardedBy("this")
	private Timer timer = new Timer("ArchiveStorageTimerThread");
	/**
	 * Handed out through getLastValuesControl() and invalidated by flush() for storages later than
	 * the flushed ones.
	 */
	@GuardedBy("this")
	private final LastValuesFileCreator lastValuesFileCreator = new LastValuesFileCreator();
	/**
	 * Set at construction and at the start of each flush(); flush(long) compares against it.
	 */
	private long lastFlush = System.currentTimeMillis();

	/**
	 * Returns false if the configuration is rejected or the base directory can't be created; in
	 * both cases no instance is made or registered. Each successful call builds and registers a
	 * new instance.
	 */
	public static synchronized boolean initialize(Map<String, String> configProperties) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("initialize");
		}

		try {
			StorageConfig.initialize(configProperties);
		} catch (StorageException ex) {
			LOG.error("initialize can't initialize configuration", ex);
			return false;
		}

		File baseStoragePath = StorageConfig.getInstance().getBaseStoragePath();
		// A missing directory is created with its parents; an existing one is used as it is.
		if (!baseStoragePath.exists()) {
			boolean created = baseStoragePath.mkdirs();
			if (!created) {
				LOG.error("initialize can't create base storage directory " + baseStoragePath);
				return false;
			}
		}

		// The constructor reads StorageConfig, so it must come after StorageConfig.initialize has
		// succeeded.
		StorageFactory instance = new StorageFactory();
		StorageFactoryProvider.setInstance(instance);

		return true;
	}

	public void updateConfiguration(Map<String, String> configProperties) {
		LOG.debug("updateConfiguration");
		StorageConfig.getInstance().update(configProperties);
	}

	private StorageFactory() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor");
		}

		// initialize the caches
		this.archiveWriterCache = new ArchiveWriterCache(this);
		this.archiveReaderCache = new ArchiveReaderCache();

		// start flush thread
		int flushInterval = StorageConfig.getInstance().getFlushIntervalSeconds() * 1000;
		// Seconds become milliseconds, for example 30 gives 30000; the first flush runs one
		// interval after construction. Zero or a negative value disables flushing.
		if (flushInterval > 0) {
			TimerTask flushTimerTask = new TimerTask() {
				@Override
				public void run() {
					onFlushTimer();
				}
			};
			timer.schedule(flushTimerTask, flushInterval, flushInterval);
		} else {
			LOG.debug("ctor periodic flushing disabled");
		}

		// start caching thread
		int cacheInterval = StorageConfig.getInstance().getCachingIntervalSeconds() * 1000;
		// The cache task is always scheduled. Timer.schedule throws IllegalArgumentException for a
		// period of zero or less, so the caching interval must be positive.
		TimerTask cacheTimerTask = new TimerTask() {
			@Override
			public void run() {
				onCacheTimer();
			}

		};
		timer.schedule(cacheTimerTask, cacheInterval, cacheInterval);
	}

	/**
	 * A null archive name gives a NullPointerException and an empty one gives an
	 * IllegalArgumentException before any storage id is built.
	 */
	@Override
	public StorageIdIF getStorageId(long startOfDay, String archiveName) {
		if (archiveName == null) {
			throw new NullPointerException("archiveName is null");
		}
		if (archiveName.length() == 0) {
			throw new IllegalArgumentException("archiveName is empty");
		}
		return StorageIdImpl.create(startOfDay, archiveName, true);
	}

	/**
	 * Uses the fixed archive name "default".
	 */
	public StorageIdIF getStorageId(long startOfDay) {
		return StorageIdImpl.create(startOfDay, "default", true);
	}

	/**
	 * Each call returns a new write handle; all handles share this factory's writer cache.
	 */
	public StorageWriteIF getStorageWrite(StorageIdIF storageId) {
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}
		return new StorageWriteImpl(storageId, archiveWriterCache);
	}

	/**
	 * Each call returns a new read handle over the shared reader cache.
	 */
	@Override
	public StorageReadIF getStorageRead(StorageIdIF storageId) {
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}
		return new StorageReadImpl(storageId, archiveReaderCache);
	}

	/**
	 * Asks the file layer, not the caches, so it reflects what is on disk.
	 */
	@Override
	public boolean isStorageAvailable(StorageIdIF storageId) {
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}
		return ArchiveFileInfoFactory.exists(storageId);
	}

	@Override
	public SortedSet<StorageIdIF> getAvailableStorages() {
		return ArchiveFileInfoFactory.getAvailableStorages();
	}

	/**
	 * sets the read only state for the given storage
	 * 
	 * @param storageId
	 * @param readOnly
	 */
	public synchronized void setReadOnly(StorageIdIF storageId, boolean readOnly) {
		// Logging comes before the null check, so a null id is logged as "null" and then rejected.
		if (LOG.isDebugEnabled()) {
			LOG.debug("setReadOnly storageId=" + storageId + " readOnly=" + readOnly);
		}
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}

		// get writer
		ArchiveDayWriter archiveWriter = archiveWriterCache.get(storageId, true);
		// The flag is changed only when the writer cache returns a writer. In that case the whole
		// reader cache is cleared, not only this storage's entry.
		if (archiveWriter != null) {
			// propagate to writer
			archiveWriter.setReadOnly(readOnly);

			// clear reader cache
			archiveReaderCache.clear();
		}
	}

	/**
	 * check read only state for the given storage
	 * 
	 * @param storageId
	 */
	public synchronized boolean isReadOnly(StorageIdIF storageId) {
		// Answered from the reader side; if no reader is returned the result is false.
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}

		ArchiveDayReader archiveReader = archiveReaderCache.get(storageId, true);
		if (archiveReader != null) {
			return archiveReader.isReadOnly();
		}
		return false;
	}

	public File getBaseStoragePath() {
		StorageConfig storageConfig = StorageConfig.getInstance();
		return storageConfig.getBaseStoragePath();
	}

	public File getStoragePath(StorageIdIF storageId) {
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}
		return ArchiveFileInfoFactory.getStoragePath(storageId);
	}

	public File getStoragePath(String archiveName) {
		if (archiveName == null) {
			throw new NullPointerException("archiveName is null");
		}
		return ArchiveFileInfoFactory.getStoragePath(archiveName);
	}

	public void removeStorage(StorageIdIF storageId, PartitionType partitionType) throws StorageException {
		// The partition type must be non-null too, because its name is the key the writer removes.
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}
		if (partitionType == null) {
			throw new NullPointerException("partitionType is null");
		}

		// Only the reader entry for the whole storage is dropped; the writer stays cached and
		// removes just the named partition type.
		synchronized (archiveReaderCache) {
			// lock order: reader cache, then writer cache
			synchronized (archiveWriterCache) {
				// remove from reader cache
				// do not modify writer cache here
				archiveReaderCache.remove(storageId);

				// get writer
				ArchiveDayWriter archiveWriter = archiveWriterCache.get(storageId, true);
				// close partition
				if (archiveWriter != null) {
					archiveWriter.removeStorage(partitionType.getName());
				}
			}
		}
	}

	/**
	 * Order matters: cached writer and reader are closed first, then the directory is deleted, and
	 * the cache entries are removed last.
	 */
	public synchronized void removeStorage(StorageIdIF storageId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("removeStorage storageId=" + storageId);
		}
		if (storageId == null) {
			throw new NullPointerException("storageId is null");
		}

		// close writer
		ArchiveDayWriter archiveWriter = archiveWriterCache.get(storageId, false);
		// A storage with no cached writer or reader is still deleted from disk.
		if (archiveWriter != null) {
			archiveWriter.close();
		}

		// close reader
		ArchiveDayReader archiveReader = archiveReaderCache.get(storageId, false);
		if (archiveReader != null) {
			archiveReader.close();
		}

		// remove the directories
		File storagePath = getStoragePath(storageId);
		Util.deleteDirectory(storagePath.getPath(), true);

		// remove from cache
		this.archiveWriterCache.remove(storageId);
		this.archiveReaderCache.remove(storageId);

	}

	/**
	 * Synchronized on this and on both caches, so no flush can reach the reader cache while
	 * storages are deleted.
	 */
	public synchronized void removeAllStorages() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("removeAllStorages");
		}

		// lock order: reader cache, then writer cache
		synchronized (archiveReaderCache) {
			synchronized (archiveWriterCache) {

				// remove the writer/reader caches to allow uncritical deletion
				archiveWriterCache.clear();
				archiveReaderCache.clear();

				// now remove all storages physically
				Set<StorageIdIF> storageIds = getAvailableStorages();
				// Each path is resolved from the archive name alone through StorageConfig.
				for (StorageIdIF storageId : storageIds) {
					File storagePath = StorageConfig.getInstance().getStoragePath(storageId.getArchiveName());
					Util.deleteDirectory(storagePath.getPath(), false);
				}

			}
		}
	}

	/**
	 * timer flush thread
	 */
	private void onFlushTimer() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onFlushTimer");
		}

		flush();
	}

	/**
	 * timer caching thread
	 */
	private void onCacheTimer() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onCacheTimer");
		}

		// Both caches are trimmed on the cache timer thread, writer first.
		this.archiveWriterCache.maintainCacheSize(false);
		this.archiveReaderCache.maintainCacheSize(false);
	}

	/**
	 * True only while a writer for the storage sits in the writer cache; the false argument
	 * matches the one removeStorage(StorageIdIF) uses.
	 */
	public boolean isWriting(StorageIdIF storageId) {
		ArchiveDayWriter archiveWriter = archiveWriterCache.get(storageId, false);
		return archiveWriter != null;
	}

	/**
	 * Cache clearing is exposed for debugging; these methods take no lock of their own.
	 */
	@Override
	public void clearWriterCache() {
		archiveWriterCache.clear();
	}

	@Override
	public void clearReaderCache() {
		archiveReaderCache.clear();
	}

	/**
	 * flushes the writers and invalidates the affected reader entries and last values files.
	 */
	public void flush() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("flush");
		}
		// lastFlush is updated before the writers flush, even when nothing turns out to need
		// flushing.
		this.lastFlush = System.currentTimeMillis();
		// flush the writers
		Map<String, SortedSet<StorageIdIF>> flushedMap = archiveWriterCache.flush();
		// The result maps partition type names to the sorted storage ids flushed for each type;
		// when it is empty the reader cache and last-values data are left as they are.
		if (flushedMap.isEmpty()) {
			return;
		}

		// collect archives
		Set<String> archiveNames = new HashSet<String>();
		for (Entry<String, SortedSet<StorageIdIF>> entry : flushedMap.entrySet()) {
			SortedSet<StorageIdIF> storageIds = entry.getValue();
			for (StorageIdIF storageId : storageIds) {
				archiveNames.add(storageId.getArchiveName());
			}
		}

		// read available storages only once
		if (LOG.isDebugEnabled()) {
			LOG.debug("flush archiveNames=" + archiveNames);
		}
		SortedSet<StorageIdIF> availableStorages = ArchiveFileInfoFactory.getAvailableStorages(archiveNames);

		// collect the flushed storages and, per partition type, the newer storages to invalidate
		Set<StorageIdIF> flushedStorageIds = new HashSet<StorageIdIF>();
		Map<String, SortedSet<StorageIdIF>> invalidateMap = new HashMap<String, SortedSet<StorageIdIF>>();
		for (Entry<String, SortedSet<StorageIdIF>> entry : flushedMap.entrySet()) {
			String partitionType = entry.getKey();
			SortedSet<StorageIdIF> storageIds = entry.getValue();
			flushedStorageIds.addAll(storageIds);

			// find newer storages
			StorageIdIF oldestStorageId = storageIds.first();
			// For each type, every available storage from the oldest flushed id's getNext() onward
			// is marked for last-values invalidation. If available ids sort as A<B<C<D, the
			// flushed set is {B, D} and B.getNext() is C, the set becomes {C, D}.
			SortedSet<StorageIdIF> tailSet = availableStorages.tailSet(oldestStorageId.getNext());
			if (!tailSet.isEmpty()) {
				SortedSet<StorageIdIF> sortedSet = invalidateMap.get(partitionType);
				if (sortedSet == null) {
					sortedSet = new TreeSet<StorageIdIF>();
					invalidateMap.put(partitionType, sortedSet);
				}
				sortedSet.addAll(tailSet);
			}
		}
		// Removal and invalidation run together under the reader cache lock, the same lock
		// removeStorage and removeAllStorages take first.
		synchronized (archiveReaderCache) {
			// remove from reader
			archiveReaderCache.removeAll(flushedStorageIds);

			lastValuesFileCreator.invalidate(invalidateMap);
			archiveReaderCache.invalidateLastValuesFiles(invalidateMap);
		}
	}

	/**
	 * Flushes the caches if necessary.
	 * 
	 * @param time flushes only if this is later than the last flush
	 */
	public void flush(long time) {
		// Flushes only for a strictly later time: with lastFlush 1000, a time of 1500 flushes and
		// a time of 1000 does nothing.
		if (time > lastFlush) {
			flush();
		}
	}

	@Override
	public void getInfoEntriesWrite(ArrayList<DayCacheInfoEntryIF> writeEntries) {
		this.archiveWriterCache.getEntries(writeEntries);
	}

	@Override
	public void getInfoEntriesRead(ArrayList<DayCacheInfoEntryIF> readEntries) {
		this.archiveReaderCache.getEntries(readEntries);
	}

	@Override
	public Set<String> getPartitionTypes(StorageIdIF storageId, boolean useDirectories) {
		try {
			if (useDirectories) {
				ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
				return fileInfo.getPartitionTypes();
			}
			return this.archiveReaderCache.getPartitionTypes(storageId);
		} catch (StorageNotAvailableException ex) {
			LOG.error("getPartitionTypes exception", ex);
			return new HashSet<String>();
		}
	}
	
	@Override
	public Map<String, PartitionConfig> getPartitionConfigs() {
		return StorageConfig.getInstance().getPartitionConfigs();
	}	

	@Override
	public Short getInfoFileVersion(StorageIdIF storageId) {
		try {
			return this.archiveReaderCache.getInfoFileVersion(storageId);
		} catch (StorageNotAvailableException ex) {
			LOG.error("getInfoFileVersion exception", ex);
			return null;
		} 
	}
	
	@Override
	public String getInfoFileName(StorageIdIF storageId) {
		try {
			return this.archiveReaderCache.getInfoFileName(storageId);
		} catch (StorageNotAvailableException ex) {
			LOG.error("getInfoFileName exception", ex);
			return null;
		} 
	}	

	/**
	 * These counters go straight to the reader cache, and its StorageException reaches the caller.
	 */
	@Override
	public int[] getVersions(StorageIdIF storageId,	ObjectKey objectKey) throws StorageException {
		return this.archiveReaderCache.getVersions(storageId, objectKey);
	}

	@Override
	public int getNumberOfObjectKeys(StorageIdIF storageId, String partitionType)
			throws StorageException {
		return this.archiveReaderCache.getNumberOfObjectKeys(storageId, partitionType);
	}	
	
	@Override
	public int getNumberOfStructures(StorageIdIF storageId,	String partitionType) throws StorageException {
		return this.archiveReaderCache.getNumberOfStructures(storageId, partitionType);
	}

	@Override
	public void verify(StorageIdIF storageId, String partitionType,	LogIF log) {
		// A new verifier is made per call; results go only to the given log.
		PartitionVerifier partitionVerifier = new PartitionVerifier(storageId, partitionType, log);
		partitionVerifier.verify();
	}
	
	@Override
	public Map<String, String> getProperties() {
		return StorageConfig.getInstance().getProperties();
	}

	/**
	 * Drops both caches and DayTimeRange's static state, but leaves the timers running.
	 */
	public synchronized void clear() {
		this.archiveWriterCache.clear();
		this.archiveReaderCache.clear();
		DayTimeRange.clear();
	}

	/**
	 * stops the timers
	 */
	public void shutdown() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("shutdown");
		}

		// The last-values creator stops first, then the timer is cancelled and set to null, so
		// neither periodic task runs after this. The caches are cleared last.
		lastValuesFileCreator.shutdown();
		Timer tmpTimer = timer;
		if (tmpTimer != null) {
			tmpTimer.cancel();
		}
		timer = null;

		this.archiveWriterCache.clear();
		this.archiveReaderCache.clear();
		DayTimeRange.clear();
	}

	/**
	 * returns the last values control of the current factory instance.
	 * 
	 * @return the last values file control or <code>null</code>
	 */
	public static LastValuesControlIF getLastValuesControl() {
		// Returns null when no instance is registered or the registered one is another
		// implementation.
		StorageFactoryIF instance = StorageFactoryProvider.getInstance();
		if (instance instanceof StorageFactory) {
			StorageFactory storageFactory = (StorageFactory) instance;
			return storageFactory.lastValuesFileCreator;
		}
		return null;
	}
	
	/**
	 * Delegates to the writer cache, so only storages it currently holds are reported.
	 */
	public Map<PartitionType, Map<Long, Long>> getLastModifiedMap(long modifiedAfter) {
		return this.archiveWriterCache.getLastModifiedMap(modifiedAfter);
	}	

}
