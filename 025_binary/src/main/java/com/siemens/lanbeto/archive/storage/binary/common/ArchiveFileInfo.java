/*
 * Maps one day of one storage id to its folder on disk and names the files in it. The constructor
 * gets the day range from the shared DayTimeRange cache. It formats the range's start as the
 * yyyy-MM-dd folder name below the archive's configured storage path and reads the read size limit
 * from StorageConfig once. Partition subfolders sit below the day folder. The getters only build
 * File paths; createDir, createPartitionDir and deleteLastValuesFile touch the disk and report
 * failures only through debug logs.
 */
package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates metadata about a single archive file (day of data) including location,
 * read limit size, and provides helper methods to access storage-related
 * file paths (values, structures, timestamps, info files).
 */
@Immutable
public final class ArchiveFileInfo
{
    private final static Logger LOG = LoggerFactory.getLogger(ArchiveFileInfo.class.getName());
    
    /**
     * SimpleDateFormat keeps mutable state, so every format and parse call locks on this single
     * static instance, shared by all objects of the class.
     */
    @GuardedBy("FORMAT")
    private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd"); 

    private final StorageIdIF storageId;
    
    private final DayTimeRange dayTimeRange;
    
    private final File directory;

    private final String day;
    
    private final long readSizeLimitBytes;
    
    private final static String EXT_INFO = ".info";

    private final static String EXT_STRUCT = ".struct";

    private final static String EXT_VALUE = ".value";

    private final static String EXT_TIME = ".time";
    
    private final static String LAST_VALUES = "last.value";

    private final static String LAST_INDEX = "last.index";
    
    /**
     * Package-private, so other packages go through ArchiveFileInfoFactory. The day range is
     * stored in the DayTimeRange cache, so later lookups of times in the same day can reuse that
     * instance.
     */
    ArchiveFileInfo(final StorageIdIF storageId)
    {
        this.storageId = storageId;
        this.dayTimeRange =  DayTimeRange.getInstance(storageId.getStartOfDay(), true);
        synchronized(FORMAT)
        {
            this.day = FORMAT.format(new Date(dayTimeRange.getStartOfDay()));
        }
        final StorageConfig config = StorageConfig.getInstance();
        readSizeLimitBytes = config.getLimitReadSizeBytes();
        final File storagePath = config.getStoragePath(storageId.getArchiveName());
        directory = new File(storagePath, day);
    }
    
    /**
     * Reverses the folder naming. A name that does not parse yields null instead of an exception,
     * which lets callers skip unrelated entries in a storage folder.
     */
    static Date parseDate(final String date)
    {
        synchronized(FORMAT)
        {
            try
            {
                return FORMAT.parse(date);
            }
            catch (final ParseException ex)
            {
                return null;
            }
        }
    }
    
    /**
     * Create the directory for this archive day
     */
    public void createDir()
    {
        // An existing folder is left as it is, and a failed mkdirs is only logged at debug level,
        // so this call never reports failure to its caller.
        if (!directory.exists())
        {
            if (!directory.mkdirs())
            {
                if (LOG.isDebugEnabled())
                    LOG.debug("createDir could not create dir "+directory);
            }
        }
    }
    
    public void createPartitionDir(final String partitionType)
    {
        final File partitionDir = getPartitionDir(partitionType);
        if (!partitionDir.exists())
        {
            if (!partitionDir.mkdirs())
            {
                if (LOG.isDebugEnabled())
                    LOG.debug("createPartitionDir could not create dir "+partitionDir);
            }
        }
    }
    
    public String getDay()
    {
        return day;
    }
        
    /**
     * Info files live directly in the day folder, not in a partition; for index 3 the name is the
     * day string followed by _v3.info.
     */
    public File getInfoFile(final int index)
    {
        return new File(directory, day + "_v" + index + EXT_INFO);
    }
    
    public File getPartitionDir(final String partitionType)
    {
        return new File(directory, partitionType);
    }
    
    /**
     * Every subfolder of the day folder counts as a partition type, while plain files such as the
     * info files are skipped. A missing folder or a failed listing gives an empty set, never null.
     */
    public Set<String> getPartitionTypes()
    {
        final Set<String> partitionTypes = new HashSet<String>();
        
        if (!directory.exists())
            return partitionTypes;

        final File[] files = directory.listFiles();
        if (files == null)
            return partitionTypes;
        for (int i = 0; i < files.length; ++i)
        {
            if (!files[i].isDirectory())
                continue;
            
            final String partitionType = files[i].getName();
            partitionTypes.add(partitionType);
        }
        return partitionTypes;
    }
    
    public File getStructuresFile(final String partitionType, final int index)
    {
        final File partitionDir = getPartitionDir(partitionType);

        // %04d pads to at least four digits: index 7 becomes 0007.struct while 12345 stays
        // 12345.struct, so names up to 9999 sort in index order.
        final String filename =  String.format("%04d%s", index, EXT_STRUCT);
        
        return new File(partitionDir, filename);
    }
    
    public File getValuesFile(final String partitionType, final int index)
    {
        final File partitionDir = getPartitionDir(partitionType);
        
        // Same four-digit naming as the structures file, so index 7 gives 0007.value next to
        // 0007.struct.
        final String filename =  String.format("%04d%s", index, EXT_VALUE);
        
        return new File(partitionDir, filename);
    }
    
    public File getTimestampsFile(final String partitionType, final int index)
    {
        final File partitionDir = getPartitionDir(partitionType);
        
        final String filename =  String.format("%04d%s", index, EXT_TIME);
        
        return new File(partitionDir, filename);
    }
    
    public File getLastValuesFile(final String partitionType)
    {
        final File partitionDir = getPartitionDir(partitionType);
        return new File(partitionDir, LAST_VALUES);
    }
    
    public File getLastIndexFile(final String partitionType)
    {
        final File partitionDir = getPartitionDir(partitionType);
        return new File(partitionDir, LAST_INDEX);
    }
    
    /**
     * Removes both the last-values file and the last-index file of the partition, each only if
     * present. A failed delete is only logged, so either file may remain afterwards.
     */
    public void deleteLastValuesFile(final String partitionType)
    {
        final File partitionDir = getPartitionDir(partitionType);

        final File lastValuesFile = new File(partitionDir, LAST_VALUES);
        if (lastValuesFile.exists())
        {
            if (lastValuesFile.delete())
            {
                if (LOG.isDebugEnabled())
                    LOG.debug("deleteLastValuesFile deleted "+lastValuesFile);
            }
            else
            if (LOG.isDebugEnabled())
                LOG.debug("deleteLastValuesFile could not delete "+lastValuesFile);
        }
        // The index file is still deleted when deleting the values file failed.
        final File lastValuesIndexFile = new File(partitionDir, LAST_INDEX);
        if (lastValuesIndexFile.exists())
        {
            if (!lastValuesIndexFile.delete())
                if (LOG.isDebugEnabled())
                    LOG.debug("deleteLastValuesFile could not delete "+lastValuesIndexFile);
        }
    }
    
    public long getReadSizeLimitBytes()
    {
        return readSizeLimitBytes;
    }

    public DayTimeRange getDayTimeRange()
    {
        return dayTimeRange;
    }

    public File getDirectory()
    {
        return directory;
    }
    
    public StorageIdIF getStorageId()
    {
        return storageId;
    }

    @Override
    public String toString()
    {
        return String.valueOf(storageId);
    }

}
