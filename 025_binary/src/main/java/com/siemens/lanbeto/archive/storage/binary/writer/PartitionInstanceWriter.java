package com.siemens.lanbeto.archive.storage.binary.writer;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.archive.storage.binary.util.Util;
import com.siemens.lanbeto.archive.storage.binary.writer.structures.StructuresFile;
import com.siemens.lanbeto.archive.storage.binary.writer.timestamps.TimestampsFile;
import com.siemens.lanbeto.archive.storage.binary.writer.values.ValuesFile;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.IOException;
import java.util.Date;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class to get initial versions for given object keys, and add values to the
 * archive itself.<br>
 */
@NotThreadSafe
public class PartitionInstanceWriter {
    private static final Logger LOG = LoggerFactory.getLogger(PartitionInstanceWriter.class.getName());
    private final ArchiveFileInfo fileInfo;
    private final Partition partition;
    private StructuresFile structuresFile = null;
    private ValuesFile valuesFile = null;
    private TimestampsFile timestampsFile = null;
    /**
     * Lifecycle: the files are opened on first use, and once closed, add and the version methods
     * throw. There is no reopening.
     */
    private boolean opened = false;
    private boolean closed = false;

    /**
     * Constructor
     * 
     * @param fileInfo the pre-initialized file information
     * @param partition the partition to write
     */
    public PartitionInstanceWriter(final ArchiveFileInfo fileInfo,
                                   final Partition partition) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor " + fileInfo + " partition=" + partition);
        }
        this.fileInfo = fileInfo;
        this.partition = partition;
    }

    /**
     * Returns the partition.
     */
    public Partition getPartition() {
        return partition;
    }

    /**
     * Opens the underlying structures-file, values-file and timestamps-file.
     * 
     * @throws IOException if a problem occurs
     */
    private void open() throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("open " + this);
        }

        // Idempotent; every operation calls it before touching the files.
        if (opened) {
            return;
        }

        // The partition directory must exist before its files are created.
        fileInfo.createPartitionDir(partition.getPartitionType());

        structuresFile = new StructuresFile(fileInfo,
                partition.getPartitionType(),
                partition.getIndex());
        // Each file resumes at the position recorded in the partition, so writing continues where
        // the last flush left off.
        structuresFile.resume(partition.getStructuresFilePos());
        valuesFile = new ValuesFile(fileInfo,
                partition.getPartitionType(),
                partition.getIndex());
        valuesFile.resume(partition.getValuesFilePos());
        timestampsFile = new TimestampsFile(fileInfo,
                partition.getPartitionType(),
                partition.getIndex());
        timestampsFile.resume(partition.getTimestampsFilePos());
        opened = true;
    }

    /**
     * Closes the underlying structures-file, values-file and timestamps-file.
     */
    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("close " + this);
        }

        if (!opened || closed) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("close ignored opened=" + opened + " closed=" + closed);
            }
            return;
        }

        structuresFile.close();
        valuesFile.close();
        timestampsFile.close();

        closed = true;
    }

    /**
     * Appends a new value to the archive files.<br>
     * 
     * @param values the value to be added
     * @param infoFile the info file of this archive
     * @throws StorageException if a problem occurs
     */
    public void add(final StorageValuesIF values, final InfoFile infoFile) throws StorageException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("add " + values.getKey() + " " +
                    DateUtil.toDebugString(new Date(values.getDataTimestamp())) +
                    " version=" + values.getVersion() +
                    " structureBytes=" + Util.toHex(values.getStructureAsBytes(), 10) +
                    " valuesBytes=" + Util.toHex(values.getValuesAsBytes(), 10) + " " + this);
        }

        if (closed) {
            throw new StorageException("PartitionInstanceWriter was already closed");
        }
        try {
            open();
            // The structure is appended first because its id is written into both the values and
            // the timestamps entry.
            int structureId = structuresFile.appendStructure(values);
            long dataTimestamp = values.getDataTimestamp();
            // Captured before the append, so the timestamps file and the info file both point to
            // the start of this record.
            long valuesFilePos = valuesFile.getPosition();
            final boolean deleted = values.isDeleted();
            valuesFile.appendValues(structureId, deleted, dataTimestamp, values.getValuesAsBytes());
            timestampsFile.appendTimestamp(dataTimestamp, structureId, valuesFilePos);
            infoFile.updateValueFilePositions(values.getKey(), dataTimestamp, valuesFilePos);
        } catch(IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Gets the new version for an object key.<br>
     * <br>
     * Each time you add a new value, you have to provide a new version - this
     * version is returned by this method.
     * 
     * @param objectKey the object key
     * @return the new version
     * @throws StorageException if a problem occurs
     */
    public int getNewVersion(final ObjectKey objectKey) throws StorageException {
        if (closed) {
            throw new StorageException("ArchiverWriter was already closed");
        }
        try {
            open();
            return structuresFile.getNewVersion(objectKey);
        } catch(IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Requests the initial version for a given structure.
     * 
     * @param structure the structure to find initial version for
     * @return the initial version
     * @throws StorageException if a problem occurs
     */
    public int getInitialVersion(final StorageValuesIF structure) throws StorageException {
        if (closed) {
            throw new StorageException("ArchiverWriter was already closed");
        }
        try {
            open();
            ObjectKey objectKey = structure.getKey();
            byte[] structureBytes = structure.getStructureAsBytes();
            return structuresFile.getInitialVersion(objectKey, structureBytes);
        } catch(IOException ex) {
            throw new StorageException(ex);
        }
    }

    /**
     * Flushes the underlying files to the hard-disk, if they were opened.
     * 
     * @return if there was something to flush or not.
     */
    public boolean flush() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("flush " + this);
        }
        // A writer that was never opened flushes nothing and leaves the partition's positions as
        // they were read.
        if (!opened) {
            return false;
        }
        boolean flushed = false;
        // Plain ifs instead of a short-circuit condition, so all three files are flushed even when
        // an earlier one already reported data. The partition positions below are updated whether
        // or not anything was flushed.
        if (structuresFile.flush()) {
            flushed = true;
        }
        if (valuesFile.flush()) {
            flushed = true;
        }
        if (timestampsFile.flush()) {
            flushed = true;
        }

        // Collect data for info-file
        partition.update(
                getNumberOfKeys(),
                structuresFile.getPosition(),
                valuesFile.getPosition(),
                timestampsFile.getPosition());
        return flushed;
    }

    /**
     * Returns the number of unique keys which are in the archive.
     */
    public int getNumberOfKeys() {
        // Before opening, the count comes from the partition as read from the info file;
        // afterwards it comes from the live structures file.
        if (opened) {
            return structuresFile.getNumberOfKeys();
        }
        return partition.getNumberOfObjectKeys();
    }

    /**
     * Returns the number of structures which are in the archive.
     */
    public int getNumberOfStructures() {
        // Requires the writer to be open; until the first use structuresFile is still null.
        return structuresFile.getNumberOfStructures();
    }

    /**
     * Returns a string representation of this class.
     */
    @Override
    public String toString() {
        return fileInfo + " " + partition;
    }
}
