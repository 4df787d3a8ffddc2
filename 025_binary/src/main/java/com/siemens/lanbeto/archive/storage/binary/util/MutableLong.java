/*
 * Mutable long box with a required initial value, used as an out parameter; it is unsynchronized,
 * and toString prints the bare number.
 */
package com.siemens.lanbeto.archive.storage.binary.util;

/**
 * A long that a called method can set for its caller.
 */
public final class MutableLong {

	private long value;

	public MutableLong(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
