package com.siemens.lanbeto.archive.storage.binary.reader;

import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.Date;

import javax.annotation.concurrent.Immutable;

/**
 * Implementation of {@link StorageValuesIF}.
 */
@Immutable
public class ValuesImpl implements StorageValuesIF {

	private final ObjectKey key;

	private final int version;

	private final boolean deleted;

	private final byte[] structureBytes;

	private final long dataTimestamp;

	private final byte[] valuesBytes;

	/**
	 * If the highest bit of the data timestamp is set, this means that the values are deleted.
	 */
	public final static long DELETED = 0x8000000000000000L;

	/**
	 * The arrays are stored without copying. Readers clear the DELETED bit before calling this, so
	 * dataTimestamp holds only the time and the deletion is carried by the flag.
	 */
	public ValuesImpl(ObjectKey key, int version, boolean deleted, byte[] structureBytes, long datatimestamp, byte[] valuesBytes) {
		this.key = key;
		this.version = version;
		this.deleted = deleted;
		this.structureBytes = structureBytes;
		this.dataTimestamp = datatimestamp;
		this.valuesBytes = valuesBytes;
	}

	@Override
	public ObjectKey getKey() {
		return key;
	}

	@Override
	public int getVersion() {
		return version;
	}

	/**
	 * Returns always Integer.MIN_VALUE because it is not used here.
	 */
	@Override
	public int getStructureHash() {
		return Integer.MIN_VALUE;
	}

	/**
	 * Returns the structure data or null.
	 */
	@Override
	public byte[] getStructureAsBytes() {
		return structureBytes;
	}

	@Override
	public long getDataTimestamp() {
		return dataTimestamp;
	}

	@Override
	public byte[] getValuesAsBytes() {
		return valuesBytes;
	}

	/**
	 * Returns true if the object is deleted.
	 */
	@Override
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * This is a rough heap size in bytes: 40 for the object and its fields, 24 for the key, and 16
	 * plus the length for each array present. For example, 100 value bytes and no structure give
	 * 40 + 24 + 116 = 180.
	 */
	public int getEstimatedSize() {
		// object self, reference, boolean, dataTimestamp, 
		int size = 40;
		size += 24; // ObjectKey
		if (valuesBytes != null) {
			size += 16 + valuesBytes.length; // array
		}
		if (structureBytes != null) {
			size += 16 + structureBytes.length; // array
		}
		return size;
	}

	@Override
	public String toString() {
		if (deleted) {
			return String.valueOf(key) + " DELETED " + DateUtil.toDebugString(new Date(dataTimestamp));
		} else {
			return String.valueOf(key) + " " + DateUtil.toDebugString(new Date(dataTimestamp));
		}
	}
}
