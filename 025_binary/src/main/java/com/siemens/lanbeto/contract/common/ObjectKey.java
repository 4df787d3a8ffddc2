/*
 * Immutable key of an archived object, made of a type shared through an interned Structure and a
 * name. Keys are built with dpObjectKey or restored with valueOf from the bytes getBytes produces,
 * and equality and hashing use the type and the name.
 */
package com.siemens.lanbeto.contract.common;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.Immutable;

/**
 * Key of an archived object: the object type (its {@link Structure}) and the object name, for
 * example type "DP" and the datapoint role name "U1.Speed". Keys are stored as bytes: the type
 * and the name in UTF-8, separated by a zero byte.
 */
@Immutable
public final class ObjectKey implements Serializable {

	private static final long serialVersionUID = 1L;

	/** type of datapoint keys, the type the datapoint ByTeSizer is registered for */
	private static final String TYPE_DATAPOINT = "DP";

	private final Structure structure;

	private final String name;

	/**
	 * The shared description of all keys of one type, one instance per type.
	 */
	@Immutable
	public static final class Structure implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * A static map shared by all threads; computeIfAbsent makes concurrent calls for one type
		 * return the same Structure.
		 */
		private static final Map<String, Structure> STRUCTURES = new ConcurrentHashMap<>();

		private final String type;

		private Structure(String type) {
			this.type = type;
		}

		static Structure of(String type) {
			return STRUCTURES.computeIfAbsent(type, Structure::new);
		}

		public String getType() {
			return type;
		}

		/** keeps one instance per type after deserialization */
		private Object readResolve() {
			return of(type);
		}
	}

	private ObjectKey(String type, String name) {
		if (type == null) {
			throw new NullPointerException("type is null");
		}
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		// Structure.of interns the type, so every key of type "DP" shares one Structure instance.
		this.structure = Structure.of(type);
		this.name = name;
	}

	/**
	 * @param dpRoleName the datapoint role name, e.g. "unit.datapoint"
	 * @return the key of the datapoint
	 */
	public static ObjectKey dpObjectKey(String dpRoleName) {
		return new ObjectKey(TYPE_DATAPOINT, dpRoleName);
	}

	/**
	 * @param bytes key bytes as returned by {@link #getBytes()}
	 * @return the key
	 * @throws IllegalArgumentException if the bytes hold no type separator
	 */
	public static ObjectKey valueOf(byte[] bytes) {
		// Splits at the first zero byte only: the type comes from the bytes before it and the name
		// from all bytes after it. For example "DP", 0, "U1.Speed" gives type "DP" and name
		// "U1.Speed". A type must therefore contain no U+0000, while a name may. An empty array,
		// or one with no zero byte, throws.
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] == 0) {
				String type = new String(bytes, 0, i, StandardCharsets.UTF_8);
				String name = new String(bytes, i + 1, bytes.length - i - 1, StandardCharsets.UTF_8);
				return new ObjectKey(type, name);
			}
		}
		throw new IllegalArgumentException("invalid object key bytes, no type separator");
	}

	public byte[] getBytes() {
		byte[] typeBytes = structure.getType().getBytes(StandardCharsets.UTF_8);
		byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
		// The length is type bytes + 1 + name bytes, and the separator slot is never written, so
		// it keeps the zero a new array starts with; "DP" and "U1.Speed" give 2 + 1 + 8 = 11
		// bytes.
		byte[] bytes = new byte[typeBytes.length + 1 + nameBytes.length];
		System.arraycopy(typeBytes, 0, bytes, 0, typeBytes.length);
		System.arraycopy(nameBytes, 0, bytes, typeBytes.length + 1, nameBytes.length);
		return bytes;
	}

	public String getType() {
		return structure.getType();
	}

	/**
	 * @return the datapoint role name (the object name of the key)
	 */
	public String dpRoleName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ObjectKey)) {
			return false;
		}
		ObjectKey otherKey = (ObjectKey) other;
		return name.equals(otherKey.name) && getType().equals(otherKey.getType());
	}

	@Override
	public int hashCode() {
		// Combines as 31 times the hash of the type plus the hash of the name, consistent with
		// equals, which compares the same two strings.
		return 31 * getType().hashCode() + name.hashCode();
	}

	@Override
	public String toString() {
		// Yields for example "DP:U1.Speed"; this text is not what valueOf parses, since valueOf
		// takes the output of getBytes.
		return getType() + ":" + name;
	}
}
