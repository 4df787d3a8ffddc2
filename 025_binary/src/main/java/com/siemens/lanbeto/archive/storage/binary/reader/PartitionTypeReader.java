/*
 * Holds one PartitionInstanceReader for each partition of a single partition type, at the same
 * position as the partition's index. Query methods take a map from partition index to key set and
 * send each entry to the matching instance reader. Every call appends to the same result list, so
 * the read size limit applies across partitions. copyLastValues and the count methods go through
 * every instance reader and add up the results. An index with no reader causes a StorageException.
 */
package com.siemens.lanbeto.archive.storage.binary.reader;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.util.MutableLong;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reader for all partitions of a specific partition type
 */
public class PartitionTypeReader {
    private static final Logger LOG = LoggerFactory.getLogger(PartitionTypeReader.class.getName());

    private final ArchiveFileInfo fileInfo;
    private final String partitionType;

	/**
	 * The list position equals the partition index, which is what getInstanceReader relies on.
	 */
	private final ArrayList<PartitionInstanceReader> instanceReaders = new ArrayList<PartitionInstanceReader>();

    public PartitionTypeReader(ArchiveFileInfo fileInfo, String partitionType, ArrayList<Partition> partitionList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor " + fileInfo + "/" + partitionType + " size=" + partitionList.size());
        }
        this.fileInfo = fileInfo;
        this.partitionType = partitionType;
		for (int partitionIndex = 0; partitionIndex < partitionList.size(); partitionIndex++) {
            Partition partition = partitionList.get(partitionIndex);
            // This is checked only when assertions are enabled. Otherwise a list out of index
            // order would make lookups return the wrong partition.
            assert partitionIndex == partition.getIndex();
            instanceReaders.add(new PartitionInstanceReader(fileInfo, partition));
        }
    }

    /**
     * Creates a reader without any partitions.
     */
    public PartitionTypeReader(ArchiveFileInfo fileInfo, String partitionType) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor " + fileInfo + "/" + partitionType + " empty");
        }
        // With no instance readers, every indexed query throws, the sums return 0, and close does
        // nothing.
        this.fileInfo = fileInfo;
        this.partitionType = partitionType;
    }

    private PartitionInstanceReader getInstanceReader(int index) throws StorageException {
        // Rejects negative indexes and indexes past the end. For example, index 3 with 3 readers
        // fails.
        if (index >= 0 && index < instanceReaders.size()) {
            return instanceReaders.get(index);
        }
        throw new StorageException("index " + index + "/" + instanceReaders.size() + " out or range for " + this);
    }

    /**
     * Only logs. Instance readers open their files lazily on their first query.
     */
    public void open() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("open " + this);
        }
    }

    /**
     * Results are appended in the map's iteration order. If one partition throws, the loop stops,
     * and values already appended from earlier partitions stay in result.
     */
    public void getLatestValues(
            long time,
            Map<Integer/* partitionIndex */, Set<ObjectKey>> partitionObjectKeyMap,
            List<StorageValuesIF> result) throws StorageException {

        for (Map.Entry<Integer, Set<ObjectKey>> entry : partitionObjectKeyMap.entrySet()) {
            int partitionIndex = entry.getKey();
            Set<ObjectKey> objectKeys = entry.getValue();
            PartitionInstanceReader instanceReader = getInstanceReader(partitionIndex);
            instanceReader.getLatestValues(time, objectKeys, result);
        }
    }

    /**
     * The same foundTimestamp object is passed to every partition's search in turn.
     */
    public void getNextValues(
            long time,
            Map<Integer/* partitionIndex */, Set<ObjectKey>> partitionObjectKeyMap,
            MutableLong foundTimestamp,
            List<StorageValuesIF> result) throws StorageException {

        for (Map.Entry<Integer, Set<ObjectKey>> entry : partitionObjectKeyMap.entrySet()) {
            int partitionIndex = entry.getKey();
            Set<ObjectKey> objectKeys = entry.getValue();
            PartitionInstanceReader instanceReader = getInstanceReader(partitionIndex);
            instanceReader.getNextValues(time, objectKeys, foundTimestamp, result);
        }
    }

    public void getFirstValues(
            Map<Integer/* partitionIndex */, Set<ObjectKey>> partitionObjectKeyMap,
            InfoFile infoFile,
            List<StorageValuesIF> result) throws StorageException {

        for (Map.Entry<Integer, Set<ObjectKey>> entry : partitionObjectKeyMap.entrySet()) {
            int partitionIndex = entry.getKey();
            Set<ObjectKey> objectKeys = entry.getValue();
            PartitionInstanceReader instanceReader = getInstanceReader(partitionIndex);

            instanceReader.getFirstValues(objectKeys, result, infoFile);
        }
    }

    public void getLastValues(
            Map<Integer/* partitionIndex */, Set<ObjectKey>> partitionObjectKeyMap,
            InfoFile infoFile,
            List<StorageValuesIF> result) throws StorageException {

        for (Map.Entry<Integer, Set<ObjectKey>> entry : partitionObjectKeyMap.entrySet()) {
            int partitionIndex = entry.getKey();
            Set<ObjectKey> objectKeys = entry.getValue();
            PartitionInstanceReader instanceReader = getInstanceReader(partitionIndex);
            instanceReader.getLastValues(objectKeys, result, infoFile);
        }
    }

    public void getValues(long from, long to,
            Map<Integer/* partitionIndex */, Set<ObjectKey>> partitionObjectKeyMap,
            EnumSet<StorageReadIF.Option> options, List<StorageValuesIF> result)
            throws StorageException {

        for (Map.Entry<Integer, Set<ObjectKey>> entry : partitionObjectKeyMap.entrySet()) {
            int partitionIndex = entry.getKey();
            Set<ObjectKey> objectKeys = entry.getValue();
            PartitionInstanceReader instanceReader = getInstanceReader(partitionIndex);
            instanceReader.getValues(from, to, objectKeys, options, result);
        }
    }

    /**
     * objectKeys collects the keys from all partitions. The return value is the sum of the
     * per-partition counts, deleted entries included.
     */
    public int copyLastValues(InfoFile infoFile,
            LastValuesWriteIF lastValuesWrite,
            Set<ObjectKey> objectKeys) throws StorageException {

        int numberOfValues = 0;
        for (PartitionInstanceReader instanceReader : instanceReaders) {
            numberOfValues += instanceReader.copyLastValues(infoFile, lastValuesWrite, objectKeys);
        }
        return numberOfValues;
    }

    /**
     * The index selects the partition, which then looks up the versions of the key.
     */
    public int[] getVersions(int index, ObjectKey objectKey) throws StorageException {
        PartitionInstanceReader instanceReader = getInstanceReader(index);
        return instanceReader.getVersions(objectKey);
    }

    /**
     * Calling this opens every partition's files, since each instance reader opens on demand.
     */
    public int getNumberOfKeys() throws StorageException {
        int numberOfKeys = 0;
        for (PartitionInstanceReader instanceReader : instanceReaders) {
            numberOfKeys += instanceReader.getNumberOfKeys();
        }
        return numberOfKeys;
    }

    public int getNumberOfStructures() throws StorageException {
        int numberOfStructures = 0;
        for (PartitionInstanceReader instanceReader : instanceReaders) {
            numberOfStructures += instanceReader.getNumberOfStructures();
        }
        return numberOfStructures;
    }

    /**
     * Closes every instance reader. Readers that were never opened ignore the call.
     */
    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("close " + this);
        }
        for (PartitionInstanceReader instanceReader : instanceReaders) {
            instanceReader.close();
        }
    }

    @Override
    public String toString() {
        // The empty string at the start makes the concatenation produce a String whatever type
        // fileInfo is.
        return "" + fileInfo + "/" + partitionType;
    }
}
