/*
 * Reads packed archive records for one archive from the storage layer and turns them into
 * application values. Each getValues call first checks that a key set is given and that the
 * half-open range [from, to) is non-empty and lies within one calendar day. It then picks that
 * day's storage through StorageFactoryProvider and unpacks every stored record with the byte sizer
 * registered for the record's key and version. One variant groups the results by data timestamp,
 * the other by key. Key listing and data-availability checks are handed to the ArchiveServerLocal
 * together with this reader's archive id.
 */
package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesChangeIteratorIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageNotAvailableException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.util.ObjectSize;
import com.siemens.lanbeto.concert.archive.common.Util;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Read interface.
 */
@Immutable
class ArchiveReadImpl implements ArchiveReadIF {

    /** Log. */
    private static final Logger LOG = LoggerFactory.getLogger(ArchiveReadImpl.class.getName());
    
    /**
     * Both fields are set once in the constructor. The server answers key and availability
     * queries, and the id supplies the archive name used to find storage.
     */
    private final ArchiveServerLocal archiveServer;
    private final ArchiveIdIF archiveId;

    ArchiveReadImpl(final ArchiveServerLocal archiveServer, final ArchiveIdIF archiveId) {
        this.archiveServer = archiveServer;
        this.archiveId = archiveId;
    }

    /**
     * Hands the archive name, not the server, to the new iterator along with the time, keys and
     * filter; nothing is read from storage here.
     */
    @Override
    public ValuesChangeIteratorIF getValuesChangeIterator(final long time, final Set<ObjectKey> objectKeys, final ByTeSizerFilterIF filter) {
        return new ValuesChangeIteratorImpl(time, this.archiveId.getArchiveName(), objectKeys, filter);
    }

