/*
 * Writes values to a remote archive over RMI. Each call packs structures and values into bytes
 * with the ByTeSizerIF registered for the object key and structure version, then calls the
 * ArchiveServerIF stub that ArchiveServerStubCache holds for the URL. On a RemoteException the
 * cached stub for that URL is dropped, so the next call looks it up again, and the error is
 * rethrown as an ArchiveException carrying the object key and, for add, the data timestamp.
 */
package com.siemens.lanbeto.concert.archive.client;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveWriteIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.rmi.RemoteException;

import javax.annotation.concurrent.Immutable;

/**
 * Writes archive data to historical archive.
 *
 */
@Immutable
class ArchiveWriteProxy implements ArchiveWriteIF {

    private final String url;           // [rmi:/]hostname:port/name
    private final ArchiveIdIF archiveId;

    /**
     * Create an archive writer.
     *
     * @param url [rmi:/]hostname:port/name
     * @param archiveId id of archive being written
     */
    ArchiveWriteProxy(final String url, final ArchiveIdIF archiveId) {
        this.url = url;
        this.archiveId = archiveId;
    }

    @Override
    public void add(final ValuesIF values, final PartitionType partitionType) throws ArchiveException {
        if (values == null) {
            throw new NullPointerException("values is null");
        }
        
        // Both byte arrays come from one serializer, looked up by the value's key and its
        // structure's version, so the server receives a structure and values packed in the same
        // format version.
        StructureIF structure = values.getStructure();
        ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(values.getKey(), structure.getVersion());
        byte[] structureBytes = byTeSizer.packStructure(structure);
        byte[] valuesBytes = byTeSizer.packValues(values);

        // meta info flag 4 marks deleted values
        boolean deleted = values.getMetaInfo().isFlagSet(4); 

        try {
            ArchiveServerStubCache.get(url).add(archiveId, 
                                                structure.getKey(), 
                                                partitionType,
                                                structure.getVersion(), 
                                                deleted, 
                                                structure.getStructureHash(), 
                                                structureBytes, 
                                                values.getDataTimestamp(), 
                                                valuesBytes);

        } catch (RemoteException ex) {
            // Dropping the stub forces a fresh registry lookup on the next call instead of reusing
            // a dead stub. Lookup failures land here too, because ArchiveServerStubCache.get wraps
            // them in RemoteException.
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex, values.getKey(), values.getDataTimestamp());
        }
    }

    @Override
    public int getNewVersion(final long day, final ObjectKey objectKey, final PartitionType partitionType) throws ArchiveException {
        try {
            // Only identifiers are sent here, so no serializer is needed. The server chooses the
            // new version for this day, key and partition type.
            return ArchiveServerStubCache.get(url).getNewVersion(archiveId, day, objectKey, partitionType);

        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex, objectKey);
        }
    }

    @Override
    public int getInitialVersion(final long day, final StructureIF structure, final PartitionType partitionType) throws ArchiveException {
        if (structure == null) {
            throw new NullPointerException("structure is null");
        }

        // Only the packed structure goes to the server, with no values. It returns the version to
        // use for that structure on the given day and partition type.
        ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(structure.getKey(), structure.getVersion());
        byte[] structureBytes = byTeSizer.packStructure(structure);

        try {
            return ArchiveServerStubCache.get(url).getInitialVersion(archiveId, day, structure.getKey(), partitionType, structureBytes);

        } catch (RemoteException ex) {
            ArchiveServerStubCache.remove(url);
            throw new ArchiveException(ex, structure.getKey());
        }
    }

    @Override
    public String toString() {
        return archiveId + " " + url;
    }
}
