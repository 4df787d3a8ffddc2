package com.siemens.lanbeto.concert.md.server.data;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * A datapoint of a unit: its values by role name, the partition type it is archived in and the
 * times of its last change.
 */
public class MDDatapoint {

	private final LinkedHashMap<String, MDDataValue> values;

	private final String archivePartitionType;

	private final Date timestampOrig;

	private final Date timestampOM;

	/**
	 * @param values values by role name, in archive order
	 * @param archivePartitionType partition type, null if the datapoint is not archived
	 * @param timestampOrig time of the value at its origin
	 * @param timestampOM time the value reached the object model
	 */
	public MDDatapoint(LinkedHashMap<String, MDDataValue> values, String archivePartitionType, Date timestampOrig,
			Date timestampOM) {
		this.values = values;
		this.archivePartitionType = archivePartitionType;
		this.timestampOrig = timestampOrig;
		this.timestampOM = timestampOM;
	}

	/**
	 * Puts the values to archive into the map and adds their role names and values to the
	 * checksum.
	 * 
	 * @return false if the datapoint has nothing to archive
	 */
	public boolean getArchiveData(CRC32 crc32, LinkedHashMap<String, MDDataValue> archiveValues) {
		if (archivePartitionType == null || values.isEmpty()) {
			return false;
		}
		for (Map.Entry<String, MDDataValue> entry : values.entrySet()) {
			crc32.update(entry.getKey().getBytes(StandardCharsets.UTF_8));
			crc32.update(entry.getValue().valueToString().getBytes(StandardCharsets.UTF_8));
			archiveValues.put(entry.getKey(), entry.getValue());
		}
		return true;
	}

	public String getArchivePartitionType() {
		return archivePartitionType;
	}

	public Date getTimestampOrig() {
		return timestampOrig;
	}

	public Date getTimestampOM() {
		return timestampOM;
	}
}