    /**
     * Returns one map per distinct data timestamp, in ascending timestamp order, and each map
     * holds the keys' unpacked values at that time. An unavailable storage yields an empty list,
     * while any other storage failure is wrapped in ArchiveException.
     */
    @Override
    public List<Map<ObjectKey, ValuesIF>> getValues(final Set<ObjectKey> objectKeys, final long from, final long to,
            final ByTeSizerFilterIF filter) throws ArchiveException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getValues" + " from=" + DateUtil.toDebugString(new Date(from)) + " to="
                    + DateUtil.toDebugString(new Date(to)));
        }
        if (objectKeys == null) {
            throw new NullPointerException("objectKeys is null");
        }
        if (from > to) {
            throw new IllegalArgumentException("from is after to, from=" + DateUtil.toDebugString(new Date(from))
                    + " to=" + DateUtil.toDebugString(new Date(to)));
        }
        if (from == to) {
            throw new IllegalArgumentException("from/to are equal, from/to=" + DateUtil.toDebugString(new Date(from)));
        }
        // to is exclusive, so to - 1 is the value compared. With from at 00:00 of a day and to at
        // 00:00 of the next day, to - 1 is 23:59:59.999 of the same day and passes; a to of
        // 00:00:00.001 on the next day fails.
        if (!DateUtil.getDateOnly(DateUtil.getCalendarFromMs(from)).equals(
                DateUtil.getDateOnly(DateUtil.getCalendarFromMs(to - 1)))) {
            throw new IllegalArgumentException("from/to are from different days, from="
                    + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        }
        try {
            // Storage is chosen by from alone; the same-day check above is what lets that one
            // storage cover the whole range.
            StorageIdIF storageId = StorageFactoryProvider.getInstance().getStorageId(from, archiveId.getArchiveName());
            StorageReadIF storage = StorageFactoryProvider.getInstance().getStorageRead(storageId);
            long start = 0, duration = 0;
            start = System.currentTimeMillis();
            // No storage options are passed here, unlike the overload below, which converts the
            // caller's options.
            Collection<StorageValuesIF> storageValues = storage.getValues(from, to, objectKeys, EnumSet.noneOf(StorageReadIF.Option.class));
            duration = System.currentTimeMillis() - start;
            if (LOG.isDebugEnabled()) {
            	LOG.debug("getValues read " + storageValues.size() + " in " + duration + "ms");
            }
            SortedMap<Long, Map<ObjectKey, ValuesIF>> result = new TreeMap<Long, Map<ObjectKey, ValuesIF>>();
            start = System.currentTimeMillis();
            for (StorageValuesIF storageValuesReadIF : storageValues) {
                byte[] structureBytes = storageValuesReadIF.getStructureAsBytes();
                int version = storageValuesReadIF.getVersion();
                ObjectKey objectKey = storageValuesReadIF.getKey();
                // The lookup uses the version stored with each record, so records of one key
                // written under different versions are each decoded by the sizer registered for
                // their own version.
                ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);
                StructureIF structure = byTeSizer.unpackStructure(objectKey, version, structureBytes);
                ValuesIF values = byTeSizer.unpackValues(objectKey, storageValuesReadIF.getDataTimestamp(), structure, storageValuesReadIF.getValuesAsBytes(),
                        filter);
                // When unpackValues returns null, the record is dropped without error.
                if (values != null) {
                    // Grouping uses the timestamp of the unpacked values. If two records of one
                    // key share a timestamp, the later one overwrites the earlier in that
                    // timestamp's map.
                    Long dataTimestamp = values.getDataTimestamp();
                    Map<ObjectKey, ValuesIF> objectKeyMap = result.get(dataTimestamp);
                    if (objectKeyMap == null) {
                        objectKeyMap = new HashMap<ObjectKey, ValuesIF>();
                        result.put(dataTimestamp, objectKeyMap);
                    }
                    objectKeyMap.put(objectKey, values);
                }
            }
            // convert SortedMap to list
            ArrayList<Map<ObjectKey, ValuesIF>> list = new ArrayList<Map<ObjectKey, ValuesIF>>();
            // TreeMap iteration yields the groups in ascending timestamp order. For example,
            // records at 10:00, 09:00 and 10:00 give two maps, with the 09:00 map first.
            for (Map<ObjectKey, ValuesIF> entry : result.values()) {
                list.add(entry);
            }
            // Size estimation runs only when ObjectSize has it switched on, and it lists the
            // requested keys. The float division means a zero packed size gives an infinite or NaN
            // factor instead of throwing.
            if (ObjectSize.isEstimation()) {
                long estimatedPacked = ObjectSize.memSize(storageValues);
                long estimatedUnpacked = ObjectSize.memSize(list);
                StringBuilder sb = new StringBuilder();
                for (ObjectKey oKey : objectKeys) {
                    sb.append(oKey.dpRoleName()).append(',');
                }
                if (LOG.isDebugEnabled()) {
                	LOG.debug("getValues: noOpt: packed=" + estimatedPacked + " unpacked=" + estimatedUnpacked + " factor="
                			+ ((float) estimatedUnpacked / (float) estimatedPacked) + " keys=" + sb.toString());
                }
            }
            duration = System.currentTimeMillis() - start;
            if (LOG.isDebugEnabled())
                LOG.debug("getValues unpacked " + storageValues.size() + " in " + duration + "ms");
            return list;
        } catch (StorageNotAvailableException ex) {
            return new ArrayList<Map<ObjectKey, ValuesIF>>();
        } catch (StorageException ex) {
            throw new ArchiveException(ex);
        }
    }

    /**
     * Applies the same validation and storage lookup as the other getValues, but converts the
     * caller's options into storage options and groups results per key. Each list keeps the order
     * in which storage returned the records, and keys with no surviving records are absent from
     * the map.
     */
    @Override
    public Map<ObjectKey, List<ValuesIF>> getValues(final Set<ObjectKey> objectKeys, final long from, final long to,
            final ByTeSizerFilterIF filter, final EnumSet<ArchiveReadIF.Option> options) throws ArchiveException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getValues" + " from=" + DateUtil.toDebugString(new Date(from)) + " to="
                    + DateUtil.toDebugString(new Date(to)) + " options=" + options);
        }
        if (objectKeys == null) {
            throw new NullPointerException("objectKeys is null");
        }
        if (from > to) {
            throw new IllegalArgumentException("from is after to, from=" + DateUtil.toDebugString(new Date(from))
                    + " to=" + DateUtil.toDebugString(new Date(to)));
        }
        if (from == to) {
            throw new IllegalArgumentException("from/to are equal, from/to=" + DateUtil.toDebugString(new Date(from)));
        }
        if (!DateUtil.getDateOnly(DateUtil.getCalendarFromMs(from)).equals(
                DateUtil.getDateOnly(DateUtil.getCalendarFromMs(to - 1)))) {
            throw new IllegalArgumentException("from/to are from different days, from="
                    + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        }
        try {
            StorageIdIF storageId = StorageFactoryProvider.getInstance().getStorageId(from, archiveId.getArchiveName());
            StorageReadIF read = StorageFactoryProvider.getInstance().getStorageRead(storageId);
            EnumSet<StorageReadIF.Option> storageOptions = Util.convertOptions(options);
            Collection<StorageValuesIF> storageValues = read.getValues(from, to, objectKeys, storageOptions);
            Map<ObjectKey, List<ValuesIF>> result = new HashMap<ObjectKey, List<ValuesIF>>();
            for (StorageValuesIF storageValuesReadIF : storageValues) {
                byte[] structureBytes = storageValuesReadIF.getStructureAsBytes();
                int version = storageValuesReadIF.getVersion();
                ObjectKey objectKey = storageValuesReadIF.getKey();
                ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);
                StructureIF structure = byTeSizer.unpackStructure(objectKey, version, structureBytes);
                ValuesIF values = byTeSizer.unpackValues(objectKey, storageValuesReadIF.getDataTimestamp(), structure, storageValuesReadIF.getValuesAsBytes(),
                        filter);
                if (values != null) {
                    List<ValuesIF> valuesList = result.get(objectKey);
                    if (valuesList == null) {
                        valuesList = new ArrayList<ValuesIF>();
                        result.put(objectKey, valuesList);
                    }
                    valuesList.add(values);
                }
            }
            if (ObjectSize.isEstimation()) {
                long estimatedPacked = ObjectSize.memSize(storageValues);
                long estimatedUnpacked = ObjectSize.memSize(result);
                StringBuilder sb = new StringBuilder();
                // Unlike the other overload, this estimate lists only the keys that produced
                // values, not all requested keys.
                for (ObjectKey oKey : result.keySet()) {
                    sb.append(oKey.dpRoleName()).append(',');
                }
                if (LOG.isDebugEnabled()) {
                	LOG.debug("getValues:  Opt: packed=" + estimatedPacked + " unpacked=" + estimatedUnpacked + " factor="
                			+ ((float) estimatedUnpacked / (float) estimatedPacked) + " keys=" + sb.toString());
                }
            }
            return result;
        } catch (StorageNotAvailableException ex) {
            return new HashMap<ObjectKey, List<ValuesIF>>();
        } catch (StorageException ex) {
            throw new ArchiveException(ex);
        }
    }

    /**
     * Same as the optioned getValues with an empty option set; getValuesAll below differs only in
     * passing INCLUDE_ALL.
     */
    @Override
    public Map<ObjectKey, List<ValuesIF>> getValuesUnique(final Set<ObjectKey> objectKeys, final long from, final long to,
            final ByTeSizerFilterIF filter) throws ArchiveException {
        return getValues(objectKeys, from, to, filter, EnumSet.noneOf(ArchiveReadIF.Option.class));
    }

    @Override
    public Map<ObjectKey, List<ValuesIF>> getValuesAll(final Set<ObjectKey> objectKeys, final long from, final long to,
            final ByTeSizerFilterIF filter) throws ArchiveException {
        return getValues(objectKeys, from, to, filter, EnumSet.of(ArchiveReadIF.Option.INCLUDE_ALL));
    }

    /**
     * Key queries go to the archive server with this reader's archive id, and includePrevious is
     * passed through unchanged.
     */
    @Override
    public Set<ObjectKey> getKeys(final long day, final boolean includePrevious) throws ArchiveException {
        return this.archiveServer.getKeys(this.archiveId, day, includePrevious);
    }

    @Override
    public Set<ObjectKey> getKeys(final long day, final Set<PartitionType> partitionTypes, final boolean includePrevious) throws ArchiveException {
        return this.archiveServer.getKeys(this.archiveId, day, partitionTypes, includePrevious);
    }

    @Override
    public Set<ObjectKey> isDataAvailable(final long day, final Set<ObjectKey> objectKeys) {
    	// Answered by the archive server for this reader's archive id; here the day is only
    	// formatted for the log.
    	LOG.debug("isDataAvailable day=" + DateUtil.toDebugString(new Date(day)));
    	return this.archiveServer.isDataAvailable(this.archiveId, day, objectKeys); 
    }

    @Override
    public boolean isDataAvailable(final long day, final String objectType) {
    	LOG.debug("isDataAvailable day=" + DateUtil.toDebugString(new Date(day)) + " objectType=" + objectType);
    	return this.archiveServer.isDataAvailable(this.archiveId, day, objectType);
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for a null archive id instead of throwing.
        return String.valueOf(this.archiveId);
    }
}
