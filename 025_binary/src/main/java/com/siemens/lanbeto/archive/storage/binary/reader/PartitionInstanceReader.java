/*
 * Reads stored values from one partition of an archive file, opening that partition's structures,
 * values and timestamps files only on first use. Each query method (latest, first, last, next,
 * time range) gets a list of values-file positions, either from the timestamps file or from the
 * InfoFile, and passes it to readValues. readValues reads the value entries, loads the bytes of
 * each needed structure once, and appends ValuesImpl objects to the caller's result list. An
 * instance goes from not opened to opened to closed. The query and copy methods reject calls after
 * close with a StorageException.
 */
package com.siemens.lanbeto.archive.storage.binary.reader;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.reader.structures.StructureEntry;
import com.siemens.lanbeto.archive.storage.binary.reader.structures.StructuresFile;
import com.siemens.lanbeto.archive.storage.binary.reader.timestamps.TimestampsFile;
import com.siemens.lanbeto.archive.storage.binary.reader.values.ValuesEntry;
import com.siemens.lanbeto.archive.storage.binary.reader.values.ValuesFile;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.archive.storage.binary.util.MutableLong;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reader for a specific partition of a partition type.
 */
@NotThreadSafe
public class PartitionInstanceReader {
    private static final Logger LOG = LoggerFactory.getLogger(PartitionInstanceReader.class.getName());

    private final ArchiveFileInfo fileInfo;
    private final Partition partition;

    /**
     * These three stay null until open() succeeds, so every method that uses them calls open()
     * first.
     */
    private StructuresFile structuresFile = null;
    private ValuesFile valuesFile = null;
    private TimestampsFile timestampsFile = null;

    /**
     * Once opened is true, open() does nothing, so a closed reader can never be reopened.
     */
    private boolean opened = false;
    private boolean closed = false;

