/*
 * Turns an archive name, or the default, into an ArchiveIdIF and hands out the reader for that id;
 * an invalid name is rejected with IllegalArgumentException.
 */
package com.siemens.lanbeto.archive.contract.application;

/**
 * Gives read access to the archives.
 */
public interface ArchiveReadFactoryIF {

	ArchiveIdIF getDefaultArchiveId();

	/**
	 * @throws IllegalArgumentException if the name is not a valid archive name
	 */
	ArchiveIdIF getArchiveId(String archiveName) throws IllegalArgumentException;

	ArchiveReadIF getRead(ArchiveIdIF archiveId);
}
