package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.Serializable;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable class which holds a whole value instance in a compressed format. This means
 * <li>- object key and structure version,
 * <li>- structure bytes,
 * <li>- dataTimestamp of the values,
 * <li>- values bytes.
 * 
 * There are no synchronization or checks for data consistency.
 * 
 */
@Immutable
public class TransferValues implements Serializable {
    /**
     * Internal class format version (for serialization).
     */
    private static final long serialVersionUID = 1L;

    /**
     * Object key of the values.
     */
    private final ObjectKey objectKey;

    /**
     * Version of the structure.
     */
    private final int version;

    /**
     * Structure bytes.
     */
    private final byte[] structureBytes;

    /**
     * dataTimestamp of the values.
     */
    private final long dataTimestamp;

    /**
     * Values bytes.
     */
    private final byte[] valuesBytes;

    /**
     * Constructor: Create an instance of the class.
     * 
     * @param objectKey object key of the values
     * @param version version of the structure
     * @param structureBytes structure bytes
     * @param dataTimestamp dataTimestamp
     * @param valuesBytes values bytes
     */
    public TransferValues(ObjectKey objectKey, int version, byte[] structureBytes,
            long dataTimestamp, byte[] valuesBytes) {
        // Nothing is checked or copied. Null arguments and any version value are accepted as
        // given.
        this.objectKey = objectKey;
        this.version = version;
        // The arrays are kept as passed in, so the supplier must not modify them afterwards.
        this.structureBytes = structureBytes;
        this.dataTimestamp = dataTimestamp;
        this.valuesBytes = valuesBytes;
    }

    /**
     * Get the object key.
     * 
     * @return object key
     */
    public ObjectKey getKey() {
        return objectKey;
    }

    /**
     * Get the version.
     * 
     * @return version
     */
    public int getVersion() {
        return version;
    }

    /**
     * Get the structure bytes.
     * 
     * @return structure bytes
     */
    public byte[] getStructureBytes() {
        // This returns the internal array itself, and callers must not write to it.
        return structureBytes;
    }

    /**
     * Get the dataTimestamp.
     * 
     * @return dataTimestamp
     */
    public long getDataTimestamp() {
        return dataTimestamp;
    }

    /**
     * Get the values bytes.
     * 
     * @return values bytes
     */
    public byte[] getValuesBytes() {
        // This returns the internal array itself, and callers must not write to it.
        return valuesBytes;
    }

    @Override
    public String toString() {
        // Both byte arrays must be non-null here. Only objectKey may be null, through
        // String.valueOf.
        return String.valueOf(objectKey) + " structureBytes=" + structureBytes.length + " valuesBytes=" + valuesBytes.length;
    }
}
