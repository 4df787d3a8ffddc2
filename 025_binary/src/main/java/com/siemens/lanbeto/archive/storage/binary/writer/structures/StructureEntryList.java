/*
 * Holds structure entries with a running version counter that tracks the highest version added and
 * can hand out the next one; lookups scan the list in order.
 */
package com.siemens.lanbeto.archive.storage.binary.writer.structures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
class StructureEntryList {

    private final List<StructureEntry> list;
    private int lastVersion;

    public StructureEntryList() {
        this.list = new ArrayList<>();
        this.lastVersion = 0;
    }

    public void add(StructureEntry entry) {
        list.add(entry);
        // The counter only rises: adding version 3 and then version 1 leaves it at 3.
        lastVersion = Math.max(lastVersion, entry.getVersion());
    }

    public int getLastVersion() {
        return lastVersion;
    }

    /**
     * Advances the counter without adding an entry, so calls after reaching 3 return 4, then 5.
     */
    public int getNewVersion() {
        lastVersion++;
        return lastVersion;
    }

    /**
     * Returns the first matching entry, or null if none matches.
     */
    public StructureEntry findEntry(int version) {
        for (StructureEntry entry : list) {
            if (entry.getVersion() == version) {
                return entry;
            }
        }
        return null;
    }

    public StructureEntry findEntryWithHighestVersion() {
        StructureEntry lastEntry = null;
        if (list != null) {
            for (StructureEntry entry : list) {
                // The strict comparison keeps the earliest of tied entries; an empty list yields
                // null.
                if (lastEntry == null || (entry.getVersion() > lastEntry.getVersion())) {
                    lastEntry = entry;
                }
            }
        }
        return lastEntry;
    }
    
    @Override
    public String toString() {
        return String.valueOf(list);
    }

}
