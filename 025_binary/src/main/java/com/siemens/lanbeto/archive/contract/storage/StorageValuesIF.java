/*
 * Shape that StorageWriteIF.add takes and that StorageReadIF returns, so writing and reading share
 * one record view.
 */
package com.siemens.lanbeto.archive.contract.storage;

import com.siemens.lanbeto.contract.common.ObjectKey;

/**
 * One stored value record: key, structure version and bytes, data timestamp and value bytes.
 */
public interface StorageValuesIF {

	ObjectKey getKey();

	int getVersion();

	int getStructureHash();

	byte[] getStructureAsBytes();

	long getDataTimestamp();

	byte[] getValuesAsBytes();

	boolean isDeleted();
}
