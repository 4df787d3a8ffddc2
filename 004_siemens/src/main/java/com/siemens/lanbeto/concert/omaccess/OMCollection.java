/*
 * Holds a datapoint, or one part of it, as an ordered tree of roles: the leaves are MDDataValue
 * values and the inner nodes are further OMCollection objects. OMUnit builds one with of, which
 * deep-copies the sub-collections a datapoint keeps as StructValue values. Callers then read or
 * change it through the role methods, and toValues turns it back into fresh datapoint values for
 * setWriteCollection, so no edit reaches the kept datapoint before it is written. A role of null
 * or "" means the collection itself or its first value. Each collection locks itself while its own
 * children are read or changed.
 */
package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDBitFieldValue;
import com.siemens.lanbeto.concert.md.server.data.MDBoolValue;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDDoubleValue;
import com.siemens.lanbeto.concert.md.server.data.MDFloatValue;
import com.siemens.lanbeto.concert.md.server.data.MDIntValue;
import com.siemens.lanbeto.concert.md.server.data.MDLongValue;
import com.siemens.lanbeto.concert.md.server.data.MDShortValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;

/**
 * A datapoint of a unit, or a part of it, as a tree of roles: each role a value (MDDataValue) or a
 * sub-collection. A datapoint keeps its sub-collections as StructValue values.
 */
public class OMCollection implements OMCollectionWriteIF {

	/**
	 * Sub-collections and array items carry the same datapoint name; path uses it in error
	 * messages.
	 */
	private final String dpName;

	/**
	 * Role name in the parent: "" for the datapoint itself, the index for an array item, the key
	 * for a map item.
	 */
	private final String rolename;

	/**
	 * Stays STRUCT until addItemArray or addItemMap marks the collection as ARRAY or MAP;
	 * getValueType and toXML go by it.
	 */
	private OMAccessType type = OMAccessType.STRUCT;

	/**
	 * Role name to MDDataValue or OMCollection in insertion order, which getChildNames, toXML and
	 * the first-value rule of value and put depend on; guarded by this collection's lock.
	 */
	private final LinkedHashMap<String, Object> children = new LinkedHashMap<>();

	/**
	 * Origin time of the data; setWriteCollection stamps the current time when it is null.
	 */
	private Date timestampData;

	/**
	 * Set only on the top collection by of and getEmptyWriteCollection; sub-collections made by
	 * sub or the addItem methods leave it null.
	 */
	private String unitName;

	/** the archive partition type of a new datapoint (OMUnitIF.getEmptyWriteCollection) */
	private String archivePartitionType;

	/** the collection whose value role this one stands for, as a sub-collection of that value */
	private OMCollection valueOwner;

	/**
	 * Package-private: top collections come from of, copy or OMUnit.getEmptyWriteCollection, and
	 * sub-collections from sub and the addItem methods.
	 */
	OMCollection(String dpName, String rolename) {
		this.dpName = dpName;
		this.rolename = rolename;
	}

	/** @return a collection of a copy of the datapoint's values */
	static OMCollection of(String unitName, MDDatapoint dp) {
		OMCollection collection = new OMCollection(dp.getName(), "");
		collection.unitName = unitName;
		for (Map.Entry<String, MDDataValue> entry : dp.getValues().entrySet()) {
			MDDataValue value = entry.getValue();
			// Sub-collections are copied deeply, so changes to the returned collection never touch
			// the kept datapoint; plain values are put in as they are.
			collection.children.put(entry.getKey(),
					value instanceof StructValue ? ((StructValue) value).collection.copy() : value);
		}
		// The origin timestamp is carried over, so a collection written back with it keeps that
		// data time.
		collection.timestampData = dp.getTimestampOrig();
		return collection;
	}

	/** @return the values of a datapoint, sub-collections as copies in StructValue values */
	LinkedHashMap<String, MDDataValue> toValues() {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		// Each sub-collection is wrapped as a fresh copy in a StructValue, so changing this
		// collection after setWriteCollection does not alter the written datapoint.
		for (Map.Entry<String, Object> entry : children.entrySet()) {
			Object child = entry.getValue();
			values.put(entry.getKey(),
					child instanceof OMCollection ? new StructValue(((OMCollection) child).copy()) : (MDDataValue) child);
		}
		return values;
	}

