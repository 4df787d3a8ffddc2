package com.siemens.lanbeto.archive.storage.binary.reader.structures;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Index of the entries read from one structures file, by structure id and by object key. One key
 * can own several ids, each carrying its own version.
 */
public class StructureMap {
    private final Map<Integer,StructureEntry> idToStructure = new HashMap<Integer,StructureEntry>();
    private final Map<ObjectKey,List<Integer> > keyToStructureIds = new HashMap<ObjectKey,List<Integer> >();

    public StructureMap() {
    }

    /**
     * A repeated structureId replaces the earlier entry in idToStructure but is appended to its
     * key's id list once more.
     */
    public void add(int structureId, ObjectKey objectKey, int version, long filePos, int numberOfBytes) {
        Integer structureIdObj = structureId;

        // add to map structureId->StructureEntry
        idToStructure.put(structureIdObj, new StructureEntry(structureId, objectKey, version, filePos, numberOfBytes));


        // add structureId to (new) list of structureIds for the objectKey
        List<Integer> structureIdList = keyToStructureIds.get(objectKey);
        // The first id for a key creates its list; later ids are appended in file order.
        if (null==structureIdList) {
            structureIdList = new ArrayList<Integer>();
            keyToStructureIds.put(objectKey, structureIdList);
        }
        structureIdList.add(structureIdObj);
    }

    /**
     * Counts structures, not keys, the same as getNumberOfStructures.
     */
    public int getSize() {
        return idToStructure.size();
    }

    public StructureEntry getEntry(int structureId) {
        return idToStructure.get(structureId);
    }

    public ObjectKey getKey(int structureId) {
        StructureEntry entry = idToStructure.get(structureId);
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    public Set<ObjectKey> getKeys() {
        // Returns a copy, so callers can change the set without touching the map.
        return new HashSet<ObjectKey>(keyToStructureIds.keySet());
    }

    public List<Integer> getStructureIds(ObjectKey key) {
        // Returns the map's own list, or null for an unknown key.
        return keyToStructureIds.get(key);
    }

    public int getNumberOfKeys() { return keyToStructureIds.size(); }

    public int getNumberOfStructures() { return idToStructure.size(); }

    /**
     * Versions come in the order the ids were added. An unknown key gives an empty array, and a
     * repeated id gives its version more than once.
     */
    public int[] getVersions(ObjectKey objectKey) {
        // calc ArrayList result
        ArrayList<Integer> versions = new ArrayList<Integer>();
        List<Integer> structureIds = keyToStructureIds.get(objectKey);
        if (structureIds != null) {
            for (Integer structureId : structureIds) {
                StructureEntry entry = idToStructure.get(structureId);
                if (entry != null) {
                    versions.add(entry.getVersion());
                }
            }
        }

        // convert to int[]
        int[] array = new int[versions.size()];
        for (int i=0; i<versions.size(); i++) {
            array[i] = versions.get(i);
        }
        return array;
    }

    public String toString() {
        return String.valueOf(idToStructure.size()) + " entries";
    }
}