    /**
     * Only stores its arguments; no file is touched until the first call that needs data.
     */
    public PartitionInstanceReader(ArchiveFileInfo fileInfo, Partition partition) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor " + fileInfo + " partition=" + partition);
        }
        this.fileInfo = fileInfo;
        this.partition = partition;
    }

    public Partition getPartition() {
        return partition;
    }
    
    /**
     * Can be called many times, because it returns at once after the first success. If a step
     * throws, opened stays false, and the next call builds all three file objects again from the
     * start.
     */
    public void open() throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("open " + this);
        }
        if (opened) {
            return;
        }

        structuresFile = new StructuresFile(fileInfo, partition.getPartitionType(), partition.getIndex());
        structuresFile.read(partition.getStructuresFilePos());

        valuesFile = new ValuesFile(fileInfo, partition.getPartitionType(), partition.getIndex());
        valuesFile.open(partition.getValuesFilePos());

        // The timestamps file is given the start of this file's day range as its base value.
        long timestampBase = fileInfo.getDayTimeRange().getStartOfDay();
        timestampsFile = new TimestampsFile(fileInfo, partition.getTimestampsFilePos(), timestampBase, partition.getPartitionType(), partition.getIndex());

        opened = true;
    }

    /**
     * Turns values-file positions into ValuesImpl objects appended to result. It sorts the
     * caller's list in place. Null entries are skipped. Each distinct structure id is read only
     * once, even when many entries share it. For example, positions [900, 100, 500] are read in
     * the order 100, 500, 900. If two of those entries use structure 7, its bytes are fetched one
     * time.
     */
    private void readValues(List<Long> valuesFilePositions, List<StorageValuesIF> result) throws IOException, StorageException {
        long start = System.currentTimeMillis();
        // sort file positions so we do sequential read
        Collections.sort(valuesFilePositions);

        // read value entries
        ValuesEntry[] valuesEntries = new ValuesEntry[valuesFilePositions.size()];
        // A set, so that duplicate structure ids across entries cause only one structure read.
        Set<Integer> structureIds = new HashSet<Integer>();
        for (int i = 0; i < valuesFilePositions.size(); i++) {
            long valuesFilePosition = valuesFilePositions.get(i);
            valuesEntries[i] = valuesFile.readEntry(valuesFilePosition);
            if (valuesEntries[i] != null) {
                // collect the structure ids we actually need to read
                structureIds.add(valuesEntries[i].getStructureId());
            }
        }

        // read structures to get positions of objectkey and fields
        List<Long> structureFilePositions = new ArrayList<Long>();
        // Keyed by file position, so the sorted position list below can be mapped back to its
        // entry.
        Map<Long, StructureEntry> structureEntryMap = new HashMap<Long, StructureEntry>();
        for (Integer structureId : structureIds) {
            StructureEntry structureEntry = structuresFile.getStructureMap().getEntry(structureId);
            if (structureEntry != null) {
                Long structureFilePosition = structureEntry.getFilePos();
                structureFilePositions.add(structureFilePosition);
                structureEntryMap.put(structureFilePosition, structureEntry);
            } else {
                // A missing structure is only logged. Entries with that id produce no value in the
                // loop below.
                LOG.error("readValues missing structure " + structureId + " of " + this);
            }
        }
        // Sorting the structure positions makes their reads run forward through the file.
        Collections.sort(structureFilePositions);
        // read structures bytes
        Map<Integer, byte[]> structureBytesMap = new HashMap<Integer, byte[]>();
        for (Long structureFilePosition : structureFilePositions) {
            StructureEntry structureEntry = structureEntryMap.get(structureFilePosition);
            byte[] structureBytes = structuresFile.readBytes(structureFilePosition, structureEntry.getNumberOfBytes());
            structureBytesMap.put(structureEntry.getStructureId(), structureBytes);
        }

        // create Values from all this
        long currentSize = 0;
        // A limit of zero or less turns off the size check completely.
        long readSizeLimitBytes = fileInfo.getReadSizeLimitBytes();
        // if we have limit and result is not empty then this isn't the first read, so add size of previously read data
        if (readSizeLimitBytes > 0) {
            // result may already hold values from earlier calls, for example other partitions of
            // the same request, so the limit covers the whole list. This cast requires every
            // element already in result to be a ValuesImpl.
            for (StorageValuesIF values : result) {
                currentSize += ((ValuesImpl) values).getEstimatedSize();
            }
        }

        // store values in result
        for (int i = 0; i < valuesEntries.length; i++) {
            ValuesEntry valuesEntry = valuesEntries[i];
            if (valuesEntry != null) {
                int structureId = valuesEntry.getStructureId();
                StructureEntry structureEntry = structuresFile.getStructureMap().getEntry(structureId);
                if (structureEntry != null) {
                    // This is never null here, because any structure id with a non-null entry was
                    // read into the map above.
                    byte[] structureBytes = structureBytesMap.get(structureId);
                    ValuesImpl values = new ValuesImpl(structureEntry.getKey(), structureEntry.getVersion(),
                            valuesEntry.isDeleted(), structureBytes,
                            valuesEntry.getDataTimestamp(), valuesEntry.getBytes());
                    if (readSizeLimitBytes > 0) {
                        int estimatedSize = values.getEstimatedSize();
                        currentSize += estimatedSize;
                        // With a 1024 KB limit, 900 KB already in result and a new value of 200
                        // KB, the total is 1100 KB and this throws. The current value is not
                        // added, but values appended earlier in this call stay in result.
                        if (currentSize > readSizeLimitBytes) {
                            // i is the index of the entry that crossed the limit, so it equals the
                            // number of entries processed before it.
                            String error = "readValues data volume read exceeds limit: estimatedDatasize=" + (currentSize/1024) + "KB limit=" + (readSizeLimitBytes/1024) + "KB read=" + i + "/" + valuesEntries.length;
                            LOG.error(error);
                            throw new StorageException(error);
                        }
                    }
                    result.add(values);
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (LOG.isDebugEnabled()) {
            if (readSizeLimitBytes > 0) {
                LOG.debug("readValues read " + valuesFilePositions.size() + " values in " + duration + "ms (est. size=" + (currentSize/1024) + "KB)");
            } else {
                LOG.debug("readValues read " + valuesFilePositions.size() + " values in " + duration + "ms");
            }
        }
    }

    /**
     * Gets positions from timestampsFile.searchLatest for the given time and keys, using the
     * structure map to resolve keys, then appends the values. Results are appended, so entries
     * already in result are kept and count toward the size limit. An IOException is wrapped in a
     * StorageException.
     */
    public void getLatestValues(long time, Set<ObjectKey> objectKeys, List<StorageValuesIF> result) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getLatestValues time=" + DateUtil.toDebugString(new Date(time)));
        }
        if (closed) {
            throw new StorageException("PartitionInstanceReader was already closed");
        }
        try {
            open();

            List<Long> valuesFilePositions = timestampsFile.searchLatest(objectKeys, structuresFile.getStructureMap(), time);
            readValues(valuesFilePositions, result);

            if (LOG.isDebugEnabled()) {
                LOG.debug("getLatestValues found=" + valuesFilePositions.size());
            }
            if (LOG.isDebugEnabled()) {
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        LOG.debug("getLatestValues result[" + i + "]=" + result.get(i).getKey() + " " + DateUtil.toDebugString(new Date(result.get(i).getDataTimestamp())) + " version=" + result.get(i).getVersion());
                    }
                } else {
                    LOG.debug("getLatestValues result is empty");
                }
            }
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Where the positions come from depends on the InfoFile version. Version 2 and higher stores
     * first-value positions directly. Older versions scan the timestamps file with the first flag
     * set to true.
     */
    public void getFirstValues(Set<ObjectKey> objectKeys, List<StorageValuesIF> result, InfoFile infoFile) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getFirstValues");
        }
        if (closed) {
            throw new StorageException("PartitionInstanceReader was already closed");
        }
        try {
            open();

            List<Long> valuesFilePositions = null;
            if (infoFile.getVersion() >= 2) {
                // new, fast
                valuesFilePositions = infoFile.getFirstValueFilePositions(objectKeys);
            } else {
                // old, slow
                valuesFilePositions = timestampsFile.searchFirstLastValues(objectKeys, structuresFile.getStructureMap(), true);
            }
            readValues(valuesFilePositions, result);

            if (LOG.isDebugEnabled()) {
                LOG.debug("getFirstValues found=" + valuesFilePositions.size());
            }
            if (LOG.isDebugEnabled()) {
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        LOG.debug("getFirstValues result[" + i + "]=" + result.get(i).getKey() + " " + DateUtil.toDebugString(new Date(result.get(i).getDataTimestamp())) + " version=" + result.get(i).getVersion());
                    }
                } else {
                    LOG.debug("getFirstValues result is empty");
                }
            }
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Takes positions from the InfoFile whatever its version, unlike getFirstValues and
     * copyLastValues.
     */
    public void getLastValues(Set<ObjectKey> objectKeys, List<StorageValuesIF> result, InfoFile infoFile) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getLastValues");
        }
        if (closed) {
            throw new StorageException("PartitionInstanceReader was already closed");
        }
        try {
            open();

            List<Long> valuesFilePositions = infoFile.getLastValueFilePositions(objectKeys);
            readValues(valuesFilePositions, result);

            if (LOG.isDebugEnabled()) {
                LOG.debug("getLastValues found=" + valuesFilePositions.size());
            }
            if (LOG.isDebugEnabled()) {
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        LOG.debug("getLastValues result[" + i + "]=" + result.get(i).getKey() + " " + DateUtil.toDebugString(new Date(result.get(i).getDataTimestamp())) + " version=" + result.get(i).getVersion());
                    }
                } else {
                    LOG.debug("getLastValues result is empty");
                }
            }
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * foundTimestamp and result are both handed to searchNext before readValues appends to the
     * same list, so searchNext sees whatever the caller put in them.
     */
    public void getNextValues(long time, Set<ObjectKey> objectKeys, MutableLong foundTimestamp, List<StorageValuesIF> result) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getNextValues time=" + DateUtil.toDebugString(new Date(time)) + " " + this);
        }
        if (closed) {
            throw new StorageException("PartitionInstanceReader was already closed");
        }
        try {
            open();

            List<Long> valuesFilePositions = timestampsFile.searchNext(objectKeys, structuresFile.getStructureMap(), time, foundTimestamp, result);
            readValues(valuesFilePositions, result);

            if (LOG.isDebugEnabled()) {
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        LOG.debug("getNextValues result[" + i + "]=" + result.get(i).getKey() + " " + DateUtil.toDebugString(new Date(result.get(i).getDataTimestamp())) + " version=" + result.get(i).getVersion());
                    }
                } else {
                    LOG.debug("getNextValues result is empty");
                }
            }
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * INCLUDE_ALL chooses searchAllList, and any other option set chooses searchAllSingle. Both
     * are passed the full options set.
     */
    public void getValues(long from, long to, Set<ObjectKey> objectKeys,
            EnumSet<StorageReadIF.Option> options, List<StorageValuesIF> result)
            throws StorageException {

        if (LOG.isDebugEnabled()) {
            LOG.debug("getValuesUnique from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)) + " options=" + options + " " + this);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getValuesUnique from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)) + " " + this);
        }
        if (closed) {
            throw new StorageException("PartitionInstanceReader was already closed");
        }
        try {
            open();

            List<Long> valuesFilePositions = null;
            if (options.contains(StorageReadIF.Option.INCLUDE_ALL)) {
                valuesFilePositions = timestampsFile.searchAllList(objectKeys, structuresFile.getStructureMap(), from, to, options);
            } else {
                valuesFilePositions = timestampsFile.searchAllSingle(objectKeys, structuresFile.getStructureMap(), from, to, options);
            }
            readValues(valuesFilePositions, result);


            if (LOG.isDebugEnabled()) {
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        LOG.debug("getValuesUnique result[" + i + "]=" + result.get(i).getKey() + " " + DateUtil.toDebugString(new Date(result.get(i).getDataTimestamp())) + " version=" + result.get(i).getVersion());
                    }
                } else {
                    LOG.debug("getValuesUnique result is empty");
                }
            }
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Writes the last value of every key in this partition to lastValuesWrite. The caller's
     * objectKeys set is an output, not a filter: each key read is added to it. The returned count
     * includes deleted entries, which are counted but not written. This method does not apply the
     * read size limit.
     */
    public int copyLastValues(InfoFile infoFile, LastValuesWriteIF lastValuesWrite, Set<ObjectKey> objectKeys) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("copyLastValues " + this);
        }
        if (closed) {
            throw new StorageException("PartitionInstanceReader was already closed");
        }

        try {
            open();

            List<Long> valuesFilePositions = null;
			// The search keys come from the InfoFile for this partition's type and index, not from
			// the objectKeys argument.
			Set<ObjectKey> searchKeys = infoFile.getKeys(partition.getPartitionType(), partition.getIndex());
            if (infoFile.getVersion() >= 2) {
                // new, fast
                valuesFilePositions = infoFile.getLastValueFilePositions(searchKeys);
            } else {
                // old, slow
                valuesFilePositions = timestampsFile.searchFirstLastValues(searchKeys, structuresFile.getStructureMap(), false);
            }
            
            // Sorted so the value entries are read forward through the file.
            Collections.sort(valuesFilePositions);

            for (int i = 0; i < valuesFilePositions.size(); i++) {
                Long valuesFilePosition = valuesFilePositions.get(i);
                ValuesEntry valuesEntry = valuesFile.readEntry(valuesFilePosition);
                int structureId = valuesEntry.getStructureId();
                StructureEntry structureEntry = structuresFile.getStructureMap().getEntry(structureId);
                long structureFilePosition = structureEntry.getFilePos();
                // Structure bytes are read once per entry here, not cached by structure id as in
                // readValues.
                byte[] structureBytes = structuresFile.readBytes(structureFilePosition, structureEntry.getNumberOfBytes());

                ValuesImpl values = new ValuesImpl(structureEntry.getKey(), structureEntry.getVersion(),
                        valuesEntry.isDeleted(), structureBytes,
                        valuesEntry.getDataTimestamp(), valuesEntry.getBytes());
                // A deleted last value is not copied, but its key is still recorded below.
                if (!valuesEntry.isDeleted()) {
                    lastValuesWrite.add(values);
                }
                objectKeys.add(structureEntry.getKey());
            }
            return valuesFilePositions.size();
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Opens the partition if needed and returns the count held by the structures file.
     */
    public int getNumberOfKeys() throws StorageException {
        try {
            open();
            return structuresFile.getNumberOfKeys();
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    public int getNumberOfStructures() throws StorageException {
        try {
            open();
            return structuresFile.getNumberOfStructures();
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Returns the structure versions stored for the key, as found in the structure map.
     */
    public int[] getVersions(ObjectKey objectKey) throws StorageException {
        try {
            open();
            return structuresFile.getStructureMap().getVersions(objectKey);
        } catch (IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * A reader that was never opened has no files to close. A second close is logged and ignored,
     * so calling close repeatedly is harmless.
     */
    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("close " + this);
        }
        if (opened && !closed) {
            structuresFile.close();
            valuesFile.close();
            timestampsFile.close();
            closed = true;
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("close ignored " + this);
            }
        }
    }

    @Override
    public String toString() {
        // Used in log and exception messages to identify the file and partition.
        return fileInfo + " " + partition;
    }
}
