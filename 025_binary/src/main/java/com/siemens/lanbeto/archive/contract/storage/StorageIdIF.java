/*
 * Key of one archive's storage for one day; it is comparable so ids sort, it is serializable, and
 * it links to its neighbouring days through getNext and getPrevious.
 */
package com.siemens.lanbeto.archive.contract.storage;

import java.io.Serializable;

/**
 * Identifies the storage of one archive for one day.
 */
public interface StorageIdIF extends Comparable<StorageIdIF>, Serializable {

	/** @return the start of the day in ms */
	long getStartOfDay();

	String getArchiveName();

	/** @return the storage of the same archive for the following day */
	StorageIdIF getNext();

	/** @return the storage of the same archive for the day before */
	StorageIdIF getPrevious();
}
