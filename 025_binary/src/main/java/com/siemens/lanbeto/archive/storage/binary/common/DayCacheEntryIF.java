/*
 * Contract for a per-day cache entry: DayCache opens it on creation, evicts it by last-used time,
 * flushes it by partition and closes it.
 */
package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;

import java.util.Set;

public interface DayCacheEntryIF
{
    public StorageIdIF getStorageId();

    public long getLastUsed();

    public long getAccessCount();

    public int getNumberOfKeys();

    public ArchiveFileInfo getFileInfo();

    public boolean open();

    public Set<String> flush();

    public void close();
}
