package com.siemens.lanbeto.archive.storage.binary.reader.lastvalues;

import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamReader;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The LastValuesFileIndex contain the index of all last values files for the whole storage.
 */
public class LastValuesFileIndex {

	private static final Logger LOG = LoggerFactory.getLogger(LastValuesFileIndex.class.getName());

	private final ArchiveFileInfo fileInfo;

	/**
	 * Maps each key to its partition type and to its record position in that partition's last
	 * values file. A key maps to only one partition.
	 */
	private final Map<ObjectKey, LastValuesFileIndexEntry> entries;

	private boolean opened;

	public LastValuesFileIndex(ArchiveFileInfo fileInfo) {
		this.entries = new HashMap<ObjectKey, LastValuesFileIndexEntry>();
		this.opened = false;
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor " + fileInfo);
		}
		this.fileInfo = fileInfo;
	}

	/**
	 * Loads the index files of all partition types lazily, once. After close the next use reloads
	 * them from disk.
	 */
	private void open() {
		// the index is read only once
		if (opened) {
			return;
		}
		long start = System.currentTimeMillis();
		int fileCount = 0;
		Set<String> partitionTypes = fileInfo.getPartitionTypes();
		for (String partitionType : partitionTypes) {
			FileStreamReader reader = null;
			try {
				File lastIndexFile = fileInfo.getLastIndexFile(partitionType);
				if (lastIndexFile.exists()) {
					reader = new FileStreamReader(lastIndexFile, 8192);
					reader.open();
					// 16 bytes is the header size, a short plus 14 bytes of time. Shorter files
					// are logged and contribute no entries.
					if (reader.getFile().length() >= 16) {
						reader.readShort();
						// skip 14 byte time data, we do not need this for the last index
						reader.skip(14);

						while (reader.available() > 0) {
							// Each entry is an object key followed by a long file position.
							ObjectKey objectKey = reader.readObjectKey();
							long filePos = reader.readLong();
							
							// The first occurrence of a key wins, and later duplicates from the
							// same or other partitions are dropped. Which one is first depends on
							// the iteration order of getPartitionTypes.
							if (entries.containsKey(objectKey)) {
								LOG.error("open ignoring duplicate object key " + objectKey + " in last values index file " + lastIndexFile);
								// ignore the duplicate entry
								continue;
							}
							// add the entry
							entries.put(objectKey, new  LastValuesFileIndexEntry(partitionType, filePos));
						}
					} else {
						LOG.error("open invalif files size " + reader.getFile().length() + " in index file " + lastIndexFile);
					}
					reader.close();
					fileCount++;
				}
			} catch (IOException ex) {
				// An I/O error ends this partition's file only. Entries read so far stay, and the
				// remaining partitions are still read.
				LOG.error("open exception", ex);
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		}
		if (LOG.isDebugEnabled()) {
			long duration = System.currentTimeMillis() - start;
			LOG.debug("open " + partitionTypes.size() + " partitions, " + fileCount + " files, duration=" + duration + "ms");
		}
		// Set even when some files failed, so they are not retried until close.
		opened = true;
	}

	/**
	 * Adds the latest values of the given object keys to the result.
	 */
	public void getLastValues(Set<ObjectKey> objectKeys, List<StorageValuesIF> result) {
		// open the index file the first time the index file is used
		open();

		// create a map with partition type (key) and lists of all file positions 
		Map<String, List<Long>> filePosMap = new HashMap<String, List<Long>>();
		// Positions are grouped by partition so each last values file is opened once per call.
		// Keys missing from the index add nothing to result.
		for (ObjectKey objectKey : objectKeys) {
			LastValuesFileIndexEntry entry = entries.get(objectKey);
			if (entry != null) {
				String partitionType = entry.getPartitionType();
				List<Long> filePosList = filePosMap.get(partitionType);
				if (filePosList == null) {
					filePosList = new ArrayList<Long>();
					filePosMap.put(partitionType, filePosList);
				}
				filePosList.add(entry.getFilePos());
			}
		}

		// read the values in the LastValuesFile depending on the partition types
		Set<Map.Entry<String, List<Long>>> entrySet = filePosMap.entrySet();
		for (Map.Entry<String, List<Long>> entry : entrySet) {
			String partitionType = entry.getKey();
			LastValuesFile lastValuesFile = new LastValuesFile(fileInfo, partitionType);
			try {
				// If a partition's values file is missing, its keys yield no values.
				if (lastValuesFile.exists()) {
					lastValuesFile.open();
					for (Long filePos : entry.getValue()) {
						StorageValuesIF values = lastValuesFile.read(filePos);
						result.add(values);
					}
				}
			} catch (IOException ex) {
				// An error stops reading this partition. Values already added to result remain
				// there.
				LOG.error("getLastValues exception", ex);
			}
			lastValuesFile.close();
		}

	}

	/**
	 * returns all object keys.
	 */
	public void getKeys(Set<ObjectKey> objectKeys) {
		// open the index file the first time the index file is used
		open();
		objectKeys.addAll(entries.keySet());
	}

	/**
	 * returns the object keys of the given partition.
	 */
	public void getKeys(String partitionType, HashSet<ObjectKey> objectKeys) {
		// open the index file the first time the index file is used
		open();

		for(Map.Entry<ObjectKey, LastValuesFileIndexEntry> entry : entries.entrySet()) {
			if (entry.getValue().getPartitionType().equals(partitionType)) {
				objectKeys.add(entry.getKey());
			}
		}
	}

	/**
	 * Closes the index.
	 */
	public void close(String partitionType) {
		// Entries of all partitions are cleared, and the next lookup reloads every index file.
		entries.clear();
		opened = false;
	}

	@Override
	public String toString() {
		return String.valueOf(fileInfo) ;
	}

}
