/*
 * Immutable pair used as a map key and sort key for help texts. The comparator, equals and
 * hashCode all use both fields, so both must be non-null. ComponentId has to be comparable and to
 * implement equals and hashCode itself.
 */
package com.siemens.lanbeto.concert.tsc.help.globalsearch;

import java.util.Comparator;

/**
 * Identifies one help text: the component (TSCD file, operation, sequence) it belongs to and its
 * key in the help NLS file. Equality and hash use both fields.
 */
public class HelpTextId {

	/**
	 * Orders by component, then by key, so the texts of one help page stand next to each other.
	 */
	public static final Comparator<HelpTextId> COMPONENT_COMPARATOR = new Comparator<HelpTextId>() {

		@Override
		public int compare(HelpTextId o1, HelpTextId o2) {
			// Compared by ComponentId first; the key only breaks ties between texts of the same
			// component.
			int retVal = o1.componentId.compareTo(o2.componentId);
			if (retVal != 0) {
				return retVal;
			}
			return o1.key.compareTo(o2.key);
		}
	};

	private final ComponentId componentId;

	/**
	 * Key of the text in the help NLS file
	 */
	private final String key;

	public HelpTextId(ComponentId componentId, String key) {
		this.componentId = componentId;
		this.key = key;
	}

	public ComponentId getComponentId() {
		return componentId;
	}

	public String getKey() {
		return key;
	}

	@Override
	public int hashCode() {
		// Combines the two fields' hashes with the multiplier 31, so ids equal under equals share
		// a hash.
		return 31 * componentId.hashCode() + key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HelpTextId)) {
			return false;
		}
		HelpTextId other = (HelpTextId) obj;
		return componentId.equals(other.componentId) && key.equals(other.key);
	}

	@Override
	public String toString() {
		return "HelpTextId [componentId=" + componentId + ", key=" + key + "]";
	}
}
