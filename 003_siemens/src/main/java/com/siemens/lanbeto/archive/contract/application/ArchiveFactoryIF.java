/*
 * Adds a writer and clearing per archive id to the read factory, so one object serves both readers
 * and writers.
 */
package com.siemens.lanbeto.archive.contract.application;

/**
 * Gives read and write access to the archives.
 */
public interface ArchiveFactoryIF extends ArchiveReadFactoryIF {

	ArchiveWriteIF getWrite(ArchiveIdIF archiveId);

	/** deletes all values of the archive */
	void clear(ArchiveIdIF archiveId) throws ArchiveException;
}
