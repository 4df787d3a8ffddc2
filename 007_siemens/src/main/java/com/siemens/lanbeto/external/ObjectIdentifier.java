/*
 * Value object that keys the buffer's maps. Its constructors turn a null source into "" and the
 * customer ids into a sorted, unmodifiable copy. Because of this, equals and hashCode need no null
 * checks for those fields, and equal id sets match in any order.
 */
package com.siemens.lanbeto.external;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Identifier of an object at an external interface: its name, the source (subsystem) that names
 * it, and the customer ids the object belongs to. Two identifiers are equal when name, source
 * and customer ids are equal: an object that moves to other customers is deleted under its old
 * identifier and written under its new one.
 */
public class ObjectIdentifier implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String source;
	private final Set<String> customerIdSet;

	public ObjectIdentifier(String name, String source, Set<String> customerIdSet) {
		this.name = name;
		this.source = source == null ? "" : source;
		// A null set and an empty set give equal identifiers, and the TreeSet sorts, e.g. {b,a} is
		// kept as a,b.
		this.customerIdSet = customerIdSet == null ? Collections.<String>emptySet()
				: Collections.unmodifiableSet(new TreeSet<String>(customerIdSet));
	}

	public ObjectIdentifier(String name, String source, String customerIds) {
		this(name, source, toSet(customerIds));
	}

	public ObjectIdentifier(String name, Set<String> customerIdSet) {
		this(name, "", customerIdSet);
	}

	public ObjectIdentifier(String name, String customerIds) {
		this(name, "", customerIds);
	}

	/**
	 * @return the comma separated customer ids as a set, empty for null or ""
	 */
	private static Set<String> toSet(String customerIds) {
		if (customerIds == null || customerIds.isEmpty()) {
			return Collections.<String>emptySet();
		}
		// Splits on commas without trimming, so "a, b" gives "a" and " b".
		return new HashSet<String>(Arrays.asList(customerIds.split(",")));
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the source, "" if none
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @return a modifiable copy of the customer ids, empty for an object of all customers
	 */
	public Set<String> getCustomerIdSet() {
		// Returns a new copy on each call, so changes made by the caller never reach the
		// identifier.
		return new HashSet<String>(customerIdSet);
	}

	/**
	 * @return the customer ids comma separated, "" for an object of all customers
	 */
	public String getCustomerIds() {
		// Sorted by the TreeSet, so "b,a" passed in comes out as "a,b".
		return String.join(",", customerIdSet);
	}

	@Override
	public int hashCode() {
		// Only name may be null; source and the id set never are after construction.
		return ((name == null ? 0 : name.hashCode()) * 31 + source.hashCode()) * 31 + customerIdSet.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ObjectIdentifier)) {
			return false;
		}
		ObjectIdentifier other = (ObjectIdentifier) obj;
		return (name == null ? other.name == null : name.equals(other.name)) && source.equals(other.source)
				&& customerIdSet.equals(other.customerIdSet);
	}

	@Override
	public String toString() {
		return "ObjectIdentifier [name=" + name + ", source=" + source + ", customerIds=" + getCustomerIds() + "]";
	}
}
