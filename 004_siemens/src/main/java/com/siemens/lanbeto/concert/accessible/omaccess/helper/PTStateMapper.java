/*
 * Maps a public-transport state both ways between its numeric code and its interface text, with a
 * linear search over the four constants. Both lookups fall back to the same constant instead of
 * failing, and CONCERT_SENSORVALUE_NICHTBEKANNT gives callers the code of that fallback.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.helper;

/**
 * The state of a public-transport value: its code in the Status role of the unit's datapoints
 * and its text at the OCIT-C interface. A code or text that is none of these maps to NICHTBEKANNT.
 * The codes and texts are this project's own: no file here lists them.
 */
public enum PTStateMapper {
	OK(0, "ok"),
	TEILWEISEGESTOERT(1, "partlyDisturbed"),
	NOTOK(2, "notOk"),
	NICHTBEKANNT(3, "unknown");

	/** the Status code of a value whose state is not known */
	public static final Integer CONCERT_SENSORVALUE_NICHTBEKANNT = NICHTBEKANNT.conValue;

	private final Integer conValue;

	private final String ocitCValue;

	PTStateMapper(int conValue, String ocitCValue) {
		this.conValue = conValue;
		this.ocitCValue = ocitCValue;
	}

	public Integer getConValue() {
		return conValue;
	}

	public String getOcitCValue() {
		return ocitCValue;
	}

	public static PTStateMapper valueOfCon(int conValue) {
		for (PTStateMapper state : values()) {
			// conValue is unboxed for the compare; the codes run from 0 to 3, so 2 gives NOTOK and
			// 7 gives NICHTBEKANNT.
			if (state.conValue == conValue) {
				return state;
			}
		}
		return NICHTBEKANNT;
	}

	public static PTStateMapper valueOfOcitC(String ocitCValue) {
		for (PTStateMapper state : values()) {
			// The compare is case-sensitive against the stored text, so a null argument, or "OK"
			// in capitals, gives NICHTBEKANNT.
			if (state.ocitCValue.equals(ocitCValue)) {
				return state;
			}
		}
		return NICHTBEKANNT;
	}
}