	/**
	 * Sub-collections are copied recursively and plain values are shared. valueOwner is not
	 * carried over, so a copy of a value view is a plain empty collection.
	 */
	OMCollection copy() {
		OMCollection copy = new OMCollection(dpName, rolename);
		copy.type = type;
		copy.timestampData = timestampData;
		copy.unitName = unitName;
		copy.archivePartitionType = archivePartitionType;
		for (Map.Entry<String, Object> entry : children.entrySet()) {
			Object child = entry.getValue();
			copy.children.put(entry.getKey(), child instanceof OMCollection ? ((OMCollection) child).copy() : child);
		}
		return copy;
	}

	@Override
	public String getRolename() {
		return rolename;
	}

	@Override
	public String getUnitName() {
		return unitName;
	}

	String getArchivePartitionType() {
		return archivePartitionType;
	}

	void setArchivePartitionType(String archivePartitionType) {
		this.archivePartitionType = archivePartitionType;
	}

	void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	@Override
	public String getDpName() {
		return dpName;
	}

	@Override
	public synchronized Date getTimestampData() {
		return timestampData;
	}

	@Override
	public synchronized void setTimestampData(Date timestamp) {
		this.timestampData = timestamp;
	}

	@Override
	public void setPartWriteDeep(int depth) {
		// the datapoint is written whole
	}

	/**
	 * Both null and "" name the collection itself, or its first value.
	 */
	private static boolean isSelf(String role) {
		return role == null || role.isEmpty();
	}

	/** @return the sub-collection of the role, this one for "", null if there is none */
	private synchronized OMCollection sub(String role, boolean create) throws OMAccessException {
		if (isSelf(role)) {
			return this;
		}
		Object child = children.get(role);
		// With create, a missing role gets a new empty STRUCT collection, so
		// getWriteSubCollection("x") on a fresh datapoint adds the role x.
		if (child == null && create) {
			child = new OMCollection(dpName, role);
			children.put(role, child);
		}
		// A role that holds a plain value gets a throwaway view with valueOwner set. Reading or
		// writing that view's role "" goes through to the value in this collection, so a value can
		// be handled as a one-value sub-collection.
		if (child != null && !(child instanceof OMCollection)) {
			OMCollection view = new OMCollection(dpName, role);
			view.valueOwner = this;
			return view;
		}
		return (OMCollection) child;
	}

	private String path() {
		// The datapoint name, plus "." and the role name below it: dp and role x give "dp.x".
		return dpName + (isSelf(rolename) ? "" : "." + rolename);
	}

	@Override
	public OMAccessType getValueType(String role) throws OMAccessException {
		// Missing roles and plain values both report VALUE; only a stored OMCollection reports its
		// own type. That type is read after this lock is released.
		if (isSelf(role)) {
			return type;
		}
		Object child;
		synchronized (this) {
			child = children.get(role);
		}
		return child instanceof OMCollection ? ((OMCollection) child).type : OMAccessType.VALUE;
	}

	@Override
	public int getSize(String role) throws OMAccessException {
		// A value role gives 0, since its view has no children. Only the sub-collection's own lock
		// is held while counting.
		OMCollection sub = sub(role, false);
		if (sub == null) {
			return 0;
		}
		synchronized (sub) {
			return sub.children.size();
		}
	}

	@Override
	public Set<String> getChildNames(String role) throws OMAccessException {
		OMCollection sub = sub(role, false);
		if (sub == null) {
			return new LinkedHashSet<>();
		}
		synchronized (sub) {
			// The names are copied, so the caller may iterate while others change the collection.
			return new LinkedHashSet<>(sub.children.keySet());
		}
	}

	@Override
	public synchronized boolean isChildExisting(String role) {
		// The key is checked as given, with no special meaning for null or "": "" is true only if
		// put stored a first value under the key "".
		return children.containsKey(role);
	}

	@Override
	public OMSubCollectionReadIF getReadSubCollection(String role) throws OMAccessException {
		OMCollection sub = sub(role, false);
		// A missing role gives a new empty collection that is not attached. Reading it yields size
		// 0 and null values, and nothing is added to this one.
		return sub != null ? sub : new OMCollection(dpName, role);
	}

	@Override
	public OMSubCollectionWriteIF getWriteSubCollection(String role) throws OMAccessException {
		// A missing role is created here; unlike getReadSubCollection, the result is attached, so
		// writes to it become part of this datapoint.
		return sub(role, true);
	}

