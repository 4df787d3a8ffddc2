/*
 * Checks one partition type of one storage for consistency and reports the outcome through the
 * given log. It reads the storage's info file first and stops when none is found. It then walks
 * partition instance indexes in ascending order while a structures file exists for the index. For
 * each index it looks up the matching Partition record and has the structures, values and
 * timestamps files verify themselves from the positions stored in that record.
 */
package com.siemens.lanbeto.archive.storage.binary;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfoFactory;
import com.siemens.lanbeto.archive.storage.binary.debug.LogIF;
import com.siemens.lanbeto.archive.storage.binary.debug.LogLevel;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.reader.structures.StructuresFile;
import com.siemens.lanbeto.archive.storage.binary.reader.timestamps.TimestampsFile;
import com.siemens.lanbeto.archive.storage.binary.reader.values.ValuesFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * verifier for a debugging
 * */
class PartitionVerifier {

	/**
	 * The three fields identify what is checked and where messages go; verify() can be called
	 * repeatedly, since nothing is cached between calls.
	 */
	private final StorageIdIF storageId;
	private final String partitionType;	
	private final LogIF log;

	PartitionVerifier(StorageIdIF storageId, String partitionType, LogIF log) {
		super();
		this.storageId = storageId;
		this.partitionType = partitionType;
		this.log = log;
	}

	public void verify() {
		ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
		File partitionDir = fileInfo.getPartitionDir(partitionType);
		log.log(LogLevel.INFO, "verifying " + partitionDir);
		// The read call fills this result object, so it is logged whether or not an info file came
		// back.
		InfoFile.VerificationResult verificationResult = new InfoFile.VerificationResult();
		InfoFile infoFile = InfoFile.read(fileInfo, false, verificationResult);
		log.log(LogLevel.INFO, "info file result: " + verificationResult);
		if (infoFile == null) {
			log.log(LogLevel.INFO, "no info file");
			return;
		}
		// The loop ends at the first index without a structures file, or after index 999. For
		// example, files for indexes 0, 1 and 3 give checks of 0 and 1 only.
		for (int i=0;i<1000;i++) {
			File file = fileInfo.getStructuresFile(partitionType, i);
			if (!file.exists()) {
				break;
			}
			Map<String, ArrayList<Partition>> partitionMap = infoFile.getPartitionMap();
			ArrayList<Partition> paritionInstances = partitionMap.get(partitionType);
			// Only this index is skipped, so every later existing file logs the same error again.
			if (paritionInstances==null) {
				log.log(LogLevel.ERROR, "no partition instances");
				continue;
			}
			// Recorded instances cover indexes 0 to size - 1. With 3 instances, index 3 logs "3/3"
			// and is skipped.
			if (i>paritionInstances.size() - 1) {
				log.log(LogLevel.ERROR, "partition instance mismatch " + i + "/" + paritionInstances.size());
				continue;				
			}
			Partition partition = paritionInstances.get(i);
			StructuresFile structuresFile = new StructuresFile(fileInfo, partitionType, i);
			structuresFile.verify(partition.getStructuresFilePos(), log);
			ValuesFile valuesFile = new ValuesFile(fileInfo, partitionType, i);
			valuesFile.verify(partition.getValuesFilePos(), log);
			// Timestamps are verified relative to the start of the storage's day, taken from its
			// day time range.
			long base = fileInfo.getDayTimeRange().getStartOfDay();
			TimestampsFile timestampsFile = new TimestampsFile(fileInfo, partition.getTimestampsFilePos(), base, partitionType, i);
			timestampsFile.verify(log);
		}
	}

	@Override
	public String toString() {
		return storageId + "-" + partitionType;
	}

}
