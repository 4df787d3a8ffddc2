/*
 * Identifies one calendar day of one archive, with the day range taken from DayTimeRange and a
 * lower-case text key built once at construction. Equality, hashing and toString all rely on that
 * key, so archive names match regardless of case.
 */
package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;

import java.util.Date;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class StorageIdImpl implements StorageIdIF {
	
	private static final long serialVersionUID = 1L;
	private final DayTimeRange dayTimeRange;
	private final String archiveName;
	private final String text;
	
	private StorageIdImpl(String archiveName, DayTimeRange dayTimeRange) {
		this.archiveName = archiveName;
		this.dayTimeRange = dayTimeRange;
		// Lower-casing here lets equals compare this text directly; archive Main gives "main-"
		// followed by the day as dd.MM.yyyy.
		text = (archiveName +  "-" + DateUtil.toString(new Date(getStartOfDay()),"dd.MM.yyyy")).toLowerCase();
	}
	
	/**
	 * The addToCache flag is passed to DayTimeRange.getInstance to obtain the day range holding
	 * the timestamp.
	 */
	public static StorageIdIF create(long timestamp, String archiveName, boolean addToCache) {
		DayTimeRange dayTimeRange = DayTimeRange.getInstance(timestamp, addToCache);
		return new StorageIdImpl(archiveName, dayTimeRange);
	}
	
	@Override
	public long getStartOfDay() {
		return dayTimeRange.getStartOfDay();
	}
	
	public long getEndOfDay() {
		return dayTimeRange.getEndOfDay();
	}
	
	@Override
	public String getArchiveName() {
		return archiveName;
	}
	
	@Override
	public StorageIdIF getNext() {
		// Keeps the archive name and moves to the adjacent day range; getPrevious works the same
		// way.
		return new StorageIdImpl(archiveName, dayTimeRange.getNext());
	}
	
	@Override
	public StorageIdIF getPrevious() {
		return new StorageIdImpl(archiveName, dayTimeRange.getPrevious());
	}
	
	/**
	 * compare ignore case archive name.
	 */
	@Override
	public int compareTo(StorageIdIF other) {
		if (other == this) {
			return 0;
		}
		// Archive names are compared first, ignoring case; the start of day decides only when
		// names match.
		int archiveNamesCompareResult = other.getArchiveName().compareToIgnoreCase(archiveName);
		if (archiveNamesCompareResult != 0) {
			return archiveNamesCompareResult;
		}
		if (getStartOfDay() < other.getStartOfDay()) {
			return -1;
		}
		if (getStartOfDay() == other.getStartOfDay()) {
			return 0;
		}
		return 1;
	}
	
	/**
	 * Ignores case for archive name and day range.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof StorageIdImpl) {
			// Two instances are equal when their lower-cased name-and-day keys match.
			return text.equals(((StorageIdImpl)other).text);
		} 
		if (other instanceof StorageIdIF ) {
			// Other implementations are compared by archive name and start of day through
			// compareTo.
			return compareTo((StorageIdIF)other) == 0;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// The text is already lower case, so equal instances always produce equal hashes.
		return toString().toLowerCase().hashCode();
	}

	@Override
	public String toString() {
		return text;
	}
}