	/** @return the value of the role (the first value for null or ""), null if there is none */
	private synchronized MDDataValue value(String role) throws OMAccessException {
		// In a value view, the self role means the owner's value under this view's role name.
		if (isSelf(role) && valueOwner != null) {
			return valueOwner.value(rolename);
		}
		// Otherwise the self role picks the first plain value in insertion order and skips
		// sub-collections; if there is none, the result is null.
		if (isSelf(role)) {
			for (Object child : children.values()) {
				if (child instanceof MDDataValue) {
					return (MDDataValue) child;
				}
			}
			return null;
		}
		Object child = children.get(role);
		// Asking a sub-collection role for a value fails instead of returning its XML text.
		if (child instanceof OMCollection) {
			throw new OMAccessException("Role " + role + " of " + path() + " is a collection");
		}
		return (MDDataValue) child;
	}

	private String text(String role) throws OMAccessException {
		MDDataValue value = value(role);
		return value == null ? null : value.valueToString();
	}

	/** @return the value as a number; a missing value or one that is no number throws */
	private Number number(String role) throws OMAccessException {
		String text = text(role);
		if (text == null) {
			throw new OMAccessException("Role " + role + " of " + path() + " has no value");
		}
		try {
			// Text containing "." or "E" is parsed as a Double, and anything else as a trimmed
			// Long: "12" gives 12L, "1.5" gives 1.5 (which getValueInt truncates to 1), and "true"
			// throws.
			return text.contains(".") || text.contains("E") ? Double.valueOf(text) : Long.valueOf(text.trim());
		} catch (NumberFormatException e) {
			throw new OMAccessException(null, "Role " + role + " of " + path() + " is no number: " + text, e);
		}
	}

	@Override
	public String getValue(String role) throws OMAccessException {
		return text(role);
	}

	@Override
	public String getValueString(String role) throws OMAccessException {
		return text(role);
	}

	@Override
	public int getValueInt(String role) throws OMAccessException {
		// Narrowed by Number.intValue, so a Long of 4294967297 gives 1.
		return number(role).intValue();
	}

	@Override
	public long getValueLong(String role) throws OMAccessException {
		return number(role).longValue();
	}

	@Override
	public short getValueShort(String role) throws OMAccessException {
		// Narrowed the same way: 65537 gives 1 as a short.
		return number(role).shortValue();
	}

	@Override
	public double getValueDouble(String role) throws OMAccessException {
		return number(role).doubleValue();
	}

	@Override
	public String getValueBitField(String role) throws OMAccessException {
		MDDataValue value = value(role);
		if (value instanceof MDBitFieldValue) {
			// A bit field is shown in base 2, so 5 gives "101"; any other value gives its plain
			// text.
			return Integer.toBinaryString(((MDBitFieldValue) value).getValueInt());
		}
		return value == null ? null : value.valueToString();
	}

	private synchronized void put(String role, MDDataValue value) throws OMAccessException {
		// A value view writes through to its owner under its own role name.
		if (isSelf(role) && valueOwner != null) {
			valueOwner.put(rolename, value);
			return;
		}
		// For the self role, the first existing value role is overwritten; a collection with no
		// value yet gets the key "".
		if (isSelf(role)) {
			role = null;
			for (Map.Entry<String, Object> entry : children.entrySet()) {
				if (entry.getValue() instanceof MDDataValue) {
					role = entry.getKey();
					break;
				}
			}
			if (role == null) {
				// the first value of a datapoint without one, as in a new unit
				role = "";
			}
		}
		// A plain value never replaces a sub-collection: the role keeps its collection and the
		// call fails.
		if (children.get(role) instanceof OMCollection) {
			throw new OMAccessException("Role " + role + " of " + path() + " is a collection");
		}
		children.put(role, value);
	}

