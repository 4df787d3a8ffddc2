package com.siemens.lanbeto.archive.storage.binary.reader.lastvalues;

import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileChannelReader;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamReader;
import com.siemens.lanbeto.archive.storage.binary.reader.ValuesImpl;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the last values file of one partition type, either streamed whole by copyLastValues or by
 * random access through open, read and close. channelReader is shared mutable state.
 */
@NotThreadSafe
public class LastValuesFile {

	private static final Logger LOG = LoggerFactory.getLogger(LastValuesFile.class.getName());

	private final ArchiveFileInfo fileInfo;

	private final String partitionType;

	private FileChannelReader channelReader;

	public LastValuesFile(ArchiveFileInfo fileInfo, String partitionType) {
		this.fileInfo = fileInfo;
		this.partitionType = partitionType;
	}

	public boolean exists() {
		return fileInfo.getLastValuesFile(partitionType).exists();
	}

	public void open() throws FileNotFoundException {
		channelReader = new FileChannelReader(fileInfo.getLastValuesFile(partitionType));
		channelReader.open();
	}

	/**
	 * Reads all values from the file and adds the ones that are neither excluded nor deleted to the given writer.
	 */
	public int copyLastValues(LastValuesWriteIF lastValuesWrite, Set<ObjectKey> excludeKeys) {

		long start = System.currentTimeMillis();
		FileStreamReader reader = null;
		int numberOfValues = 0;

		try {
			File file = fileInfo.getLastValuesFile(partitionType);
			// A 256 KiB buffer is used because the whole file is read sequentially.
			reader = new FileStreamReader(file, 262144);
			reader.open();

			// The header is 16 bytes: a short followed by 14 bytes of file time.
			reader.readShort();
			// skips the file time
			reader.skip(14);

			// Each record holds a block size int, the key, the version, the structure length and
			// bytes, the timestamp with the deletion bit, and the values length and bytes. This
			// order must match the writer.
			while (reader.available() > 0) {
				// read block size int
				reader.readInt();
				ObjectKey objectKey = reader.readObjectKey();
				int version = reader.readInt();
				int structureBytesCount = reader.readInt();
				byte[] structureBytes = new byte[structureBytesCount];
				reader.read(structureBytes);
				long dataTimestamp = reader.readLong();
				int valuesBytesCount = reader.readInt();
				byte[] valuesBytes = new byte[valuesBytesCount];
				reader.read(valuesBytes);

				// Excluded records are still read in full, so the stream stays aligned at the next
				// record.
				if (!excludeKeys.contains(objectKey)) {
					// The highest bit of the stored timestamp marks a deletion. It is cleared so
					// the timestamp is the plain time.
					boolean deleted = ((dataTimestamp & ValuesImpl.DELETED) == ValuesImpl.DELETED);
					dataTimestamp = dataTimestamp & (~ValuesImpl.DELETED);
					ValuesImpl values = new ValuesImpl(objectKey, version, deleted, structureBytes, dataTimestamp, valuesBytes);
					if (!deleted) {
						// copy the last values to the writer
						lastValuesWrite.add(values);
						numberOfValues++;
					}
				}
			}

			long duration = System.currentTimeMillis() - start;
			if (LOG.isDebugEnabled()) {
				LOG.debug("copyLastValues  duration=" + duration + "ms");
			}
		} catch (IOException ex) {
			// I/O errors are logged, not thrown. The count of values already added is returned.
			LOG.error("copyLastValues exception ", ex);
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return numberOfValues;
	}

	/**
	 * open() must have been called first, and filePos must be the start of a record as stored in
	 * the last index file. Unlike copyLastValues, deleted values are returned here with isDeleted
	 * set.
	 */
	public StorageValuesIF read(long filePos) throws IOException {
		channelReader.seek(filePos);

		// read block size int
		channelReader.readInt();
		ObjectKey objectKey = channelReader.readObjectKey();
		int version = channelReader.readInt();
		int structureBytesCount = channelReader.readInt();
		byte[] structureBytes = new byte[structureBytesCount];
		channelReader.read(structureBytes);
		long dataTimestamp = channelReader.readLong();
		int valuesBytesCount = channelReader.readInt();
		byte[] valuesBytes = new byte[valuesBytesCount];
		channelReader.read(valuesBytes);

		boolean deleted = ((dataTimestamp & ValuesImpl.DELETED) == ValuesImpl.DELETED);
		dataTimestamp = dataTimestamp & (~ValuesImpl.DELETED);

		return new ValuesImpl(objectKey, version, deleted, structureBytes, dataTimestamp, valuesBytes);
	}

	public void close() {
		if (channelReader != null) {
			channelReader.close();
			// Set to null so a repeated close does nothing.
			channelReader = null;
		}
	}

	@Override
	public String toString() {
		return fileInfo + "/" + partitionType;
	}
}
