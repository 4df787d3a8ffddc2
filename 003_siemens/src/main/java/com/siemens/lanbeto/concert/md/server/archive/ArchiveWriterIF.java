/*
 * Contract through which the MD server archives datapoint values and obtains the version numbers
 * of their structures.
 */
package com.siemens.lanbeto.concert.md.server.archive;

import com.siemens.lanbeto.concert.md.server.data.MDDataValue;

import java.util.List;

/**
 * The MD server's writer of datapoint values into the archive.
 */
public interface ArchiveWriterIF {

	/** @return the archived version of the datapoint structure, or a new one */
	int getInitialVersion(String dpName, String partitionType, DatapointStructureIF description);

	/**
	 * Asks for a new structure version of the datapoint, tied to the original timestamp.
	 */
	int getNewVersion(String dpName, String partitionType, long originalTimestamp);

	/**
	 * Stores one value list whose values follow the order of the structure's values, with flags
	 * for simulated and deleted records.
	 */
	void write(String dpName, String partitionType, long saveTimestamp, long originalTimestamp,
			DatapointStructureIF structure, List<MDDataValue> valueList, boolean simulation, boolean deleted);
}
