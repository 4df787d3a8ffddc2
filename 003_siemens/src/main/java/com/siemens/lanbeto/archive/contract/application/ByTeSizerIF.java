/*
 * Packs structures and values of one object type into bytes and back. Values are unpacked against
 * a structure, and null means the bytes could not be read.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;

/**
 * Converts structures and values of one object type to and from bytes.
 */
public interface ByTeSizerIF {

	byte[] packStructure(StructureIF structure);

	StructureIF unpackStructure(ObjectKey key, int version, byte[] bytes) throws ArchiveException;

	byte[] packValues(ValuesIF values);

	/** @return the values, null if they can't be read */
	ValuesIF unpackValues(ObjectKey key, long dataTimestamp, StructureIF structure, byte[] bytes, ByTeSizerFilterIF filter)
			throws ArchiveException;
}
