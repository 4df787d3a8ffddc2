package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Stateless static helpers. Each call builds a new ArchiveFileInfo, which reads StorageConfig
 * again.
 */
@ThreadSafe
public final class ArchiveFileInfoFactory
{
    private ArchiveFileInfoFactory()
    {
        throw new UnsupportedOperationException("static helper class");
    }
    
    /**
     * Construction also adds the day range of the storage start time to the DayTimeRange cache.
     */
    public static ArchiveFileInfo getInstance(final StorageIdIF storageId)
    {
        return new ArchiveFileInfo(storageId);
    }
    
    public static File getStoragePath(final StorageIdIF storageId)
    {
        final ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
        return fileInfo.getDirectory();
    }
    
    public static File getStoragePath(final String archiveName)
    {
        return StorageConfig.getInstance().getStoragePath(archiveName);
    }
    
    /**
     * A storage counts as existing exactly when its day directory exists, whatever it contains.
     */
    public static boolean exists(final StorageIdIF storageId)
    {
        final ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
        return fileInfo.getDirectory().exists();
    }
              
    private static void addAvailableStorage(final StorageIdIF storageId, final Set<StorageIdIF> availableStorages)
    {
        if (ArchiveFileInfoFactory.exists(storageId))
            availableStorages.add(storageId);
    }
    
    public static Set<String> getAvailableArchiveNames()
    {
        // LinkedHashSet keeps the directory-scan names first and the configured locations after
        // them, without duplicates.
        Set<String> availableArchiveNames = new LinkedHashSet<String>();
        final File baseStoragePath = StorageConfig.getInstance().getBaseStoragePath();
        final File[] archives = baseStoragePath.listFiles();
        
        // Step 1: add non-empty archive directories below the base storage path.
        if (null != archives)
        {
            for (final File archive : archives)
            {
                if (archive.isDirectory())
                {
                    // Empty archive directories are skipped, and so are directories that cannot be
                    // listed.
                    final File[] files = archive.listFiles();
                    if (null != files && files.length > 0)
                    {
                        final String archiveName = archive.getName();
                        availableArchiveNames.add(archiveName);
                    }
                }
            }

        }
        
        // Step 2: get a list of all other storage locations.
        final Map<String, File> archiveLocations = StorageConfig.getInstance().getArchiveLocations();
        // The entry named "default" is never added here; it can only come in through the directory
        // scan above.
        for (final Map.Entry<String, File> entry : archiveLocations.entrySet())
        {
            final String archiveName = entry.getKey();
            final File location = entry.getValue();
            
            // Step 2.1: add to set, if not already added and if location exists.
            if (!availableArchiveNames.contains(archiveName) &&
                    !archiveName.equals("default") &&
                    location.exists())
            {
                availableArchiveNames.add(archiveName);
            }
        }
        
        return availableArchiveNames;
    }
    
    /**
     * Get a set of all available storages of the given archive.
     * @return set of all available @link{StorageIdIF} - ArchiveName & date combination.
     */
    public static SortedSet<StorageIdIF> getAvailableStorages(final String archiveName)
    {
        final File storagePath = StorageConfig.getInstance().getStoragePath(archiveName);
        final SortedSet<StorageIdIF> availableStorages = new TreeSet<StorageIdIF>();
        // Only names that parse as yyyy-MM-dd become storage ids, and other entries are ignored. A
        // missing or unlistable archive path yields an empty set.
        final File[] dateDirs = storagePath.listFiles();
        if (dateDirs != null)
        {
            for (final File dateDir : dateDirs)
            {
                final Date date =  ArchiveFileInfo.parseDate(dateDir.getName());
                if (date != null)
                {
                    final StorageIdIF storageId = StorageIdImpl.create(date.getTime(), archiveName, false);
                    addAvailableStorage(storageId, availableStorages);
                }
            }
        }
        
        return availableStorages;
    }
    
    /**
     * Get a set of all available storages.
     * @return set of all available @link{StorageIdIF} - ArchiveName &  date combination.
     */
    public static SortedSet<StorageIdIF> getAvailableStorages()
    {
        final Set<String> archiveNames = getAvailableArchiveNames();
        return getAvailableStorages(archiveNames);
    }
    
    /**
     * Get all storages that belong to the given archive names.
     * @param archiveNames Set of names to filter on
     * @return Returns a set of all storages that belong to a subset of given archive names.
     */
    public static SortedSet<StorageIdIF> getAvailableStorages(final Set<String> archiveNames)
    {
        // The TreeSet orders storages by their natural ordering and drops duplicates across
        // archive names.
        final SortedSet<StorageIdIF> availableStorages = new TreeSet<StorageIdIF>();
        
        for (final String archiveName : archiveNames)
        {
            availableStorages.addAll(getAvailableStorages(archiveName));
        }
        return availableStorages;
    }
}
