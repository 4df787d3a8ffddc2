package com.siemens.lanbeto.archive.storage.binary.reader.structures;

import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileChannelReader;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamReader;
import com.siemens.lanbeto.archive.storage.binary.debug.LogIF;
import com.siemens.lanbeto.archive.storage.binary.debug.LogLevel;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a structures file: a header, then entries of id, object key, version, byte count and
 * payload. read() indexes where each payload lies, and readBytes() fetches one payload later by
 * that position.
 */
@NotThreadSafe
public class StructuresFile {
    private static final Logger LOG = LoggerFactory.getLogger(StructuresFile.class.getName());

    private final StructureMap structureMap;

    private final FileChannelReader channelReader;


    public StructuresFile(ArchiveFileInfo fileInfo, String partitionType, int index) {
        this.structureMap = new StructureMap();
        this.channelReader = new FileChannelReader(fileInfo.getStructuresFile(partitionType, index));
    }


    /**
     * Parses entries until the stream reports nothing left within length. Entries are added to the
     * map as they are read, so after a failure the map keeps those read before it.
     */
    public void read(long length) throws IOException {
        if (LOG.isDebugEnabled())
            LOG.debug("read length="+length);

        long start = System.currentTimeMillis();
        FileStreamReader reader = null;
        try {
            // channelReader stays open after read, because readBytes uses its channel. Only the
            // stream reader is closed in finally.
            this.channelReader.open(length);
            // Reads through a 262144-byte (256 KiB) buffer.
            reader = new FileStreamReader(this.channelReader.getFile(), length, 262144);
            reader.open();
            // skip file header
            reader.readShort();
            // The header is a 2-byte short plus 4 + 4 + 6 = 14 more bytes, 16 bytes in all, and
            // none of it is kept.
            reader.skip(4 + 4 + 6);

            // read structure entries
            while (reader.available() > 0) {
                int structureId = reader.readInt();
                ObjectKey objectKey = reader.readObjectKey();
                int objectVersion = reader.readInt();
                int numberOfBytes = reader.readInt();
                // Taken after the count field, so the position points at the payload itself. The
                // payload is skipped here and read later through readBytes.
                long filePos = reader.getPosition();
                reader.skip(numberOfBytes);

                // add to structure-map
                this.structureMap.add(structureId, objectKey, objectVersion, filePos, numberOfBytes);
            }

            long duration = System.currentTimeMillis()-start;
            if (LOG.isDebugEnabled())
                LOG.debug("read " + this.structureMap.getSize() + " structures, duration="+duration+"ms");

        } catch (IOException ex) {
            LOG.error("read stream exception ", ex);
            // Rethrown after logging so the caller sees the failure; the reader is still closed in
            // finally.
            throw ex;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }


    /**
     * Walks the same layout as read but stores nothing. Any exception is written to log with the
     * reader position instead of being thrown.
     */
    public void verify(long length, LogIF log) {
        log.log(LogLevel.INFO, "verifying "+this.channelReader.getFile());
        FileStreamReader reader = null;
        try {
            this.channelReader.open(length);
            reader = new FileStreamReader(channelReader.getFile(), length, 262144);
            reader.open();
            // skip file header
            reader.readShort();
            reader.skip(4 + 4 + 6);

            // read structure entries
            while (reader.available() > 0) {
                reader.readInt();
                reader.readObjectKey();
                reader.readInt();
                int numberOfBytes = reader.readInt();
                reader.getPosition();
                reader.skip(numberOfBytes);
            }

        } catch (Exception ex) {
            LOG.error("verify exception", ex);
            if (reader != null) {
                log.log(LogLevel.ERROR, "verify error at position 0x"+Integer.toHexString((int)reader.getPosition()));
            } else {
                log.log(LogLevel.ERROR, "verify error");
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }


    /**
     * Reads from the channel opened by read(). The positional read leaves the channel's own
     * position unchanged. The returned array is always numberOfBytes long.
     */
    public byte[] readBytes(long filePos, int numberOfBytes) throws IOException {
        // ensure enough space in buffer
        ByteBuffer buffer = ByteBuffer.allocate(numberOfBytes);

        this.channelReader.getChannel().read(buffer, filePos);

        return buffer.array();
    }

    public StructureMap getStructureMap() {
        return this.structureMap;
    }

    /**
     * Closes the channel that readBytes depends on.
     */
    public void close() {
        this.channelReader.close();
    }

    public int getNumberOfKeys() {
        return this.structureMap.getNumberOfKeys();
    }

    public int getNumberOfStructures() {
        return this.structureMap.getNumberOfStructures();
    }

    public String toString() {
        return String.valueOf(this.channelReader);
    }
}
