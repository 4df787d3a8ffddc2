package com.siemens.lanbeto.concert.archive.common;

import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;

import java.util.regex.Pattern;

import javax.annotation.concurrent.Immutable;

/**
 * Implementation of the archive ID.
 */
@Immutable
public final class ArchiveIdImpl implements ArchiveIdIF {

	/** SVUID of serializable class. */
	private static final long serialVersionUID = 1L;

	/** Archive name. */
	private final String archiveName;

	/** Compiled pattern for valid archive names. */
	private static final Pattern ARCHIV_NAME_PATTERN = Pattern.compile("^[^\\x00-\\x1f\\x7f\\Q\"*:<>?/|$\\\\(){}&;%.\\E]" +
			"(?:\\.|[^\\x00-\\x1f\\x7f\\Q\"*:<>?/|$\\\\(){}&;%.\\E]){0,63}+$");

	/** Default archive. */
	private static final ArchiveIdIF DEFAULT = new ArchiveIdImpl("default");

	/**
	 * Creates an ArchiveIdImpl instance.
	 * 
	 * @param archiveName the name of the archive.
	 */
	private ArchiveIdImpl(String archiveName) {
		this.archiveName = archiveName;
	}

	/**
	 * Creates an archive ID instance.
	 * 
	 * @param archiveName the name of the archive
	 * @return the archive ID
	 * @throws IllegalArgumentException if name is empty or illegal.
	 */
	public static ArchiveIdIF create(String archiveName) throws IllegalArgumentException {
		if (!isValidArchiveName(archiveName)) {
			throw new IllegalArgumentException("Invalid archive name " + archiveName);
		}
		return new ArchiveIdImpl(archiveName);
	}

	/**
	 * Get default archive.
	 * 
	 * @return the default archive.
	 */
	public static ArchiveIdIF getDefault() {
		return DEFAULT;
	}

	/**
	 * Checks if a given archive name is valid. Valid archive names are unix
	 * based (but can be read/write on windows).
	 * 
	 * @param archiveName - the archive name
	 * @return <code>true</code> if it is valid
	 */
	public static boolean isValidArchiveName(String archiveName) {
		// Names are 1 to 64 characters long and contain no control characters and none of the
		// characters listed in the pattern. A dot is allowed but not as the first character, so
		// "a.b" passes while ".a" and an empty name fail. A null name throws NullPointerException.
		return ARCHIV_NAME_PATTERN.matcher(archiveName).matches();
	}

	@Override
	public String getArchiveName() {
		return archiveName;
	}

	@Override
	public int compareTo(ArchiveIdIF other) {
		if (other == this) {
			return 0;
		}
		// Ordering ignores case, so "Main" and "main" name the same archive.
		return archiveName.compareToIgnoreCase(other.getArchiveName());
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof ArchiveIdIF) {
			// Any ArchiveIdIF implementation is compared by its name, not only this class.
			return compareTo((ArchiveIdIF) other) == 0;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Lower-cased so that names equal ignoring case hash alike, as equals requires.
		return archiveName.toLowerCase().hashCode();
	}

	@Override
	public String toString() {
		return archiveName;
	}

}
