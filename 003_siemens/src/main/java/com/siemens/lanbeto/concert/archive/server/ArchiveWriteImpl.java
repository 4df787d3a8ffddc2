/*
 * A write handle for one archive. It wraps application values in a StorageValuesIF adapter and
 * stores them in the storage picked by each value's data timestamp. Version requests go to
 * ArchiveServerLocal, and for an initial version the structure is packed here first. Both fields
 * are final and set once in the constructor.
 */
package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveWriteIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Immutable
class ArchiveWriteImpl implements ArchiveWriteIF {

	private static final Logger LOG = LoggerFactory.getLogger(ArchiveWriteImpl.class.getName());

	private final ArchiveServerLocal archiveServer;

	private final ArchiveIdIF archiveId;

	ArchiveWriteImpl(ArchiveServerLocal archiveServer, ArchiveIdIF archiveId) {
		this.archiveServer = archiveServer;
		this.archiveId = archiveId;
	}

	@Override
	public void add(final ValuesIF values, PartitionType partitionType) throws ArchiveException {
		if (values == null) {
			throw new NullPointerException("values is null");
		}
		// The check avoids building the message string, and the toString of values it needs, when
		// debug logging is off.
		if (LOG.isDebugEnabled()) {
			LOG.debug("add " + values);
		}
		final StructureIF structure = values.getStructure();
		// values and structure are packed lazily, when the storage asks for the bytes
		StorageValuesIF storageValues = new StorageValuesIF() {

			@Override
			public long getDataTimestamp() {
				return values.getDataTimestamp();
			}

			@Override
			public ObjectKey getKey() {
				return structure.getKey();
			}

			@Override
			public byte[] getValuesAsBytes() {
				// The ByTeSizer is looked up by key and structure version on each call, so packing
				// is repeated if the storage asks more than once.
				ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(structure.getKey(), structure.getVersion());
				return byTeSizer.packValues(values);
			}

			@Override
			public int getVersion() {
				return structure.getVersion();
			}

			public int getStructureHash() {
				return structure.getStructureHash();
			}

			@Override
			public byte[] getStructureAsBytes() {
				ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(structure.getKey(), structure.getVersion());
				return byTeSizer.packStructure(structure);
			}

			public boolean isDeleted() {
				// meta info flag 4 marks deleted values
				return values.getMetaInfo().isFlagSet(4);
			}

		};
		// The storage id is resolved before the try, so only exceptions from getStorageWrite and
		// add are wrapped with the key and timestamp.
		StorageIdIF storageId = StorageFactoryProvider.getInstance().getStorageId(values.getDataTimestamp(), archiveId.getArchiveName());
		try {
			StorageWriteIF storage = StorageFactoryProvider.getInstance().getStorageWrite(storageId);
			storage.add(storageValues, partitionType);
		} catch (StorageException ex) {
			throw new ArchiveException(ex, values.getKey(), values.getDataTimestamp());
		}
	}

	@Override
	public int getNewVersion(long day, ObjectKey objectKey, PartitionType partitionType) throws ArchiveException {
		return archiveServer.getNewVersion(archiveId, day, objectKey, partitionType);
	}

	@Override
	public int getInitialVersion(long day, StructureIF structure, PartitionType partitionType) throws ArchiveException {
		ObjectKey objectKey = structure.getKey();
		ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(structure.getKey(), structure.getVersion());
		byte[] structureBytes = byTeSizer.packStructure(structure);
		return archiveServer.getInitialVersion(archiveId, day, objectKey, partitionType, structureBytes);
	}

	@Override
	public String toString() {
		// Concatenating with an empty string turns a null archiveId into the text null instead of
		// throwing.
		return "" + archiveId;
	}

}
