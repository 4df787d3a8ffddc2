package com.siemens.lanbeto.archive.storage.binary.writer.values;

import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamWriter;

import java.io.IOException;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Values file layout: a 16-byte header, then records of int structure id, long timestamp, int
 * length and the value bytes.
 */
@NotThreadSafe
public class ValuesFile {

    private static final Logger LOG = LoggerFactory.getLogger(ValuesFile.class.getName());

    private final FileStreamWriter writer;

    public ValuesFile(ArchiveFileInfo fileInfo, String partitionType, int index) {
        this.writer = new FileStreamWriter(fileInfo.getValuesFile(partitionType, index), 
                8192);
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
    
    public boolean flush() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("flush");
        }
        try {
            return writer.flush();
        } catch (IOException ex) {
            LOG.error("flush exception", ex);
            return false;
        }
    }

    /**
     * The timestamp's sign bit carries the deleted flag. A reader must clear it to recover the
     * timestamp. Negative timestamps would therefore read as deleted.
     */
    public void appendValues(int structureId, boolean deleted,
            long dataTimestamp, byte[] values) throws IOException {
        // deleted entries are marked by the highest bit of the timestamp
        if (deleted) {
            // For example, timestamp 1000 marked deleted is stored as 1000 with bit 63 set, a
            // negative long.
            dataTimestamp |= Long.MIN_VALUE;
        }
        writer.writeInt(structureId);
        writer.writeLong(dataTimestamp);
        // The length comes first so readers can skip the value bytes without decoding them.
        writer.writeInt(values.length);
        writer.write(values);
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

    @Override
    public String toString() {
        return String.valueOf(writer);
    }    
    
}
