/*
 * Ids can be compared and serialized, so they can be sorted and stored.
 */
package com.siemens.lanbeto.archive.contract.application;

import java.io.Serializable;

/**
 * Identifies an archive by its name.
 */
public interface ArchiveIdIF extends Comparable<ArchiveIdIF>, Serializable {

	String getArchiveName();
}
