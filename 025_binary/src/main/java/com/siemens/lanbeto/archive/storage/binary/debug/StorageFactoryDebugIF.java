package com.siemens.lanbeto.archive.storage.binary.debug;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryAdminIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.storage.binary.common.PartitionConfig;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Interface to extended administrative and debug functionality of the storage
 * backend. Not accessible using web services.
 *
 */
public interface StorageFactoryDebugIF extends StorageFactoryAdminIF {

    /**
     * Query the information about the currently cached writable day storages.
     *
     * @param infoEntries list of information entries to add the result to
     */
    void getInfoEntriesWrite(ArrayList<DayCacheInfoEntryIF> infoEntries);

    /**
     * Query the information about the currently cached read access day
     * storages.
     *
     * @param infoEntries list of information entries to add the result to
     */
    void getInfoEntriesRead(ArrayList<DayCacheInfoEntryIF> infoEntries);

    /**
     * Query the currently known list of partition types for a storage.
     *
     * @param storageId the id of the day storage
     * @param readRequest whether the current partition types for reading are
     * returned or the current partition types for writing
     * @return set of partition types
     */
    Set<String> getPartitionTypes(StorageIdIF storageId, boolean readRequest);

    /**
     * Query the currently known partition configurations.
     *
     * @return map of partition types to their configuration
     */
    Map<String, PartitionConfig> getPartitionConfigs();

    /**
     * Query the info file version for partitions in a specific day storage.
     *
     * @param storageId the id of the day storage
     * @return version of info files
     */
    Short getInfoFileVersion(StorageIdIF storageId);

    /**
     * Query the day info file list of backup info files.
     *
     * @param storageId the id of the day storage
     * @return info file name
     */
    String getInfoFileName(StorageIdIF storageId);

    /**
     * Query the versions (data blocks) of a specific object in a specific day
     * storage.
     *
     * @param storageId the id of the day storage
     * @param objectKey the objectKey identifying the object and the value
     * structure version
     * @return list of timestamps (unix time) of versions of this object at the
     * end of the backup retention time
     * @throws StorageException on internal data read error
     */
    int[] getVersions(StorageIdIF storageId, ObjectKey objectKey)
        throws StorageException;

    /**
     * Query the number of different individual ObjectKeys saved to a specific
     * monthly archive file.
     *
     * @param storageId the id of the day storage
     * @param partitionType the type of the partition (monthly archive file)
     * @return number of objects ObjectKeys saved to the file
     * @throws StorageException on internal data read error
     */
    int getNumberOfObjectKeys(StorageIdIF storageId, String partitionType)
        throws StorageException;

    /**
     * Query the number of different structures (data types and plcId
     * combinations) saved to a specific monthly archive file.
     *
     * @param storageId the id of the day storage
     * @param partitionType the type of the partition (monthly archive file)
     * @return number of different structures of the type
     * @throws StorageException on internal data read error
     */
    int getNumberOfStructures(StorageIdIF storageId, String partitionType)
        throws StorageException;

    /**
     * Removes all cached writable storage objects.
     *
     */
    void clearWriterCache();

    /**
     * Removes all cached read access storage objects.
     *
     */
    void clearReaderCache();

    /**
     * Verify the file access of all info files of a day storage for one monthly
     * partitions.
     *
     * @param storageId the id of the day storage
     * @param partitionType the type of the partition (monthly archive file)
     * @param log object abstracting the logging that should used for logging
     * any messages
     */
    void verify(StorageIdIF storageId, String partitionType, LogIF log);
    
    /**
     * Query the value of the properties of the storage backend for the debug
     * admin page.
     *
     * @return map of properties to display, mapping name to value
     */
    Map<String, String> getProperties();

}
