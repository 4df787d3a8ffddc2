package com.siemens.lanbeto.concert.archive.client;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesChangeIteratorIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.data.TransferValues;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Archive reader.
 *
 */
@Immutable
class ArchiveReadProxy implements ArchiveReadIF {

    private static final Logger LOG = LoggerFactory.getLogger(ArchiveReadProxy.class.getName());

    /**
     * Holds only the URL and the archive id. Each call resolves the stub from
     * ArchiveServerStubCache, and any RemoteException evicts it so the next call looks it up
     * again.
     */
    private final String url; // [rmi:/]hostname:port/name
    private final ArchiveIdIF archiveId;

    /**
     * Create an archive reader.
     *
     * @param url [rmi:/]hostname:port/name
     * @param archiveId id of archive being read
     */
    ArchiveReadProxy(final String url, final ArchiveIdIF archiveId) {
        this.url = url;
        this.archiveId = archiveId;
    }

    /**
     * Get iterator that can be used to iterate over a range of values change for a single day of for a specific object key.
     *
     * @param day the day of the iterator (only used if iterator via ArchiveChangeFactoryIF is used)
     * @param objectKeys objectkeys to return.
     * @param filter filter, possibly null
     * @return iterator
     */
    public ValuesChangeIteratorIF getValuesChangeIterator(long day, Set<ObjectKey> objectKeys, final ByTeSizerFilterIF filter) {
        // The iterator is only constructed here; this method makes no remote call.
        return new ValuesChangeIteratorProxy(url, archiveId, day, objectKeys, filter);
    }

