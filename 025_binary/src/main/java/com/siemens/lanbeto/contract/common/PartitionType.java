/*
 * Immutable named partition compared by name only; valueOf builds a new instance on every call, so
 * instances must be compared with equals and never with ==.
 */
package com.siemens.lanbeto.contract.common;

import java.io.Serializable;

import javax.annotation.concurrent.Immutable;

/**
 * Named partition of an archive storage; values of one partition type are stored apart from the
 * others (their own directory below the storage of the day).
 */
@Immutable
public final class PartitionType implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private PartitionType(String name) {
		this.name = name;
	}

	/**
	 * @param name the partition type name
	 * @return the partition type of that name
	 */
	public static PartitionType valueOf(String name) {
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		return new PartitionType(name);
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		// instanceof also rejects null, so equals(null) is false.
		return other instanceof PartitionType && name.equals(((PartitionType) other).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		// Returns the bare name, for example "Detector".
		return name;
	}
}
