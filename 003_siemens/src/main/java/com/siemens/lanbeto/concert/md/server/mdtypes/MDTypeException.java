/*
 * Checked exception that UnitFactory.createLocalUnit throws when no registered unit has the
 * requested type and subtype.
 */
package com.siemens.lanbeto.concert.md.server.mdtypes;

/**
 * The object model knows no unit type of that type and subtype.
 */
public class MDTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public MDTypeException(String message) {
		super(message);
	}
}
