/*
 * Records the unit type and subtype pairs that an object type covers, and exposes one static flag,
 * shared across the whole JVM, that marks a source migration; close has nothing to release.
 */
package com.siemens.lanbeto.external.migration;

import com.siemens.lanbeto.external.ObjectAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Object access of an object type while the sources of the external interfaces are migrated: it names the unit
 * types (type and subtype, in pairs) whose objects the type covers; a type without units names none. While
 * {@link #isSourceMigration} is set, the object types of OCIT-C are looked up in the migration table first.
 *
 * @param <T> the data of the objects on the external interface
 */
public class SourceMigrationObjectAccess<T> implements ObjectAccess<T> {

	/** whether the sources are being migrated (off unless a migration sets it) */
	public static boolean isSourceMigration = false;

	private final List<String[]> unitTypes = new ArrayList<String[]>();

	/**
	 * @param typeAndSubtypes unit type and subtype, in pairs
	 */
	public SourceMigrationObjectAccess(String... typeAndSubtypes) {
		// Reads the arguments two at a time and drops an odd trailing one, so ("A", "B", "C")
		// keeps only the pair [A, B], and no arguments keep none.
		for (int i = 0; i + 1 < typeAndSubtypes.length; i += 2) {
			unitTypes.add(new String[] {typeAndSubtypes[i], typeAndSubtypes[i + 1]});
		}
	}

	public void close() {
	}
}
