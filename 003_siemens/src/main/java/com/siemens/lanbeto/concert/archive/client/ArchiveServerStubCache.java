package com.siemens.lanbeto.concert.archive.client;

import com.siemens.lanbeto.concert.archive.server.ArchiveServerIF;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Archive stub cache.
 *
 */
@ThreadSafe
final class ArchiveServerStubCache {

    /**
     * Keyed by the full RMI URL. An entry stays until remove is called.
     */
    @GuardedBy("ArchiveServerStubCache.class")
    private static Map<String, ArchiveServerIF> stubs = new HashMap<>();

    private ArchiveServerStubCache() { // utility class
    }

    /**
     * Get archive server stub for the given URL.
     *
     * @param url URL of server
     * @return RMI stub
     * @throws RemoteException A remote exception occurred.
     */
    public synchronized static ArchiveServerIF get(final String url) throws RemoteException {
        // The lookup runs under the class lock, so concurrent callers wait while one URL is
        // resolved. A failed lookup caches nothing, and any exception becomes RemoteException.
        try {
            ArchiveServerIF stub = stubs.get(url);

            if (stub == null) {
                stub = (ArchiveServerIF) Naming.lookup(url);
                stubs.put(url, stub);
            }

            return stub;

        } catch (Exception ex) {
            throw new RemoteException("lookup of " + url + " failed", ex);

        }
    }

    /**
     * Remove stub for the given url.
     *
     * @param url URL of server
     */
    public synchronized static void remove(final String url) {
        stubs.remove(url);
    }

    @Override
    public String toString() {
        return stubs.toString();
    }
}
