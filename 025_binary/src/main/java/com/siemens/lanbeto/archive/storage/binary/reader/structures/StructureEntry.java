package com.siemens.lanbeto.archive.storage.binary.reader.structures;

import com.siemens.lanbeto.contract.common.ObjectKey;

import javax.annotation.concurrent.Immutable;

/**
 * Holds where one structure's payload lies in the structures file: filePos is the offset just
 * after the entry's byte-count field, and numberOfBytes is the payload length.
 */
@Immutable
public class StructureEntry {
    private final int structureId;
    private final ObjectKey key;
    private final int version;
    private final long filePos;
    private final int numberOfBytes;

    public StructureEntry(int structureId, ObjectKey key, int version, long filePos, int numberOfBytes) {
        this.structureId = structureId;
        this.key = key;
        this.version = version;
        this.filePos = filePos;
        this.numberOfBytes = numberOfBytes;
    }

    public int getStructureId() { return this.structureId; }

    public ObjectKey getKey() { return this.key; }

    public int getVersion() { return this.version; }

    public long getFilePos() { return this.filePos; }

    public int getNumberOfBytes() { return this.numberOfBytes; }

    /**
     * Prints only the key, so entries with different ids or versions for the same key print alike.
     */
    @Override
    public String toString() {
        return String.valueOf(key);
    }
}
