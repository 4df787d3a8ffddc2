package com.siemens.lanbeto.archive.storage.binary.writer.structures;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.storage.binary.util.MutableBoolean;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Structure ids are shared across all keys. Each new structure gets the highest id so far plus
 * one, so the first id is 0.
 */
@NotThreadSafe
class StructureMap {

    private int highestStructureId;
    private int numberOfStructures;    
    private final Map<ObjectKey, StructureEntryList> entryMap;

    public StructureMap() {
        this.highestStructureId = -1;
        this.numberOfStructures = 0;
        this.entryMap = new HashMap<>();
    }

    public void addStructure(ObjectKey objectKey, int structureId,
            int version, int structureHash, long filePos) {
        StructureEntry entry = new StructureEntry(structureId, version, structureHash, filePos);
        StructureEntryList list = entryMap.get(objectKey);
        if (list == null) {
            list = new StructureEntryList();
            entryMap.put(objectKey, list);
        }
        list.add(entry);
        highestStructureId = Math.max(highestStructureId, structureId);
        // Counts every call, including duplicate key/version pairs passed in directly.
        numberOfStructures++;
    }

    /**
     * Returns the id for a known key and version, or assigns and records a new one. isNew tells
     * the caller whether the record still has to be written.
     */
    public int getStructureId(ObjectKey objectKey, int version,
            int structureHash, long filePos, MutableBoolean isNew) throws StorageException {
        // check if structure already exists
        StructureEntryList list = entryMap.get(objectKey);
        if (list != null) {
            StructureEntry entry = list.findEntry(version);
            if (entry != null) {
                isNew.setValue(false);
                int oldStructureHash = entry.getStructureHash();
                // The hashes are compared only when both are known. Entries loaded on resume carry
                // MIN_VALUE, so they match any hash.
                if (structureHash != Integer.MIN_VALUE &&
                    oldStructureHash != Integer.MIN_VALUE &&
                    structureHash != oldStructureHash) {
                    throw new StorageException("structure hash mismatch " + structureHash + "/" + oldStructureHash + " version=" + version);
                }
                return entry.getStructureId();
            }
        }
        // store new structure
        isNew.setValue(true);
        int structureId = highestStructureId + 1;
        addStructure(objectKey, structureId, version, structureHash, filePos);
        return structureId;
    }

    public int getNewVersion(ObjectKey objectKey) {
        StructureEntryList list = entryMap.get(objectKey);
        if (list != null) {
            return list.getNewVersion();
        } else {
            list = new StructureEntryList();
            entryMap.put(objectKey, list);
            return list.getLastVersion();
        }
    }

    /**
     * Returns -1 if the key is unknown or has no entries yet. A key can be left with no entries
     * when only getNewVersion was called for it.
     */
    public long getFilePosWithHighestVersion(ObjectKey objectKey) {
        StructureEntryList list = entryMap.get(objectKey);
        if (list != null) {
            StructureEntry entry = list.findEntryWithHighestVersion();
            if (entry != null) {
                return entry.getFilePos();
            }
        }
        return -1;
    }

    /**
     * Includes keys that only received a version and have no stored structure.
     */
    public int getNumberOfKeys() {
        return entryMap.size();
    }
    
    public int getNumberOfStructures() {
        return numberOfStructures;
    }
    
    @Override
    public String toString() {
        return entryMap.size() + " entries";
    }    

}
