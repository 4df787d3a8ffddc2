package com.siemens.lanbeto.archive.storage.binary.writer;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.DayCacheEntryIF;
import com.siemens.lanbeto.archive.storage.binary.common.DayTimeRange;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.archive.storage.binary.util.Util;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class encapsulates the internal writing of data inside the archive for a
 * <b>single day</b>.<br>
 * This class handles all the underlying file I/O, including updating the files
 * with additional values, flushing the caches to disk and other maintenance
 * issues.<br>
 * Each day is written into its own set of files, isolated from other days.
 */
@NotThreadSafe
public class ArchiveDayWriter implements DayCacheEntryIF {
    private static final Logger LOG = LoggerFactory.getLogger(ArchiveDayWriter.class.getName());
    private final ArchiveFileInfo fileInfo;
    /**
     * Null until open() runs; every other method reads it, so open() must be called before any
     * other use.
     */
    private InfoFile infoFile = null;
    private final Map<String, PartitionTypeWriter> partitionTypeWriterMap = new HashMap<>();
    /**
     * Starts at construction time. add, the two version requests, setReadOnly and removeStorage
     * refresh it; flush and close do not.
     */
    private long lastUsed = System.currentTimeMillis();
    /**
     * Counts only add and removeStorage calls. Version requests are not counted.
     */
    private long accessCount = 0;
    /**
     * Set by add and removeStorage and never reset by this class. Once set, getInitialVersion
     * throws for the rest of this writer's life.
     */
    private boolean modified = false;

