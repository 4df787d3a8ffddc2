package com.siemens.lanbeto.archive.storage.binary.writer.lastvalues;

import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamWriter;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.io.IOException;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes one last values file and its index file.
 * This class is NOT thread-safe. Caller has to assert that.
 * */
@NotThreadSafe
class LastValuesFile implements LastValuesWriteIF {
	private final static Logger LOG = LoggerFactory.getLogger(LastValuesFile.class.getName());

    /** the next structure id, counting down from -1 **/
	private int nextId = -1;
	/** The main info of the archive storage. **/
	private final ArchiveFileInfo fileInfo;
	/** the type id of the partition type **/
	private final String partitionType;
	private FileStreamWriter valuesWriter = null;
	private FileStreamWriter indexWriter = null;

	/** Creates a new writer. **/
	LastValuesFile(final ArchiveFileInfo fileInfo, final String partitionType) {
		this.fileInfo = fileInfo;
		this.partitionType = partitionType;
	}

	/**
	 * Creates the temp writers and writes the headers.
	 * **/
	public void createTemp() throws IOException {
		if(LOG.isDebugEnabled()) {
			LOG.debug("createTemp");
		}

		//create a new values file (including header) with extension .tmp:
		final File tmpValuesFile = new File(fileInfo.getLastValuesFile(partitionType).getPath() + ".tmp");
		// Each header is 16 bytes (2-byte version, 14 reserved), so the first record in both files
		// starts at position 16.
		valuesWriter = new FileStreamWriter(tmpValuesFile, 8192);
		valuesWriter.create();
		valuesWriter.writeShort((short) 1);   //version (2 bytes)
		//reserved (14 bytes):
		valuesWriter.write(new byte[14]);

		//create a new index file (including header) with extension .tmp:
		final File tmpIndexFile = new File(fileInfo.getLastIndexFile(partitionType).getPath() + ".tmp");
		indexWriter = new FileStreamWriter(tmpIndexFile, 8192);
		indexWriter.create();
		indexWriter.writeShort((short) 1);   //version (2 bytes)
		//reserved (14 bytes):
		indexWriter.write(new byte[14]);
	}

	/** Renames the temp files to the real name. **/
	public void renameTemp() {
		//rename values and index .tmp files to real file name
		boolean failed = false;
		// These paths must match the ones built in createTemp, or the renames find no source file.
		final File tmpValuesFile = new File(fileInfo.getLastValuesFile(partitionType).getPath() + ".tmp");
		final File tmpIndexFile = new File(fileInfo.getLastIndexFile(partitionType).getPath() + ".tmp");
		final File valuesFile = new File(fileInfo.getLastValuesFile(partitionType).getPath());
		final File indexFile = new File(fileInfo.getLastIndexFile(partitionType).getPath());
		// Both renames are attempted even if the first fails, so failed reflects either one.
		if (!tmpValuesFile.renameTo(valuesFile)) {
			LOG.error("renameTemp can't rename " + tmpValuesFile + " to " + valuesFile);
			failed = true;
		}
        if (!tmpIndexFile.renameTo(indexFile)) {
        	LOG.error("renameTemp can't rename " + tmpIndexFile + " to " + indexFile);
            failed = true;
        }
		if(failed) {
			//if one of the renames failed, remove all files so none is left half renamed:
			if(!valuesFile.delete()) LOG.debug("renameTemp can't delete " + valuesFile);
			if(!indexFile.delete()) LOG.debug("renameTemp can't delete " + indexFile);
			if(!tmpValuesFile.delete()) LOG.debug("renameTemp can't delete " + tmpValuesFile);
			if(!tmpIndexFile.delete()) LOG.debug("renameTemp can't delete " + tmpIndexFile);
		}
	}

	/** Deletes the lastvalues/index files **/
	public void delete() {
		//deletes the values file
		final File valuesFile = new File(fileInfo.getLastValuesFile(partitionType).getPath());
		// A missing file is not an error; only a failed delete of an existing file is logged, and
		// only at debug level.
		if(valuesFile.exists()) {
			if(!valuesFile.delete() && LOG.isDebugEnabled()) {
				LOG.debug("delete can't delete " + valuesFile);
			}
		}

		//deletes the index file
		final File indexFile = new File(fileInfo.getLastIndexFile(partitionType).getPath());
		if(indexFile.exists()) {
			if(!indexFile.delete() && LOG.isDebugEnabled()) {
				LOG.debug("delete can't delete " + indexFile);
			}
		}
	}

	@Override
	public void add(final StorageValuesIF values) throws IOException {
		// Requires createTemp first and no close since, otherwise the writers are null. Values
		// record: id, key, version, structure length and bytes, timestamp, values length and
		// bytes. Ids run -1, -2, -3 per instance.
		final ObjectKey objectKey = values.getKey();
		final int version = values.getVersion();

		//use negative number as id:
		final int structureId = nextId--;

		// Taken before writing, so the index entry points at the record's start, e.g. 16 for the
		// first record.
		final long valuesFilePos = valuesWriter.getPosition();

		// Both arrays are fetched before any write, so an exception from either getter leaves no
		// partial record.
		final byte[] structureBytes = values.getStructureAsBytes();
		final byte[] valuesBytes = values.getValuesAsBytes();

		//write values file:
		valuesWriter.writeInt(structureId);
		valuesWriter.writeObjectKey(objectKey);
		valuesWriter.writeInt(version);
		valuesWriter.writeInt(structureBytes.length);
		valuesWriter.write(structureBytes);
		valuesWriter.writeLong(values.getDataTimestamp());
		valuesWriter.writeInt(valuesBytes.length);
		valuesWriter.write(valuesBytes);

		//write index:
		indexWriter.writeObjectKey(objectKey);
		// Index entry is the key plus the values-file offset of its record.
		indexWriter.writeLong(valuesFilePos);
	}

	/**
	 * Closes the writers. Can be called many times.
	 **/
	public void close() {
		// Nulling the writers makes repeated calls no-ops; add then fails until createTemp runs
		// again.
		if(LOG.isDebugEnabled()) {
			LOG.debug("close");
		}
		if (valuesWriter != null) {
			valuesWriter.close();
			valuesWriter = null;
		}
		if (indexWriter != null) {
			indexWriter.close();
			indexWriter = null;
		}
	}

	@Override
	public String toString() {
		return fileInfo + "/" + partitionType;
	}
}
