package com.siemens.lanbeto.archive.storage.binary.writer.structures;

import javax.annotation.concurrent.Immutable;

/**
 * Value object for one stored structure version. The hash and file position are kept as given and
 * are never checked here.
 */
@Immutable
class StructureEntry {

    private final int structureId;
    private final int version;
    /**
     * Integer.MIN_VALUE means the hash is unknown, as for entries rebuilt from the file on resume.
     */
    private final int structureHash;   
    /**
     * Start of this entry's record in the structures file. A reader can seek here to reread it.
     */
    private final long filePos;   

    StructureEntry(int structureId, int version, int structureHash, long filePos) {
        this.structureId = structureId;
        this.version = version;
        this.structureHash = structureHash;
        this.filePos = filePos;
    }

    public int getStructureId() {
        return structureId;
    }

    public int getVersion() {
        return version;
    }
    
    public int getStructureHash() {
        return structureHash;
    }    

    public long getFilePos() {
        return filePos;
    }
    
    @Override
    public String toString() {
        return "id=" + structureId + " version=" + version + " structureHash=" + structureHash;
    }    

}
