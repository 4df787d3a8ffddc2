/*
 * Mutable boolean box that a callee sets for its caller; it has no synchronization, and a new
 * instance holds false as the field default.
 */
package com.siemens.lanbeto.archive.storage.binary.util;

/**
 * A boolean that a called method can set for its caller, false at first.
 */
public final class MutableBoolean {

	private boolean value;

	public boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
