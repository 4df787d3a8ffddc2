package com.siemens.lanbeto.archive.storage.binary.writer.structures;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileChannelReader;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamReader;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamWriter;
import com.siemens.lanbeto.archive.storage.binary.util.MutableBoolean;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.IOException;
import java.util.Arrays;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Structures file layout: a 16-byte header (2-byte format version, 14 reserved bytes). Records
 * follow: int id, object key, int version, int length, structure bytes.
 */
@NotThreadSafe
public class StructuresFile {

    private static final Logger LOG = LoggerFactory.getLogger(StructuresFile.class.getName());

    private final FileStreamWriter writer;    
    private final StructureMap structureMap;    

    public StructuresFile(ArchiveFileInfo fileInfo, String partitionType, int index) {
        this.writer = new FileStreamWriter(fileInfo.getStructuresFile(partitionType, index), 
                8192);
        this.structureMap = new StructureMap();
    }

    /**
     * Position 0 starts a new file with a header. Any other position rebuilds the structure map
     * from the records already in the file.
     */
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
            // compute stored structures in binary file
            FileStreamReader reader = new FileStreamReader(writer.getFile(), resumePosition, 65536);
            try {
                reader.open();
                // skip header
                reader.readShort(); // version
                // The header is 2 + 14 = 16 bytes, matching what a new file gets.
                reader.skip(14); // skip reserved
                // read entries
                while (reader.available() > 0L) {
                    long position = reader.getPosition();
                    int structureId = reader.readInt();
                    ObjectKey objectKey = reader.readObjectKey();
                    int version = reader.readInt();
                    int numberOfBytes = reader.readInt();
                    // skip structure bytes
                    reader.skip(numberOfBytes);
                    // The stored record has no hash, so it is recorded as unknown. The position is
                    // the record start, read before the id.
                    structureMap.addStructure(objectKey, structureId, version, Integer.MIN_VALUE, position);
                }
            } catch (IOException ex) {
                LOG.error("resume exception", ex);
                throw ex;
            } finally {
                reader.close();
            }
            // The map must be rebuilt before appending resumes, so new ids continue above the
            // highest stored id.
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
     * The writer position is taken before anything is written, so it is the start of the new
     * record. A hash mismatch throws before any bytes are written. A known structure writes
     * nothing and returns its existing id.
     */
    public int appendStructure(StorageValuesIF values) throws IOException, StorageException {
        ObjectKey objectKey = values.getKey();
        int version = values.getVersion();
        int structureHash = values.getStructureHash();
        MutableBoolean isNew = new MutableBoolean();
        // get structureId
        int structureId = structureMap.getStructureId(objectKey, version, structureHash, writer.getPosition(), isNew);
        // write structure (if new)
        if (isNew.getValue()) {
            byte[] structureBytes = values.getStructureAsBytes();
            writer.writeInt(structureId);
            writer.writeObjectKey(objectKey);
            writer.writeInt(version);
            writer.writeInt(structureBytes.length);
            writer.write(structureBytes);
        }
        return structureId;
    }

    /**
     * Returns the archived version only if the stored bytes of the key's highest version equal the
     * given bytes. It returns 0 if the key is unknown, the bytes differ or reading fails.
     */
    public int getInitialVersion(ObjectKey objectKey, byte[] bytes) {
        // get position of the entry with objectKey and the highest version
        long filePos = structureMap.getFilePosWithHighestVersion(objectKey);
        if (filePos < 0) {
            return 0;
        }
        FileChannelReader reader = null;
        try {
            reader = new FileChannelReader(writer.getFile());
            reader.open();
            // Seeks to the record start saved in the map. The record's fields are then read in
            // write order.
            reader.seek(filePos);
            // read header
            reader.readInt(); // structureId
            reader.readObjectKey(); // objectKey
            int archivedVersion = reader.readInt(); // version
            // compare archived bytes with current bytes
            int numberOfBytes = reader.readInt();
            byte[] archivedBytes = new byte[numberOfBytes];
            reader.read(archivedBytes);
            reader.close();
            if (!Arrays.equals(archivedBytes, bytes)) {
                // archived bytes are different to current bytes
                return 0;
            }
            // archived bytes match current bytes -> return archived version
            return archivedVersion;
        } catch (IOException ex) {
            LOG.error("getBytes exception", ex);
            reader.close();
            return 0;
        }
    }

    public int getNewVersion(ObjectKey objectKey) {
        return structureMap.getNewVersion(objectKey);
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

    public int getNumberOfKeys() {
        return structureMap.getNumberOfKeys();
    }

    public int getNumberOfStructures() {
        return structureMap.getNumberOfStructures();
    }
    
    @Override
    public String toString() {
        return String.valueOf(writer);
    }

}
