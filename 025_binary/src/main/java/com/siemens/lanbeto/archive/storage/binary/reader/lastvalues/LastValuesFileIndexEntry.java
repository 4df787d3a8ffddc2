/*
 * Holds, for one key of the last values index, the partition type whose file keeps its values and
 * the position to read in that file.
 */
package com.siemens.lanbeto.archive.storage.binary.reader.lastvalues;

import javax.annotation.concurrent.Immutable;

/**
 * Entries in the {@link LastValuesFileIndex}.
 */
@Immutable
class LastValuesFileIndexEntry {

		private final String partitionType;

		private final long filePos;

		LastValuesFileIndexEntry(String partitionType, long filePos) {
			this.partitionType = partitionType;
			this.filePos = filePos;
		}

		public String getPartitionType() {
			return partitionType;
		}

		public long getFilePos() {
			return filePos;
		}

		@Override
		public String toString() {
			// Partition "A" at position 128 prints as "A-128".
			return partitionType + "-" + filePos;
		}

	}