	@Override
	public void setValue(String role, String text) throws OMAccessException {
		// The new value takes the class of the value the role holds now, and the text is parsed to
		// match. A role with no value, or with a string value, gets the untrimmed text as an
		// MDStringValue.
		MDDataValue old = value(role);
		try {
			// Numbers are parsed from the trimmed text: " 42 " into an int role gives 42, while
			// "4.2" fails.
			String trimmed = text == null ? null : text.trim();
			if (old instanceof MDIntValue) {
				put(role, new MDIntValue(Integer.parseInt(trimmed)));
			} else if (old instanceof MDLongValue) {
				put(role, new MDLongValue(Long.parseLong(trimmed)));
			} else if (old instanceof MDShortValue) {
				put(role, new MDShortValue(Short.parseShort(trimmed)));
			} else if (old instanceof MDDoubleValue) {
				put(role, new MDDoubleValue(Double.parseDouble(trimmed)));
			} else if (old instanceof MDFloatValue) {
				put(role, new MDFloatValue(Float.parseFloat(trimmed)));
			} else if (old instanceof MDBoolValue) {
				// Boolean.parseBoolean never fails: any text other than "true", in any case, gives
				// false.
				put(role, new MDBoolValue(Boolean.parseBoolean(trimmed)));
			} else if (old instanceof MDBitFieldValue) {
				// Bit text is read in base 2, so "101" stores 5.
				put(role, new MDBitFieldValue(Integer.parseInt(trimmed, 2)));
			} else {
				put(role, new MDStringValue(text));
			}
		} catch (NumberFormatException | NullPointerException e) {
			throw new OMAccessException(null, "'" + text + "' does not fit role " + role + " of " + path(), e);
		}
	}

	@Override
	public void setValueString(String role, String value) throws OMAccessException {
		// Typed setters replace both the value and its class, whatever the role held before.
		put(role, new MDStringValue(value));
	}

	@Override
	public void setValueInt(String role, int value) throws OMAccessException {
		put(role, new MDIntValue(value));
	}

	@Override
	public void setValueLong(String role, long value) throws OMAccessException {
		put(role, new MDLongValue(value));
	}

	@Override
	public void setValueShort(String role, short value) throws OMAccessException {
		put(role, new MDShortValue(value));
	}

	@Override
	public void setValueDouble(String role, double value) throws OMAccessException {
		put(role, new MDDoubleValue(value));
	}

	@Override
	public void setValueBitField(String role, String bits) throws OMAccessException {
		// Only a role that already holds a bit field parses the bits; any other role, new ones
		// included, stores them as a string.
		if (value(role) instanceof MDBitFieldValue) {
			setValue(role, bits);
			return;
		}
		put(role, new MDStringValue(bits));
	}

	@Override
	public void clear(String role) throws OMAccessException {
		// A missing role or a value role is left unchanged. A sub-collection stays in place, empty
		// and with its type.
		OMCollection sub = sub(role, false);
		if (sub != null) {
			synchronized (sub) {
				sub.children.clear();
			}
		}
	}

	@Override
	public OMSubCollectionWriteIF addItemArray(String role) throws OMAccessException {
		// A missing role is created and marked ARRAY. The new item's index is the current size, so
		// with items "0" and "1" the next one is "2".
		OMCollection sub = sub(role, true);
		synchronized (sub) {
			sub.type = OMAccessType.ARRAY;
			String index = String.valueOf(sub.children.size());
			OMCollection item = new OMCollection(dpName, index);
			sub.children.put(index, item);
			return item;
		}
	}

	@Override
	public OMSubCollectionWriteIF addItemMap(String role, String key) throws OMAccessException {
		OMCollection sub = sub(role, true);
		synchronized (sub) {
			// A key that is already present is replaced by the new empty item.
			sub.type = OMAccessType.MAP;
			OMCollection item = new OMCollection(dpName, key);
			sub.children.put(key, item);
			return item;
		}
	}

	/** adds the roles as child elements, values as their text */
	synchronized void toXML(Element parent) {
		for (Map.Entry<String, Object> entry : children.entrySet()) {
			// Array items become elements named ArrElem, in index order; all other roles are named
			// by their role name.
			Element child = parent.addElement(type == OMAccessType.ARRAY ? "ArrElem" : entry.getKey());
			if (entry.getValue() instanceof OMCollection) {
				((OMCollection) entry.getValue()).toXML(child);
			} else {
				child.setText(((MDDataValue) entry.getValue()).valueToString());
			}
		}
	}

	@Override
	public String toString() {
		return "OMCollection[" + path() + "]";
	}

	/**
	 * A structured value of a datapoint (a role with roles of its own, an array or a map); its text is
	 * its XML.
	 */
	static final class StructValue extends MDDataValue {

		/**
		 * Holds the sub-collection. of copies it out and toValues wraps fresh copies in, so the
		 * one held here is never handed out for change.
		 */
		private final OMCollection collection;

		StructValue(OMCollection collection) {
			this.collection = collection;
		}

		@Override
		public String valueToString() {
			// The text is the XML of a Struct element with the roles below it as child elements.
			Element element = org.dom4j.DocumentHelper.createElement("Struct");
			collection.toXML(element);
			return element.asXML();
		}
	}
}
