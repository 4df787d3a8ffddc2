/*
 * Routes each object key of one partition type to a partition instance writer. It reuses the
 * partition the info file already records for the key; otherwise it fills the last partition up to
 * the configured number of objects per partition, then opens the next one. Writers sit in a list
 * whose position matches the partition index, and the constructor seeds that list from existing
 * partitions. add, getNewVersion and getInitialVersion all go through the key lookup, so asking
 * for a version of an unknown key also assigns that key a partition in the info file.
 */
package com.siemens.lanbeto.archive.storage.binary.writer;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.PartitionConfig;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.info.PartitionInfo;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One partition-type (for one partition-type) in an archive file
 * consisting of many partition instances.
 * This class is NOT thread-safe. Caller has to assert this.
 **/
public class PartitionTypeWriter {
	private final static Logger LOG = LoggerFactory.getLogger(PartitionTypeWriter.class.getName());

    private final InfoFile infoFile;
    /** the id of the partition-type **/
    private final String partitionType;
    private final PartitionConfig partitionConfig;
    /**
     * Position in this list equals the partition index; getInstanceWriter(int) looks writers up by
     * that position.
     */
    private final ArrayList<PartitionInstanceWriter> instanceWriters = new ArrayList<PartitionInstanceWriter>();

    public PartitionTypeWriter(final InfoFile infoFile, final String partitionType, final ArrayList<Partition> partitionList) {
    	if(LOG.isDebugEnabled()) {
    		LOG.debug("ctor " + infoFile + "/" + partitionType);
    	}

        this.infoFile = infoFile;
        this.partitionType = partitionType;
        this.partitionConfig = StorageConfig.getInstance().getPartitionConfig(partitionType);

        for(int partitionIndex=0; partitionIndex < partitionList.size(); partitionIndex++) {
            final Partition partition = partitionList.get(partitionIndex);
            // Checks that the given list is ordered by index, so positions and indexes agree; this
            // only runs when assertions are enabled.
            assert (partitionIndex == partition.getIndex());
            instanceWriters.add(new PartitionInstanceWriter(infoFile.getFileInfo(), partition));
        }
    }

    /**
     * Resolves a key in three steps: the partition already stored for it, else a first partition
     * with index 0, else the last partition or a new one after it. Every new key is recorded in
     * the info file.
     */
    private PartitionInstanceWriter getInstanceWriter(final ObjectKey objectKey) {
        final PartitionInfo partitionInfo = infoFile.getPartitionInfo(objectKey);

        if (partitionInfo != null) {
        	//an existing partition
            return getInstanceWriter(partitionInfo.getIndex());
        } else if (instanceWriters.isEmpty()) {
            //the first partition
            final Partition partition = new Partition(partitionType, 0);
            final PartitionInstanceWriter instanceWriter = new PartitionInstanceWriter(infoFile.getFileInfo(), partition);
            instanceWriters.add(instanceWriter);
            infoFile.addPartitionInfo(objectKey, partition);
            return instanceWriter;
        } else {
        	//get the last instance
            int index = instanceWriters.size() - 1;
            final PartitionInstanceWriter lastWriter = instanceWriters.get(index);

            // For example, with 1000 objects per partition, a last writer holding 999 keys takes
            // the key, while one holding 1000 causes a new partition whose index is the current
            // list size.
            if(lastWriter.getNumberOfKeys() < partitionConfig.getNumberOfObjectsPerPartition()) {
                //there is still space in the last partition - so use the last partition
                infoFile.addPartitionInfo(objectKey, lastWriter.getPartition());
                return lastWriter;
            } else {
            	//create a new partition
            	index = instanceWriters.size();
            	final Partition partition = new Partition(partitionType, index);
                final PartitionInstanceWriter partitionWriter = new PartitionInstanceWriter(infoFile.getFileInfo(), partition);
                instanceWriters.add(partitionWriter);
                infoFile.addPartitionInfo(objectKey, partition);
                return partitionWriter;
            }
        }
    }

    /**
     * Returns the writer at the stored index, or creates and appends a writer for a partition with
     * that index when the list is shorter. Unlike the key path, it records nothing in the info
     * file.
     */
    private PartitionInstanceWriter getInstanceWriter(final int index) {
        if (index < instanceWriters.size()) {
            //an existing partition
            return instanceWriters.get(index);
        } else {
        	//a new partition
            final Partition partition = new Partition(partitionType, index);
            final PartitionInstanceWriter partitionWriter = new PartitionInstanceWriter(infoFile.getFileInfo(), partition);
            instanceWriters.add(partitionWriter);
            return partitionWriter;
        }
    }

    /**
     * Closes all writers...
     */
    public void close() {
    	if(LOG.isDebugEnabled()) {
    		LOG.debug("close " + this);
    	}

        // Closes every writer in index order, including writers that never received values.
        for (final PartitionInstanceWriter partitionWriter : instanceWriters) {
            partitionWriter.close();
        }
    }

    /**
     * Adds given structureValues.
     * */
    public void add(final StorageValuesIF values) throws StorageException {
        final PartitionInstanceWriter instanceWriter = getInstanceWriter(values.getKey());
        instanceWriter.add(values, infoFile);
    }

    /**
     * Evaluates the new version of a data object if it will be inserted/written.
     * */
    public int getNewVersion(final ObjectKey objectKey) throws StorageException {
        final PartitionInstanceWriter instanceWriter = getInstanceWriter(objectKey);
        return instanceWriter.getNewVersion(objectKey);
    }

    /**
     * Evaluates the initial version of a data object if it will be inserted/written.
     * */
    public int getInitialVersion(final StorageValuesIF structure) throws StorageException {
        final PartitionInstanceWriter instanceWriter = getInstanceWriter(structure.getKey());
        return instanceWriter.getInitialVersion(structure);
    }

    /**
     * partitions is an output list: each writer's partition is appended in index order, whether or
     * not that writer had anything to flush. Returns true if at least one writer reported a flush.
     */
    public boolean flush(final ArrayList<Partition> partitions) {
    	if(LOG.isDebugEnabled()) {
    		LOG.debug("flush " + this);
    	}

        boolean flushed = false;
        for (final PartitionInstanceWriter instanceWriter : instanceWriters) {
            partitions.add(instanceWriter.getPartition());
            // No early exit, so every writer is flushed even after one has returned true.
            if(instanceWriter.flush()) flushed = true;
        }
        return flushed;
    }

    @Override
    public String toString() {
    	return infoFile.getFileInfo() + "/" + partitionType;
    }
}
