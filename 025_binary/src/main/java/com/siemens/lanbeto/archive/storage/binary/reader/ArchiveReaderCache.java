package com.siemens.lanbeto.archive.storage.binary.reader;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageNotAvailableException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfoFactory;
import com.siemens.lanbeto.archive.storage.binary.common.DayCache;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Archive storage file reader cache.
 */
@ThreadSafe
public class ArchiveReaderCache extends DayCache<ArchiveDayReader> {

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(ArchiveReaderCache.class.getName());

    /**
     * ctor.
     */
    public ArchiveReaderCache() {
        // Cache size and usage time come from the global storage configuration at construction
        // time.
        super(ArchiveDayReader.class,
              StorageConfig.getInstance().getCachingReadMaxNumberOfEntries(),
              StorageConfig.getInstance().getCachingReadUsageSeconds(),
              KeepType.NONE);
        if (LOG.isDebugEnabled()) {
            LOG.debug("ctor");
        }
    }

    /**
     * Called by the DayCache base when a day has no cached reader yet. One ArchiveDayReader is
     * built per archive file info.
     */
    @Override
    protected synchronized ArchiveDayReader create(final ArchiveFileInfo fileInfo) {
        return new ArchiveDayReader(fileInfo);
    }

    /**
     * Invalidates the last values files: closes them in cached readers and deletes them.
     *
     * @param fileNames
     *            A map indexed by partition type with the storage IDs whose last values file has to be invalidated.
     */
    public synchronized void invalidateLastValuesFiles(final Map<String, SortedSet<StorageIdIF>> fileNames) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("invalidateLastValuesFiles " + fileNames.size() + " files");
        }
        for (final Map.Entry<String, SortedSet<StorageIdIF>> entry : fileNames.entrySet()) {
            final String partitionType = entry.getKey();
            final SortedSet<StorageIdIF> storageIds = entry.getValue();
            for (final StorageIdIF storageId : storageIds) {
                final ArchiveDayReader reader = get(storageId, false);
                if (reader != null) {
                    // Close the cached reader's last values file before deleting it, so no cached
                    // reader keeps using a file that is gone. When no reader is returned there is
                    // nothing to close, but the file is still deleted.
                    reader.closeLastValuesFiles(partitionType);
                }
                final ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
                fileInfo.deleteLastValuesFile(partitionType);
            }
        }
    }

    /**
     * Get latest values for the given keys on the given day and continues at the previous day if no values have been
     * found for all keys on the given day.
     *
     * @param storageId
     *            Storage ID.
     * @param time
     *            Time.
     * @param objectKeys
     *            Object keys.
     * @return List of data sets in no particular order.
     * @throws StorageException
     *             Error while reading.
     */
    public synchronized List<StorageValuesIF> getLatestValues(StorageIdIF storageId,
                                                              final long time,
                                                              final Set<ObjectKey> objectKeys)
            throws StorageException {

        // Only the requested day must exist, otherwise the read fails. Older days that are missing
        // are skipped inside the loop. The first iteration fetches this same day again.
        ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        // Copy the keys so the caller's set is not changed when found keys are removed.
        final Set<ObjectKey> searchKeys = new HashSet<>(objectKeys);
        List<StorageValuesIF> result = new ArrayList<>();

        final int numOfDays = StorageConfig.getInstance().getNumberOfDaysSearchLatest();
        // Day D with numOfDays 3 searches D, D-1 and D-2, stopping early once every key is found.
        // If numOfDays is zero or less, the loop never runs and the result is empty even though
        // the day exists.
        for (int i = 0; i < numOfDays; ++i) {
            reader = get(storageId, true);
            if (reader != null) {
                List<StorageValuesIF> currentResult = reader.getLatestValues(time, searchKeys);
                for (final StorageValuesIF value : currentResult) {
                    // add into return list and remove found entry from search list
                    result.add(value);
                    searchKeys.remove(value.getKey());
                }
            }

            if (searchKeys.isEmpty()) {
                // all keys found
                break;
            }

            // Step back one day for the keys still missing.
            storageId = storageId.getPrevious();
        }

        // remove deleted values
        result = filterValues(EnumSet.noneOf(StorageReadIF.Option.class), result);

        return result;
    }

    /**
     * Get next values for the given keys on the given day and continues at the next day if no values have been found
     * on the given day.
     *
     * @param storageId
     *            Storage ID.
     * @param time
     *            Time.
     * @param objectKeys
     *            Object keys.
     * @return List of data sets in no particular order.
     * @throws StorageException
     *             Error while reading.
     */
    public synchronized List<StorageValuesIF> getNextValues(StorageIdIF storageId,
                                                            final long time,
                                                            final Set<ObjectKey> objectKeys)
            throws StorageException {

        // Only the requested day must exist. Later days that are missing are skipped while
        // searching forward.
        ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        // Copy so the caller's key set is never passed on and changed.
        final Set<ObjectKey> searchKeys = new HashSet<>(objectKeys);
        List<StorageValuesIF> result = new ArrayList<>();

        final int numOfDays = StorageConfig.getInstance().getNumberOfDaysSearchNext();
        // Unlike getLatestValues, this loop stops at the first day that returns any value, even if
        // some keys are still missing. Empty results from earlier days are simply replaced.
        for (int i = 0; i < numOfDays; ++i) {
            reader = get(storageId, true);
            if (reader != null) {
                result = reader.getNextValues(time, searchKeys);
                if (!result.isEmpty()) {
                    break;
                }
            }

            // Step forward one day when nothing was found on this day.
            storageId = storageId.getNext();
        }

        // remove deleted values
        result = filterValues(EnumSet.noneOf(StorageReadIF.Option.class), result);

        return result;
    }

    /**
     * Get values for the given date only.
     *
     * @param storageId
     *            Storage ID.
     * @param from
     *            Start time of time interval.
     * @param to
     *            End time of time interval.
     * @param objectKeys
     *            Object keys.
     * @param options
     *            Read options.
     * @return List of data sets in no particular order.
     * @throws StorageException
     *             Error while reading.
     */
    public synchronized List<StorageValuesIF> getValues(final StorageIdIF storageId,
                                                        final long from,
                                                        final long to,
                                                        final Set<ObjectKey> objectKeys,
                                                        final EnumSet<StorageReadIF.Option> options)
            throws StorageException {

        // Unlike the latest and next searches, the main read covers this day only. Other days are
        // used only for the INCLUDE_FIRST and INCLUDE_LAST values.
        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        List<StorageValuesIF> result = reader.getValues(from, to, objectKeys, options);

        final boolean includeFirst = options.contains(StorageReadIF.Option.INCLUDE_FIRST);
        final boolean includeLast = options.contains(StorageReadIF.Option.INCLUDE_LAST);
        final Set<ObjectKey> firstKeys = new HashSet<>(objectKeys);
        final Set<ObjectKey> lastKeys = new HashSet<>(objectKeys);
        // With neither option set, this scan is skipped and both key sets stay unused.
        if (includeFirst || includeLast) {
            for (final StorageValuesIF values : result) {
                // A value before from already serves as this key's last value before the interval,
                // so the previous-day search skips it. A value at or after to already serves as
                // its first value after the interval, so the next-day search skips it. A value
                // stamped exactly at from counts as inside the interval.
                if (values.getDataTimestamp() < from) {
                    lastKeys.remove(values.getKey());
                } else if (values.getDataTimestamp() >= to) {
                    firstKeys.remove(values.getKey());
                }
            }
        }

        // The first values come from the next day only. No further days are searched.
        if (includeFirst && !firstKeys.isEmpty()) {
            addFirstValues(storageId, firstKeys, result);
        }

        if (includeLast && !lastKeys.isEmpty()) {
            // The reader for the requested day is passed in, and the search starts from its
            // storage ID.
            addLastValues(reader, lastKeys, result);
        }

        result = filterValues(options, result);

        return result;
    }

    /**
     * Get the first values (nearest after midnight) for the relevant keys.
     *
     * @param storageId
     *            Storage ID.
     * @param objectKeys
     *            Object keys to find.
     * @param result
     *            Add values to this list.
     * @throws StorageException
     *             Error while reading.
     */
    private void addFirstValues(final StorageIdIF storageId,
                                final Set<ObjectKey> objectKeys,
                                final List<StorageValuesIF> result)
            throws StorageException {
        // continue with the next day only
        final StorageIdIF nextStorageId = storageId.getNext();
        // A missing next day is not an error. The result is then left without first values.
        final ArchiveDayReader nextReader = get(nextStorageId, true);
        if (nextReader != null) {
            nextReader.getFirstValues(objectKeys, result);
        }
    }

    /**
     * Get the last values (nearest before midnight) for the relevant keys.
     *
     * @param reader
     *            Archive reader for relevant date.
     * @param objectKeys
     *            Object keys to find.
     * @param result
     *            Add values to this list.
     * @throws StorageException
     *             Error while reading.
     */
    private void addLastValues(ArchiveDayReader reader,
                               final Set<ObjectKey> objectKeys,
                               final List<StorageValuesIF> result)
            throws StorageException {

        StorageIdIF storageId = reader.getStorageId();
        // Copy so the caller's key set is not changed when found keys are removed.
        final Set<ObjectKey> searchKeys = new HashSet<>(objectKeys);
        List<StorageValuesIF> currentResult = new ArrayList<>();

        final int numOfDays = StorageConfig.getInstance().getNumberOfDaysSearchLatest();
        // Walk back from the requested day, as in getLatestValues, collecting last values until
        // every key is found or numOfDays days have been read.
        for (int i = 0; i < numOfDays; ++i) {
            reader = get(storageId, true);
            if (reader != null) {
                final List<StorageValuesIF> lastValues = new ArrayList<>();
                // Only the requested day is limited to its last values file. Earlier days, reached
                // when keys are still missing, are read in full.
                final boolean lastValuesFileOnly = i == 0;
                reader.getLastValues(searchKeys, lastValuesFileOnly, lastValues);
                for (final StorageValuesIF value : lastValues) {
                    // add into return list and remove found entry from search list
                    currentResult.add(value);
                    searchKeys.remove(value.getKey());
                }
            }

            if (searchKeys.isEmpty()) {
                // all keys found
                break;
            }

            // Step back one day for the keys still missing.
            storageId = storageId.getPrevious();
        }

        // add at start to match time stamp sort order
        result.addAll(0, currentResult);
    }

    /**
     * Removes deleted values depending on the given options.
     *
     * @param options
     *            Options.
     * @param values
     *            Values to filter.
     * @return The given list if deleted values are included, otherwise a new list without deleted values.
     */
    private List<StorageValuesIF> filterValues(final EnumSet<StorageReadIF.Option> options,
                                               final List<StorageValuesIF> values) {
        // With INCLUDE_DELETED the same list instance is returned. Otherwise a new list is built
        // and the input is left unchanged.
        if (options.contains(StorageReadIF.Option.INCLUDE_DELETED)) {
            return values;
        }
        final List<StorageValuesIF> result = new ArrayList<>();
        for (final StorageValuesIF value : values) {
            if (!value.isDeleted()) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Copies latest values from old to new file.
     *
     * @param storageId
     *            Storage ID.
     * @param partitionType
     *            Partition type to copy.
     * @param lastValuesWrite
     *            Last values writer.
     * @return Number of data sets.
     * @throws StorageException
     *             Error while reading old data.
     */
    public synchronized int copyLastValues(final StorageIdIF storageId,
                                           final String partitionType,
                                           final LastValuesWriteIF lastValuesWrite)
            throws StorageException {

        // The old day must exist. Otherwise the copy fails instead of writing nothing.
        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }
        return reader.copyLastValues(partitionType, lastValuesWrite);
    }

    /**
     * Get keys currently stored into the archive dataset.
     *
     * @param storageId
     *            Storage ID.
     * @param partitionType
     *            Partition type.
     * @param includePrevious
     *            true to return keys for previous day also. This only matters for today.
     * @return Keys.
     * @throws StorageNotAvailableException
     *             When storage is not available.
     */
    public synchronized Set<ObjectKey> getKeys(final StorageIdIF storageId,
                                               final String partitionType,
                                               final boolean includePrevious)
            throws StorageNotAvailableException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        final Set<ObjectKey> currentKeys = reader.getKeys(partitionType, includePrevious);

        // Today's start is taken from the local default calendar, truncated to the date.
        final long today = DateUtil.getDateOnly(Calendar.getInstance()).getTimeInMillis();
        // Previous-day keys are merged only when storageId is today, measured by local calendar
        // midnight. For any other day the reader's set is returned as is.
        if (includePrevious && storageId.getStartOfDay() == today) {
            // Build a new set so the reader's own key set is not changed by the merge.
            final HashSet<ObjectKey> result = new HashSet<>(currentKeys);
            result.addAll(currentKeys);

            final StorageIdIF previousStorageId = storageId.getPrevious();
            final ArchiveDayReader previousReader = get(previousStorageId, true);
            if (previousReader != null) {
                final Set<ObjectKey> previousKeys = previousReader.getKeys(partitionType, includePrevious);
                result.addAll(previousKeys);
            }

            return result;
        }

        return currentKeys;
    }

    /**
     * Get partition types currently stored into the archive dataset.
     *
     * @param storageId
     *            Storage ID.
     * @return Partition types.
     * @throws StorageNotAvailableException
     *             When storage is not available.
     */
    public synchronized Set<String> getPartitionTypes(final StorageIdIF storageId)
            throws StorageNotAvailableException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        return reader.getPartitionTypes();
    }

    /**
     * Get info file version.
     *
     * @param storageId
     *            Storage ID.
     * @return Version.
     * @throws StorageNotAvailableException
     *             When storage is not available.
     */
    public synchronized short getInfoFileVersion(final StorageIdIF storageId)
            throws StorageNotAvailableException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        return reader.getInfoFileVersion();
    }

    /**
     * Get file name of info file.
     *
     * @param storageId
     *            Storage ID.
     * @return File name.
     * @throws StorageNotAvailableException
     *             When storage is not available.
     */
    public synchronized String getInfoFileName(final StorageIdIF storageId)
            throws StorageNotAvailableException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        return reader.getInfoFileName();
    }

    /**
     * Get all stored versions for the given object key.
     *
     * @param storageId
     *            Storage ID.
     * @param objectKey
     *            Object key.
     * @return Versions found in the file.
     * @throws StorageException
     *             Error while reading archive information file.
     */
    public synchronized int[] getVersions(final StorageIdIF storageId,
                                          final ObjectKey objectKey)
            throws StorageException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        return reader.getVersions(objectKey);
    }

    /**
     * Get number of keys for the given partition type.
     *
     * @param storageId
     *            Storage ID.
     * @param partitionType
     *            Partition type.
     * @return Number.
     * @throws StorageException
     *             Error while reading data.
     */
    public synchronized int getNumberOfObjectKeys(final StorageIdIF storageId,
                                                  final String partitionType)
            throws StorageException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        return reader.getNumberOfKeys(partitionType);
    }

    /**
     * Get number of structures for the given partition type.
     *
     * @param storageId
     *            Storage ID.
     * @param partitionType
     *            Partition type.
     * @return Number.
     * @throws StorageException
     *             Error while reading data.
     */
    public synchronized int getNumberOfStructures(final StorageIdIF storageId,
                                                  final String partitionType)
            throws StorageException {

        final ArchiveDayReader reader = get(storageId, true);
        if (reader == null) {
            throw new StorageNotAvailableException("Storage " + storageId + " is not available");
        }

        return reader.getNumberOfStructures(partitionType);
    }
}
