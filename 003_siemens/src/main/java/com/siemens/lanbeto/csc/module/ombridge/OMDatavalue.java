/*
 * A holder that cannot be instantiated, for EnumType. EnumType maps value types to the single type
 * chars stored in archived structures; CTLong maps to 'L'.
 */
package com.siemens.lanbeto.csc.module.ombridge;

/**
 * A datapoint value of the object model bridge; here only its value types.
 */
public final class OMDatavalue {

	private OMDatavalue() {
	}

	/**
	 * The value types with the type chars that archived structures store (DatapointByTeSizer).
	 */
	public enum EnumType {
		CTLong('L');

		private final char typeChar;

		EnumType(char typeChar) {
			this.typeChar = typeChar;
		}

		public char toChar() {
			return typeChar;
		}
	}
}
