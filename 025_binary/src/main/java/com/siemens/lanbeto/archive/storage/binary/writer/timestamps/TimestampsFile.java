package com.siemens.lanbeto.archive.storage.binary.writer.timestamps;

import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamWriter;

import java.io.IOException;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Timestamp index: after the 16-byte header, each record is 16 bytes.
 */
@NotThreadSafe
public class TimestampsFile {

    private static final Logger LOG = LoggerFactory.getLogger(TimestampsFile.class.getName());

    /**
     * The start of the day of this archive file. All stored timestamps are offsets from it.
     */
    private final long timestampBase;
    private final FileStreamWriter writer;
    private final ArchiveFileInfo fileInfo;

    public TimestampsFile(ArchiveFileInfo fileInfo, String partitionType, int index) {
        this.fileInfo = fileInfo;
        this.timestampBase = fileInfo.getDayTimeRange().getStartOfDay();
        this.writer = new FileStreamWriter(fileInfo.getTimestampsFile(partitionType, index),
                8192);
    }

    /**
     * Unlike resume(0), this opens the file without writing the 16-byte header.
     */
    public void create() throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("create");
        }
        writer.create();
    }

    public void resume(long resumePosition) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("resume at " + resumePosition);
        }
        if (resumePosition == 0L) {
            // create new file
            writer.create();
            // write 2 bytes version number
            writer.writeShort((short) 1);
            // write reserved bytes
            writer.write(new byte[14]);
        } else {
            writer.resume(resumePosition);
        }
    }

    /**
     * Each record holds a 4-byte delta, a 4-byte structure id and the 8-byte position of the
     * matching values record.
     */
    public void appendTimestamp(long timestamp, int structureId, long valuesFilePos) throws IOException {
        // added to file: timestamp delta (integer), structure id (integer), values file position (long)
        int timestampDelta = (int) (timestamp - timestampBase);
        writer.writeInt(timestampDelta);
        writer.writeInt(structureId);
        writer.writeLong(valuesFilePos);
    }

    public long getPosition() {
        return writer.getPosition();
    }

    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("close");
        }
        writer.close();
    }

    public boolean flush() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("flush " + fileInfo);
        }
        try {
            return writer.flush();
        } catch (IOException ex) {
            LOG.error("flush exception", ex);
            return false;
        }
    }
    
    @Override
    public String toString() {
        return String.valueOf(writer);
    }    
    
}
