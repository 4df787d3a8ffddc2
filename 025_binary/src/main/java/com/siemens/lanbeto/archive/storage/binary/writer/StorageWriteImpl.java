/*
 * Binds one storage id to a shared ArchiveWriterCache so callers of the write interface need not
 * pass it. Each call forwards the id with its arguments, handing over the whole partition type for
 * add but only its name for the two version lookups.
 */
package com.siemens.lanbeto.archive.storage.binary.writer;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import javax.annotation.concurrent.Immutable;

/**
 * Writes values to the archive using an ArchiveWriterCache object.
 * **/
@Immutable
public class StorageWriteImpl implements StorageWriteIF {
    private final StorageIdIF storageId;
    private final ArchiveWriterCache archiveWriterCache;

    /** Constructor of the storage write implementation **/
    public StorageWriteImpl(final StorageIdIF storageId, final ArchiveWriterCache archiveWriterCache) {
        this.storageId = storageId;
        this.archiveWriterCache = archiveWriterCache;
    }

    public void add(final StorageValuesIF values, final PartitionType partitionType) throws StorageException {
        archiveWriterCache.add(storageId, values, partitionType);
    }

    public int getNewVersion(final ObjectKey objectKey, final PartitionType partitionType) throws StorageException {
        // Rejects a null key before it reaches the cache; a null partitionType instead fails at
        // getName.
        if(objectKey == null) throw new NullPointerException("objectKey is null");

        return archiveWriterCache.getNewVersion(storageId, objectKey, partitionType.getName());
    }

    public int getInitialVersion(final StorageValuesIF structure, final PartitionType partitionType) throws StorageException {
        // Same early null check for the structure; partitionType is again not checked.
        if (structure == null) throw new NullPointerException("structure is null");

        return archiveWriterCache.getInitialVersion(storageId, structure, partitionType.getName());
    }

    public StorageIdIF getStorageId() {
        return storageId;
    }

    @Override
    public String toString() {
        // String.valueOf yields "null" rather than throwing when no id was given.
        return String.valueOf(storageId);
    }
}
