package com.siemens.lanbeto.archive.storage.binary.writer.lastvalues;

import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;

import java.io.IOException;

/**
 * This interface is used to write last values to the last values file.
 */
public interface LastValuesWriteIF {
	/**
	 * Adds values to the last values file.
	 * @param storageValues the values object
	 * @throws java.io.IOException if error happens during write
	 */
	void add(StorageValuesIF storageValues) throws IOException;
}
