package com.siemens.lanbeto.archive.storage.binary.debug;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;

/**
 * Additional information of a cached writable day storage.
 *
 */
public interface DayCacheInfoEntryIF {

    /**
     * Query the storage to get the StorageId of the storage.
     *
     * @return the unique id of the day storage
     */
    StorageIdIF getStorageId();

    /**
     * Query the date of last access of the day storage.
     *
     * @return date of last access
     */
    long getLastUsed();

    /**
     * Query the number of different accesses of the day storage.
     *
     * @return number of different accesses of the day storage
     */
    long getAccessCount();

    /**
     * Query the number of times a ObjectKey was accessed within the day
     * storage.
     *
     * @return total number of accesses of any ObjectKey contained in the day
     * storage
     */
    int getNumberOfKeys();

}