    /**
     * Standard constructor.
     * 
     * @param fileInfo the archive file information
     */
    public ArchiveDayWriter(final ArchiveFileInfo fileInfo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor " + fileInfo);
        }
        this.fileInfo = fileInfo;
    }

    /**
     * Returns the archive file information
     */
    @Override
    public ArchiveFileInfo getFileInfo() {
        return fileInfo;
    }

    /**
     * Opens the archive. Either it starts a new archive for the given day, or it
     * resumes writing inside a pre-existing archive.
     * 
     * @return if the archive could be successfully opened (always true).
     */
    @Override
    public boolean open() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("open " + this);
        }

        // The day directory must exist before the info file is read from it or written into it.
        fileInfo.createDir();

        InfoFile.VerificationResult result = new InfoFile.VerificationResult();
        // With acceptRecoverable set, a damaged but recoverable info file is returned instead of
        // null, and result reports how it was read.
        InfoFile oldInfoFile = InfoFile.read(fileInfo, true/* acceptRecoverable */, result);
        if (oldInfoFile != null) {
            // level 3: the info file had to be recovered
            if (result.getLevel() == 3) {
                LOG.error("open: recover Day Archive " + fileInfo);
            } else {
                LOG.debug("open: resuming Day Archive " + fileInfo);
            }
            infoFile = oldInfoFile;

            // One type writer per partition type already recorded, seeded with its partitions so
            // writing resumes after the data they describe.
            Map<String, ArrayList<Partition>> partitionMap = infoFile.getPartitionMap();
            for (Map.Entry<String, ArrayList<Partition>> entry : partitionMap.entrySet()) {
                String partitionType = entry.getKey();
                ArrayList<Partition> partitionList = entry.getValue();
                PartitionTypeWriter partitionTypeWriter = new PartitionTypeWriter(infoFile, partitionType, partitionList);
                partitionTypeWriterMap.put(partitionType, partitionTypeWriter);
            }

            // Recovered content is written back at once so the file on disk matches what is now in
            // memory.
            if (result.getLevel() == 3) {
                InfoFile.write(infoFile);
            }
        } else {
            // No usable info file: a new one is written immediately, so the day exists on disk
            // even before the first value.
            infoFile = InfoFile.create(fileInfo);
            InfoFile.write(infoFile);
        }

        // There is no failure path here; problems can only surface as exceptions.
        return true;
    }

    /**
     * Closes the archive. All activity related to this particular day will stop
     * from this moment.
     */
    @Override
    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("close " + this);
        }
        // Flush runs first so the final file positions reach the info file while the partition
        // writers are still open.
        flush();
        for (PartitionTypeWriter partitionTypeWriter : partitionTypeWriterMap.values()) {
            partitionTypeWriter.close();
        }
        // After close the map is empty. A later call would lazily create fresh type writers with
        // empty partition lists.
        partitionTypeWriterMap.clear();
    }

    /**
     * A type created here has no partitions yet and reaches the info file only on the next flush.
     */
    private PartitionTypeWriter getPartitionTypeWriter(final String partitionType) {
        PartitionTypeWriter partitionTypeWriter = partitionTypeWriterMap.get(partitionType);
        if (partitionTypeWriter == null) {
            partitionTypeWriter = new PartitionTypeWriter(infoFile, partitionType, new ArrayList<Partition>());
            partitionTypeWriterMap.put(partitionType, partitionTypeWriter);
        }
        return partitionTypeWriter;
    }

    /**
     * Add a new value to the archive for a dedicated partition type.
     * 
     * @param values the value to be added
     * @param partitionType the partition type
     * @throws StorageException if a problem occurs
     */
    public void add(final StorageValuesIF values, final String partitionType) throws StorageException {
        // A null value is reported as NullPointerException, not StorageException.
        if (values == null) {
            throw new NullPointerException("values is null");
        }

        if (infoFile.isReadOnly()) {
            throw new StorageException("archive is read-only");
        }

        if (partitionType == null || partitionType.length() == 0) {
            throw new StorageException("invalid partition type " + partitionType);
        }

        // Accepted range is half-open, [startOfDay, endOfDay). A timestamp exactly at endOfDay
        // belongs to the next day and is rejected.
        DayTimeRange dayTimeRange = fileInfo.getDayTimeRange();
        if (values.getDataTimestamp() < dayTimeRange.getStartOfDay()) {
            final String timestamp = DateUtil.toDebugString(new Date(values.getDataTimestamp()));
            throw new StorageException(
                    "timestamp " + timestamp + "of value is less start of day " + DateUtil.toDebugString(new Date(dayTimeRange.getStartOfDay())));
        }
        if (values.getDataTimestamp() >= dayTimeRange.getEndOfDay()) {
            final String timestamp = DateUtil.toDebugString(new Date(values.getDataTimestamp()));
            throw new StorageException(
                    "timestamp " + timestamp + "of value is greater or equal end of day " + DateUtil.toDebugString(new Date(dayTimeRange.getEndOfDay())));
        }

        // Refreshed before the write. If the write throws, lastUsed has moved but accessCount and
        // modified are unchanged.
        lastUsed = System.currentTimeMillis();

        PartitionTypeWriter partitionTypeWriter = getPartitionTypeWriter(partitionType);
        partitionTypeWriter.add(values);

        // Reached only when the type writer accepted the value.
        accessCount++;
        modified = true;
    }

    /**
     * Requests the new version for an object key within a partition type.
     * 
     * @param objectKey the object key
     * @param partitionType the partition type
     * @return the new version
     * @throws StorageException is a problem occurs
     */
    public int getNewVersion(final ObjectKey objectKey, final String partitionType) throws StorageException {
        if (infoFile.isReadOnly()) {
            throw new StorageException("archive is read-only");
        }

        if (partitionType == null || partitionType.length() == 0) {
            throw new StorageException("invalid partition type " + partitionType);
        }

        // May create a type writer. A version request neither counts as an access nor marks the
        // archive modified.
        PartitionTypeWriter partitionTypeWriter = getPartitionTypeWriter(partitionType);
        int version = partitionTypeWriter.getNewVersion(objectKey);

        lastUsed = System.currentTimeMillis();

        return version;
    }

    /**
     * Requests the initial version for a given data type within a partition type.
     * 
     * @param structure the data type to find initial version for
     * @param partitionType the partition type
     * @return the initial version
     * @throws StorageException if a problem occurs
     */
    public int getInitialVersion(final StorageValuesIF structure, final String partitionType) throws StorageException {
        // Initial versions can only be requested before this writer added or removed anything.
        // There is no read-only check, so this also works on a read-only archive.
        if (modified) {
            throw new IllegalStateException("Archive was modified");
        }

        if (partitionType == null || partitionType.length() == 0) {
            throw new StorageException("invalid partition type " + partitionType);
        }

        PartitionTypeWriter partitionTypeWriter = getPartitionTypeWriter(partitionType);
        int version = partitionTypeWriter.getInitialVersion(structure);

        lastUsed = System.currentTimeMillis();

        return version;
    }

    /**
     * Flush all caches in memory to disk.
     * 
     * @return a set of flushed partition types
     */
    @Override
    public Set<String> flush() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("flush " + this);
        }

        long start = System.currentTimeMillis();

        Set<String> flushed = new HashSet<>();
        // The partition map is rebuilt from all type writers on every flush and replaces the info
        // file's map as a whole.
        Map<String, ArrayList<Partition>> partitionMap = new HashMap<>();
        for (Map.Entry<String, PartitionTypeWriter> entry : partitionTypeWriterMap.entrySet()) {
            String partitionType = entry.getKey();
            PartitionTypeWriter partitionTypeWriter = entry.getValue();
            ArrayList<Partition> partitions = new ArrayList<>();
            if (partitionTypeWriter.flush(partitions)) {
                flushed.add(partitionType);
            }
            partitionMap.put(partitionType, partitions);
        }

        // The info file is rewritten only if a type writer flushed data or the info file itself
        // reports a change.
        if (flushed.isEmpty() && !infoFile.isModified()) {
            long duration = System.currentTimeMillis() - start;
            if (LOG.isDebugEnabled()) {
                LOG.debug("flush ignore duration=" + duration + "ms");
            }
        } else {
            infoFile.setPartitionMap(partitionMap);
            InfoFile.write(infoFile);

            long duration = System.currentTimeMillis() - start;
            if (LOG.isDebugEnabled()) {
                LOG.debug("flush flushed duration=" + duration + "ms");
            }
        }

        return flushed;
    }

    /**
     * Mark this archive as read-only! This is to prevent any further future
     * changes to the archive.
     * 
     * @param readOnly the new read-only status
     */
    public void setReadOnly(final boolean readOnly) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("setReadOnly " + readOnly + " " + this);
        }

        lastUsed = System.currentTimeMillis();

        // Flushing right after setting the flag persists the new status, in either direction.
        infoFile.setReadOnly(readOnly);
        flush();
    }

    /**
     * Remove all data inside the archive for the given partition type.
     * 
     * @param partitionType the partition type
     * @throws StorageException if a problem occurs
     */
    public void removeStorage(final String partitionType) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("removeStorage " + partitionType + " " + this);
        }

        if (infoFile.isReadOnly()) {
            throw new StorageException("archive is read-only");
        }

        lastUsed = System.currentTimeMillis();

        accessCount++;
        modified = true;

        // The type writer's files are closed before its directory is deleted.
        PartitionTypeWriter partitionTypeWriter = partitionTypeWriterMap.remove(partitionType);
        if (partitionTypeWriter != null) {
            partitionTypeWriter.close();
        }

        // The entry is removed from the info file first, so the flush below writes the info file
        // without this partition type.
        infoFile.removePartition(partitionType);

        File partitionDir = fileInfo.getPartitionDir(partitionType);
        Util.deleteDirectory(partitionDir.getPath(), true/* silent */);

        flush();
    }

    /**
     * Returns the timestamp of the last access.
     */
    @Override
    public long getLastUsed() {
        return lastUsed;
    }

    /**
     * Returns the number of accesses.
     */
    @Override
    public long getAccessCount() {
        return accessCount;
    }

    /**
     * Returns the number of unique keys which were added to the archive.
     */
    @Override
    public int getNumberOfKeys() {
        // Read from the info file, not from the partition writers.
        return infoFile.getKeys().size();
    }

    /**
     * Returns the storage id.
     */
    @Override
    public StorageIdIF getStorageId() {
        return fileInfo.getStorageId();
    }

    /**
     * Returns a string representation of this class.
     */
    @Override
    public String toString() {
        return String.valueOf(fileInfo);
    }
}
