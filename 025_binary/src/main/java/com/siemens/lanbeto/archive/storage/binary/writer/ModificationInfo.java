package com.siemens.lanbeto.archive.storage.binary.writer;

import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfoFactory;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gets the last modification time of archive files using a background thread.
 * Later it keeps the timestamps updated so it's fast and no further disk access
 * is needed.
 */
@NotThreadSafe
public class ModificationInfo {
    private static final Logger LOG = LoggerFactory.getLogger(ModificationInfo.class.getName());

    /**
     * Helper which holds the changed partition type, the day and the modification time
     */
    private static class ModInfoEntry {
        private final PartitionType partitionType;
        private final long startOfModDay;
        private final long modificationTime;

        ModInfoEntry(final PartitionType partType, final long startOfDay, final long modTime) {
            partitionType = partType;
            startOfModDay = startOfDay;
            modificationTime = modTime;
        }
    }

    private final StorageFactoryIF factory;
    /**
     * Published by the scan thread and read by others, hence volatile. It is null until the scan
     * ends, even if the scan failed.
     */
    private volatile Map<PartitionType, Map<Long, Long>> lastModifiedMap = null;
    /**
     * Filled by update and drained by consolidate. It has no locking of its own and relies on the
     * caller's lock.
     */
    private final List<ModInfoEntry> tempModifiedData = new ArrayList<>();

    /**
     * Standard constructor. It directly starts a new scan thread.
     * 
     * @param factory gets all daily storages
     */
    public ModificationInfo(final StorageFactoryIF factory) {
        this.factory = factory;

        Thread thread = new Thread("ModificationInfoScanThread") {
            @Override
            public void run() {
                scan();
            }
        };
        thread.start();
    }

    /**
     * Scans for timestamps of all files.
     */
    private void scan() {
        Map<PartitionType, Map<Long, Long>> tmpLastModifiedMap = new HashMap<>();

        // Scans today and the previous days. With 3: today, yesterday and the day before.
        final int lastModifiedScanDays = StorageConfig.getInstance().getLastModifiedScanDays();
        try {
            long start = System.currentTimeMillis();

            int count = 0;
            // Day boundaries come from the default calendar and time zone.
            Calendar today = DateUtil.getDateOnly(Calendar.getInstance());
            for (int i = 0; i < lastModifiedScanDays; i++) {
                Calendar date = (Calendar) today.clone();
                date.add(Calendar.DATE, -i);

                // Only the "default" archive is scanned, matching what update tracks.
                StorageIdIF storageId = factory.getStorageId(date.getTimeInMillis(), "default");
                ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
                Set<String> partitionTypes = fileInfo.getPartitionTypes();
                if (!partitionTypes.isEmpty()) {
                    for (String partitionTypeName : partitionTypes) {
                        PartitionType partitionType = PartitionType.valueOf(partitionTypeName);
                        long lastModified = 0;
                        // Checks values files with indexes 0 to 9, stops at the first missing one,
                        // and keeps the newest modification time.
                        for (int index = 0; index < 10; index++) {
                            File valuesFile = fileInfo.getValuesFile(partitionTypeName, index);
                            if (!valuesFile.exists()) {
                                break;
                            }
                            lastModified = Math.max(lastModified, valuesFile.lastModified());
                        }
                        // Zero means not even index 0 exists; such partition types get no entry
                        // for this day.
                        if (lastModified != 0) {
                            Map<Long, Long> dates = tmpLastModifiedMap.get(partitionType);
                            if (dates == null) {
                                dates = new TreeMap<>();
                                tmpLastModifiedMap.put(partitionType, dates);
                            }
                            dates.put(storageId.getStartOfDay(), lastModified);
                        }
                    }
                    // Counts days that have at least one partition type, not partition types.
                    ++count;
                }
            }

            long duration = System.currentTimeMillis() - start;
            LOG.debug("scan " + count + " days in " + duration + "ms");
        } catch (Exception ex) {
            LOG.error("scan exception", ex);
        }

        // The map is fully built before it is assigned, so readers never see it half-filled.
        this.lastModifiedMap = tmpLastModifiedMap;
    }

    /**
     * Updates the timestamp of an archive file when new values were written to the
     * archive.
     * 
     * @param storageId Updates the timestamp for this storage id
     * @param partitionType Updates the timestamp for this storage type
     */
    public void update(final StorageIdIF storageId, final PartitionType partitionType) {
        // Only the default archive is tracked
        if (!storageId.getArchiveName().equals("default")) {
            return;
        }
        // Uses the time of this call, not the file's modification time.
        tempModifiedData.add(new ModInfoEntry(partitionType, storageId.getStartOfDay(), System.currentTimeMillis()));
    }

    /**
     * Transfers the collected modifications into the last modified map.
     */
    public void consolidate() {
        // Before the scan has published, entries are kept rather than cleared. They are applied at
        // the first consolidate after the scan and override the scanned times for the same day.
        if (lastModifiedMap == null) {
            return;
        }

        for (ModInfoEntry modInfo : tempModifiedData) {
            Map<Long, Long> dates = lastModifiedMap.get(modInfo.partitionType);
            if (dates == null) {
                dates = new TreeMap<>();
                lastModifiedMap.put(modInfo.partitionType, dates);
            }
            // A later entry for the same partition type and day overwrites an earlier one.
            dates.put(modInfo.startOfModDay, modInfo.modificationTime);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("consolidated " + tempModifiedData.size() + " entries");
        }
        tempModifiedData.clear();
    }

    /**
     * Returns a copy of the lastModifiedMap, filtered using the modifiedAfter
     * parameter.
     * 
     * @param modifiedAfter only newer elements than this one will be returned
     * @return a map containing all files which are newer than the modifiedAfter
     *         parameter.
     */
    public Map<PartitionType, Map<Long, Long>> getLastModifiedMap(final long modifiedAfter) {
        if (lastModifiedMap == null) {
            return null;
        }

        // Callers get a copy, so later consolidations do not change a map already returned.
        Map<PartitionType, Map<Long, Long>> copiedLastModifiedMap = new HashMap<>();
        for (Map.Entry<PartitionType, Map<Long, Long>> partitionEntry : lastModifiedMap.entrySet()) {
            PartitionType partitionType = partitionEntry.getKey();
            Map<Long, Long> dates = partitionEntry.getValue();
            for (Map.Entry<Long, Long> dateEntry : dates.entrySet()) {
                Long date = dateEntry.getKey();
                Long lastModified = dateEntry.getValue();
                Map<Long, Long> copiedDates = copiedLastModifiedMap.get(partitionType);
                // Zero disables the filter. Otherwise only times strictly after modifiedAfter are
                // kept, and partition types with no remaining days are left out.
                if (modifiedAfter != 0 && lastModified <= modifiedAfter) {
                    continue;
                }
                if (copiedDates == null) {
                    copiedDates = new TreeMap<>();
                    copiedLastModifiedMap.put(partitionType, copiedDates);
                }
                copiedDates.put(date, lastModified);
            }
        }

        return copiedLastModifiedMap;
    }
}