    /**
     * Get serialized values for all intervals for all objects, maybe filtered by an ByTeSizerFilterIF.
     * Values are returned in the same order as they are stored (time-ordered).
     *
     * @param objectKeys objectKeys to return
     * @param from  start time
     * @param to  end time
     * @param filter filter
     * @return list of values maps ordered by time, never null
     * @throws ArchiveException An archive exception occured.
     */
    public List<Map<ObjectKey, ValuesIF>> getValues(Set<ObjectKey> objectKeys, long from, long to, final ByTeSizerFilterIF filter) throws ArchiveException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getValues from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        }

        // A server-side filter is sent with the request and a client-side filter is applied while
        // unpacking. A filter that claims neither type is ignored, and a server-side type wins if
        // both are claimed.
        ByTeSizerFilterIF clientFilter = null;
        ByTeSizerFilterIF serverFilter = null;

        if (filter != null) {
            if (filter.getFilterType().isFilteredOnServer()) {
                serverFilter = filter;
            } else if (filter.getFilterType().isFilteredOnClient()) {
                clientFilter = filter;
            }
        }

        // A null objectKeys, or an empty or reversed range, fails before any remote call.
        if (objectKeys == null) {
            throw new NullPointerException("objectKeys is null");

        } else if (from > to) {
            throw new IllegalArgumentException("from is after to, from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        } else if (from == to) {
            throw new IllegalArgumentException("from/to are equal, from/to=" + DateUtil.toDebugString(new Date(from)));
        }

        // already checked in the server ArchiveRead instance, but force the the user to always call with a from/to range within one day
        // calling this with different days might be convenient (instead of iterate(from,to,day), however in general there might be
        // memory problem if the call separate the range, causing one day to return a big dataset)
        if (!DateUtil.getDateOnly(DateUtil.getCalendarFromMs(from)).equals(DateUtil.getDateOnly(DateUtil.getCalendarFromMs(to - 1)))) {
            throw new IllegalArgumentException("from/to are from different days, from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        }

        try {
            List<Map<ObjectKey, TransferValues>> transferResult = ArchiveServerStubCache.get(url).getValues(archiveId, objectKeys, from, to, serverFilter, false);

            // put values in map on timestamp
            SortedMap<Long, Map<ObjectKey, ValuesIF>> result = new TreeMap<>();

            for (Map<ObjectKey, TransferValues> listEntry : transferResult) {

                for (Map.Entry<ObjectKey, TransferValues> mapEntry : listEntry.entrySet()) {

                    ObjectKey objectKey = mapEntry.getKey();
                    TransferValues transferValues = mapEntry.getValue();

                    // The ByTeSizer is picked per object key and stored version, so records of
                    // different versions each unpack with the matching one.
                    ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, transferValues.getVersion());
                    StructureIF structure = byTeSizer.unpackStructure(objectKey, transferValues.getVersion(), transferValues.getStructureBytes());

                    ValuesIF values = byTeSizer.unpackValues(objectKey, transferValues.getDataTimestamp(), structure, transferValues.getValuesBytes(), clientFilter);

                    // A null result is skipped and leaves no entry in the output.
                    if (values != null) {
                        // Records are regrouped by their unpacked data timestamp, which the
                        // TreeMap sorts ascending. A second record for the same key and timestamp
                        // replaces the first.
                        Long dataTimestamp = values.getDataTimestamp();

                        Map<ObjectKey, ValuesIF> objectKeyMap = result.get(dataTimestamp);
                        if (objectKeyMap == null) {
                            objectKeyMap = new HashMap<>();
                            result.put(dataTimestamp, objectKeyMap);
                        }

                        objectKeyMap.put(objectKey, values);
                    }
                }
            }

            // Gives one map per distinct timestamp in ascending order. An empty server answer
            // gives an empty list, never null.
            ArrayList<Map<ObjectKey, ValuesIF>> list = new ArrayList<>();

            for (Map<ObjectKey, ValuesIF> v : result.values()) {
                list.add(v);
            }
            return list;

        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }

    /**
     * Same checks and filter split as the list variant, but results are grouped per object key
     * instead of per timestamp. Options go to the server unchanged.
     */
    public Map<ObjectKey, List<ValuesIF>> getValues(final Set<ObjectKey> objectKeys, final long from, final long to, final ByTeSizerFilterIF filter, final EnumSet<Option> options) throws ArchiveException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getValues from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)) + " options=" + options);
        }

        ByTeSizerFilterIF clientFilter = null;
        ByTeSizerFilterIF serverFilter = null;

        if (filter != null) {
            if (filter.getFilterType().isFilteredOnServer()) {
                serverFilter = filter;
            } else if (filter.getFilterType().isFilteredOnClient()) {
                clientFilter = filter;
            }
        }

        if (objectKeys == null) {
            throw new NullPointerException("objectKeys is null");

        } else if (from > to) {
            throw new IllegalArgumentException("from is after to, from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        } else if (from == to) {
            throw new IllegalArgumentException("from/to are equal, from/to=" + DateUtil.toDebugString(new Date(from)));
        }

        // already checked in the server ArchiveRead instance, but force the the user to always call with a from/to range within one day
        // calling this with different days might be convenient (instead of iterate(from,to,day), however in general there might be
        // memory problem if the call separate the range, causing one day to return a big dataset)
        if (!DateUtil.getDateOnly(DateUtil.getCalendarFromMs(from)).equals(DateUtil.getDateOnly(DateUtil.getCalendarFromMs(to - 1)))) {
            throw new IllegalArgumentException("from/to are from different days, from=" + DateUtil.toDebugString(new Date(from)) + " to=" + DateUtil.toDebugString(new Date(to)));
        }

        try {
            Map<ObjectKey, List<TransferValues>> transferResult = ArchiveServerStubCache.get(url).getValues(archiveId, objectKeys, from, to, serverFilter, options);

            // put values in lists by object key
            Map<ObjectKey, List<ValuesIF>> result = new HashMap<>();

            // Each key's list keeps the server's order. Keys whose records all unpack to null are
            // absent from the result.
            for (Map.Entry<ObjectKey, List<TransferValues>> transferEntries : transferResult.entrySet()) {

                ObjectKey objectKey = transferEntries.getKey();
                for (TransferValues transferValues : transferEntries.getValue()) {

                    ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, transferValues.getVersion());
                    StructureIF structure = byTeSizer.unpackStructure(objectKey, transferValues.getVersion(), transferValues.getStructureBytes());

                    ValuesIF values = byTeSizer.unpackValues(objectKey, transferValues.getDataTimestamp(), structure, transferValues.getValuesBytes(), clientFilter);

                    if (values != null) {

                        List<ValuesIF> valuesList = result.get(objectKey);
                        if (valuesList == null) {
                            valuesList = new ArrayList<>();
                            result.put(objectKey, valuesList);
                        }

                        valuesList.add(values);
                    }
                }
            }

            return result;

        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }
    /**
     * Get serialized data for all last intervals for all objects.
     *
     * @param objectKeys keys of objects to get
     * @param from archive read from timestamp
     * @param to archive read to timestamp
     * @param filter filter
     * @return values map
     * @throws ArchiveException An archive exception occured.
     */
    public Map<ObjectKey, List<ValuesIF>> getValuesUnique(final Set<ObjectKey> objectKeys, final long from, final long to, final ByTeSizerFilterIF filter) throws ArchiveException {
        // Differs from getValuesAll only in the options sent: none here, INCLUDE_ALL there.
        return getValues(objectKeys, from, to, filter, EnumSet.noneOf(Option.class));
    }

    /**
     * Get serialized data for all intervals for all objects.
     *
     * @param objectKeys keys of objects to get
     * @param from archive read from timestamp
     * @param to archive read to timestamp
     * @param filter filter
     * @return values map
     * @throws ArchiveException An archive exception occured.
     */
    public Map<ObjectKey, List<ValuesIF>> getValuesAll(final Set<ObjectKey> objectKeys, final long from, final long to, final ByTeSizerFilterIF filter) throws ArchiveException {
        return getValues(objectKeys, from, to, filter, EnumSet.of(Option.INCLUDE_ALL));
    }

    /**
     * Get all keys of objects available on the server for a specific day.
     *
     * @param includePrevious include objects of days before as well?
     * @param day the day in ms
     * @return keys of objects available on the server, never null
     * @throws ArchiveException An archive exception occured.
     */
    public Set<ObjectKey> getKeys(final long day, final boolean includePrevious) throws ArchiveException {
        try {
            // Unlike isDataAvailable, failures here are rethrown as ArchiveException.
            return ArchiveServerStubCache.get(url).getKeys(archiveId, day, includePrevious);
        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }

    /**
     * Get all keys of objects available on the server for a specific day and given partition types.
     *
     * @param day the day to search in
     * @param partitionTypes the possible partition types to include (at least one)
     * @param previousDays also get keys for previous days?
     * @return keys of objects available on the server, never null
     * @throws ArchiveException An archive exception occured.
     */
    public Set<ObjectKey> getKeys(final long day, final Set<PartitionType> partitionTypes, final boolean previousDays) throws ArchiveException {
        try {
            return ArchiveServerStubCache.get(url).getKeys(archiveId, day, partitionTypes, previousDays);
        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }

    /**
     * Check if for given day data is availble in this archive.
     *
     * @param day the day to check
     * @param objectKeys objectkeys of unique archive to check
     * @return objectkeys for which data if available, never null
     */
    public Set<ObjectKey> isDataAvailable(final long day, final Set<ObjectKey> objectKeys) {
        try {
            return ArchiveServerStubCache.get(url).isDataAvailable(archiveId, day, objectKeys);

        } catch (RemoteException ex) {
            // A remote failure is logged and reported as no data, so callers cannot tell the two
            // cases apart.
            ArchiveServerStubCache.remove(url);
            LOG.error("isDataAvailable exception", ex);
            return new HashSet<>();
        }
    }

    /**
     * Check if for given day data for objectype is available in this archive.
     *
     * @param day the day to check
     * @param objectType objecttype to check
     * @return true if data for objecttype in archive
     */
    public boolean isDataAvailable(final long day, final String objectType) {
        try {
            return ArchiveServerStubCache.get(url).isDataAvailable(archiveId, day, objectType);

        } catch (RemoteException ex) {
            // Same rule as above: a remote failure gives false after logging.
            ArchiveServerStubCache.remove(url);
            LOG.error("isDataAvailable exception", ex);
            return false;
        }
    }

    @Override
    public String toString() {
        return archiveId + " " + url;
    }
}
