package com.siemens.lanbeto.archive.storage.binary.writer;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageNotAvailableException;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.DayCache;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.Map;
import java.util.SortedSet;

import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements a special caching for archive writing. Objects are added at the
 * end of this cache and will be marked for removal if no new objects are added
 * manually and the usage time is expired.
 */
@ThreadSafe
public class ArchiveWriterCache extends DayCache<ArchiveDayWriter> {
    private static final Logger LOG = LoggerFactory.getLogger(ArchiveWriterCache.class.getName());

    /**
     * Every public method is synchronized because ArchiveDayWriter and ModificationInfo are not
     * thread-safe; one lock serialises all access to both.
     */
    private final ModificationInfo modificationInfo;

    /**
     * Standard constructor.
     * 
     * @param factory for getting all available storage ids during scanning
     */
    public ArchiveWriterCache(final StorageFactoryIF factory) {
        // Size limit and usage time are read from StorageConfig once, at construction.
        super(ArchiveDayWriter.class, StorageConfig.getInstance().getCachingWriteMaxNumberOfEntries(),
                StorageConfig.getInstance().getCachingWriteUsageSeconds(), DayCache.KeepType.YESTERDAY);
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor");
        }
        // Creating ModificationInfo starts its background scan thread, so each cache instance
        // starts one thread.
        modificationInfo = new ModificationInfo(factory);
    }

    /**
     * Creates and returns a new archive writer for the given
     * {@link ArchiveFileInfo}.
     */
    @Override
    protected synchronized ArchiveDayWriter create(final ArchiveFileInfo fileInfo) {
        return new ArchiveDayWriter(fileInfo);
    }

    /**
     * Forwards all the add's to the correct {@link ArchiveDayWriter}.
     * 
     * @param storageId objects with this storageId will be added
     * @param values value to be added
     * @param partitionType objects with this partitionType will be added
     * @throws StorageException if a problem occurs
     */
    public synchronized void add(final StorageIdIF storageId, final StorageValuesIF values, final PartitionType partitionType) throws StorageException {
        // A null writer means the storage for this id is not available; it is reported as
        // StorageNotAvailableException.
        final ArchiveDayWriter writer = get(storageId, true /* add */);
        if (writer == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        writer.add(values, partitionType.getName());

        // Recorded only after the write succeeded. It stays buffered until the next flush.
        modificationInfo.update(storageId, partitionType);
    }

    /**
     * Forwards all the getNewVersion calls to the correct {@link ArchiveDayWriter}.
     * 
     * @param storageId objects with this storageId will be checked
     * @param objectKey the object key
     * @param partitionType objects with this partitionType will be checked
     * @return a new version of the key
     * @throws StorageException if a problem occurs
     */
    public synchronized int getNewVersion(final StorageIdIF storageId, final ObjectKey objectKey, final String partitionType) throws StorageException {
        // Version requests also go through get with add set, so they can create and open a day
        // writer.
        final ArchiveDayWriter writer = get(storageId, true /* add */);
        if (writer == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }
        return writer.getNewVersion(objectKey, partitionType);
    }

    /**
     * Forwards all the getInitialVersion calls to the correct {@link ArchiveDayWriter}.
     * 
     * @param storageId objects with this storageId will be checked
     * @param structure contains the representation of the structures
     * @param partitionType objects with this partitionType will be checked
     * @return the initial version of the structure
     * @throws StorageException if a problem occurs
     */
    public synchronized int getInitialVersion(final StorageIdIF storageId, final StorageValuesIF structure, final String partitionType)
            throws StorageException {
        final ArchiveDayWriter writer = get(storageId, true /* add */);
        if (writer == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }
        return writer.getInitialVersion(structure, partitionType);
    }

    /**
     * Flushes all {@link ArchiveDayWriter}.
     * 
     * @return a list of all flushed {@link ArchiveDayWriter}s.
     */
    @Override
    public synchronized Map<String, SortedSet<StorageIdIF>> flush() {
        // Buffered modification times move into the last-modified map only here, after the day
        // writers have flushed.
        Map<String, SortedSet<StorageIdIF>> retVal = super.flush();
        modificationInfo.consolidate();
        return retVal;
    }

    /**
     * Returns a cached list of last modified timestamps.
     * 
     * @param modifiedAfter cut off time, e.g. only newer values will be returned
     * @return a cached map, or null
     */
    public synchronized Map<PartitionType, Map<Long, Long>> getLastModifiedMap(final long modifiedAfter) {
        // Null until the background scan has finished. Sharing the lock with flush keeps the copy
        // from overlapping a consolidation.
        return modificationInfo.getLastModifiedMap(modifiedAfter);
    }
}
