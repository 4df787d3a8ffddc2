/*
 * Caches archived data per (key, start, end) request and tracks which caller contexts asked for
 * each. A register call fetches through Comm and stores the result; isOutstanding and data then
 * answer from the cache only, matching start and end exactly; unregisterForAll drops a context's
 * requests and removes cached data that no other context still holds. All shared maps are guarded
 * by the provider's own monitor.
 */
package com.lanbeto.archive.databundle;

import com.lanbeto.archive.dto.ArchivableOnlineKey;
import com.lanbeto.archive.dto.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fetches archived data of field devices from the DataBundle service (through a Comm) for the
 * callers that register for them, and keeps them until the caller unregisters.
 */
public class DataBundleProvider {

    /** connection to the DataBundle service */
    public interface Comm {
        /** the archived values of key from start to end, per object */
        Map<ObjectKey, List<Data>> archivedData(ArchivableOnlineKey key, long start, long end);
    }

    /**
     * Cache key of one fetch; equal only with the same key and exactly the same start and end, so
     * a request for 0..100 does not answer one for 0..50.
     */
    private static final class Request {
        final ArchivableOnlineKey key;
        final long start, end;

        Request(ArchivableOnlineKey key, long start, long end) {
            this.key = key;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Request && key.equals(((Request) o).key) && start == ((Request) o).start && end == ((Request) o).end;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ Long.hashCode(start) ^ Long.hashCode(end);
        }
    }

    private final Comm comm;
    /**
     * Request to the per-object data Comm returned for it; one entry per distinct request, however
     * many contexts asked.
     */
    private final Map<Request, Map<ObjectKey, List<Data>>> fetched = new HashMap<>();
    /**
     * Context to the requests it registered; contexts are told apart by their equals and hashCode.
     */
    private final Map<Object, Set<Request>> byContext = new HashMap<>();

    protected DataBundleProvider(Comm comm) {
        this.comm = comm;
    }

    /**
     * The provider on the connection comm. It keeps the fetched data in memory only, so
     * persistenceDirectory and onlineHours (how long data stay online) do not change it.
     */
    public static DataBundleProvider getDataBundleProvider(Comm comm, File persistenceDirectory, int onlineHours) {
        return new DataBundleProvider(comm);
    }

    /** fetches the archived data of key from start to end for context */
    public void registerForFieldDeviceArchivedData(Object context, ArchivableOnlineKey key, long start, long end) {
        Request r = new Request(key, start, end);
        // The fetch runs outside the lock, so a slow Comm does not block other callers; if it
        // throws, nothing is recorded.
        Map<ObjectKey, List<Data>> d = comm.archivedData(key, start, end);
        synchronized (this) {
            // A repeated registration fetches again and replaces the stored data. A null result
            // still counts as arrived: isOutstanding skips it and data returns an empty map.
            fetched.put(r, d);
            byContext.computeIfAbsent(context, c -> new HashSet<>()).add(r);
        }
    }

    /** the keys whose data from start to end have not arrived yet */
    public synchronized Set<ArchivableOnlineKey> isOutstanding(long start, long end, Collection<ArchivableOnlineKey> keys) {
        Set<ArchivableOnlineKey> out = new HashSet<>();
        for (ArchivableOnlineKey k : keys)
            if (!fetched.containsKey(new Request(k, start, end)))
                out.add(k);
        return out;
    }

    /** the data of key from start to end that have arrived, per object; empty when none */
    public synchronized Map<ObjectKey, List<Data>> data(ArchivableOnlineKey key, long start, long end, TransferMode mode) {
        Map<ObjectKey, List<Data>> d = fetched.get(new Request(key, start, end));
        // The outer map is copied, so a caller cannot change the cache's map; the lists inside are
        // the cached ones.
        return d == null ? new HashMap<ObjectKey, List<Data>>() : new HashMap<>(d);
    }

    /** drops the data fetched for context */
    public synchronized void unregisterForAll(Object context) {
        Set<Request> rs = byContext.remove(context);
        if (rs == null)
            return;
        // A request stays cached while another context holds it: with A and B registered for the
        // same request, unregistering A keeps the data and unregistering B removes them.
        for (Request r : rs) {
            boolean used = false;
            for (Set<Request> other : byContext.values())
                used |= other.contains(r);
            if (!used)
                fetched.remove(r);
        }
    }
}
