/*
 * Adds values to one archive under a partition type, and hands out structure versions per day: a
 * new one for an object key, or the version already stored for a structure.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

/**
 * Writes values into one archive; the data timestamp of the values selects the day.
 */
public interface ArchiveWriteIF {

	void add(ValuesIF values, PartitionType partitionType) throws ArchiveException;

	int getNewVersion(long day, ObjectKey objectKey, PartitionType partitionType) throws ArchiveException;

	/** @return the stored version of the structure, 0 if there is none */
	int getInitialVersion(long day, StructureIF structure, PartitionType partitionType) throws ArchiveException;
}
