package com.siemens.lanbeto.concert.archive.client;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveWriteIF;
import com.siemens.lanbeto.concert.archive.server.ArchiveIdImpl;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

/**
 * Archive factory.
 *
 */
@Immutable
public class ArchiveFactoryProxy implements ArchiveFactoryIF {

    /**
     * Each remote method resolves the stub through ArchiveServerStubCache on every call, so this
     * proxy keeps working once the server is registered again under the same URL.
     */
    private final String url; // [rmi:/]hostname:port/name

    /**
     * Create the archive factory.
     *
     * @param url url of the archive factory, for example: <code>rmi://conasHost:concertPort/ArchiveServer</code>
     */
    public ArchiveFactoryProxy(final String url) {
        this.url = url;
    }

    /**
     * Get the default archive id.
     *
     * @return default archive id
     */
    @Override
    public ArchiveIdIF getDefaultArchiveId() {
        // Archive ids are built locally by ArchiveIdImpl; this method and the two below never
        // contact the server.
        return ArchiveIdImpl.getDefault();
    }

    /**
     * Get the archive id for a given archive name.
     *
     * @param archiveName for example abc, abc_data (".." and '/' are not allowed)
     * @return ArchiveIdIF or null
     * @throws IllegalArgumentException archiveName is invalid
     */
    @Override
    public ArchiveIdIF getArchiveId(final String archiveName) throws IllegalArgumentException {
        return ArchiveIdImpl.create(archiveName);
    }

    /**
     * Is the archive name is valid?
     *
     * @param archiveName for example abc, abc_data
     * @return true: valid archive name
     */
    public boolean isValidArchiveName(final String archiveName) {
        return ArchiveIdImpl.isValidArchiveName(archiveName);
    }

    /**
     * Get currently available online/running archives that are running on this server.
     *
     * @return archive ids
     * @throws ArchiveException An archive exception occured.
     */
    public Set<ArchiveIdIF> getAvailableOnlineArchives() throws ArchiveException {
        try {
            return ArchiveServerStubCache.get(url).getAvailableOnlineArchives();

        } catch (RemoteException ex) {
            // Evicting the stub makes the next call repeat the lookup. A failed lookup also lands
            // here, because the cache wraps it in RemoteException.
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }


    @Override
    public ArchiveWriteIF getWrite(ArchiveIdIF archiveId) {
        if (archiveId == null) {
            throw new NullPointerException("archiveId is null");
        }


        // Nothing contacts the server here, so an unreachable server only shows up on the first
        // read or write.
        return new ArchiveWriteProxy(url, archiveId);
    }

    public ArchiveReadIF getRead(ArchiveIdIF archiveId) {
        if (archiveId == null) {
            throw new NullPointerException("archiveId is null");
        }

        return new ArchiveReadProxy(url, archiveId);
    }

    /**
     * Clear archive.
     *
     * @param archiveId un unique archive id
     * @throws ArchiveException An archive exception occured.
     */
    @Override
    public void clear(final ArchiveIdIF archiveId) throws ArchiveException {
        try {
            // Same eviction rule as above: any RemoteException drops the cached stub before it is
            // rethrown as ArchiveException.
            ArchiveServerStubCache.get(url).clear(archiveId);

        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }

    /**
     * Clear archive for the given day.
     *
     * @param archiveId unique id of the archive
     * @param day UTC day to clear (midnight)
     * @param partitionType partition type that is cleared
     * @throws ArchiveException An archive exception occured.
     */
    public void clear(final ArchiveIdIF archiveId, final long day, final PartitionType partitionType) throws ArchiveException {
        try {
            ArchiveServerStubCache.get(url).clear(archiveId, day, partitionType);

        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            // A clear has no object key, so only the day is attached to the exception.
            throw new ArchiveException(ex, null, day);
        }
    }

    /**
     * Synchronize all data with disk.
     *
     * @throws ArchiveException An archive exception occurred.
     */
    public void flush() throws ArchiveException {
        try {
            ArchiveServerStubCache.get(url).flush();
        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex);
        }
    }

    /**
     * Get all last modified times of archive partitions since the given timestamp.
     *
     * @param modifiedAfter only return archive partitions with a last modified time after the given timestamp
     * @return last modified times, modifiedAfter exclusive
     * @throws ArchiveException An archive exception occurred.
     */
    public Map<PartitionType, Map<Long, Long>> getLastModifiedMap(final long modifiedAfter) throws ArchiveException {

        try {
            return ArchiveServerStubCache.get(url).getLastModifiedMap(modifiedAfter);
        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex, null);
        }
    }
}
