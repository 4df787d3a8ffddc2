/*
 * Holds one datapoint's role values in an insertion-ordered map, together with its archive
 * partition type and two timestamps. Reads hand out copies through getValues, getReadIF and
 * getWriteIF. Every change, whether through setData, setAsXML or MDUnit.update, goes through
 * write. write swaps in a new map under the lock and stamps both timestamps with the current time.
 * Only when the text of some value changed does it notify the datapoint's observers and, if asked,
 * its unit. getArchiveData feeds the values into a CRC32 and an output map.
 */
package com.siemens.lanbeto.concert.md.server.data;

import com.siemens.lanbeto.csc.module.ombridge.OMDatapoint;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A datapoint of a unit: its values by role name, the partition type it is archived in and the
 * times of its last change. Its unit gives it its name; observers are told of each write.
 */
public class MDDatapoint extends OMDatapoint {

	/**
	 * Guarded by this object's lock; write replaces the whole map rather than editing it.
	 */
	private LinkedHashMap<String, MDDataValue> values;

	/**
	 * Fixed at construction; when it is null, getArchiveData reports nothing to archive.
	 */
	private final String archivePartitionType;

	private Date timestampOrig;

	private Date timestampOM;

	/**
	 * Null for a datapoint made with the public constructor; only the copy constructor, which
	 * MDUnit uses, sets it.
	 */
	private String name;

	private MDUnit unit;

	/**
	 * @param values values by role name, in archive order
	 * @param archivePartitionType partition type, null if the datapoint is not archived
	 * @param timestampOrig time of the value at its origin
	 * @param timestampOM time the value reached the object model
	 */
	public MDDatapoint(LinkedHashMap<String, MDDataValue> values, String archivePartitionType, Date timestampOrig,
			Date timestampOM) {
		this.values = values;
		this.archivePartitionType = archivePartitionType;
		this.timestampOrig = timestampOrig;
		this.timestampOM = timestampOM;
	}

	/** a copy of the datapoint under the name in the unit */
	MDDatapoint(String name, MDUnit unit, MDDatapoint source) {
		// The value map is copied so the new datapoint shares no map with the source; name and
		// unit come from the arguments, not from the source.
		this(new LinkedHashMap<>(source.getValues()), source.archivePartitionType, source.timestampOrig,
				source.timestampOM);
		this.name = name;
		this.unit = unit;
	}

	/**
	 * Puts the values to archive into the map and adds their role names and values to the
	 * checksum.
	 * 
	 * @return false if the datapoint has nothing to archive
	 */
	public synchronized boolean getArchiveData(CRC32 crc32, LinkedHashMap<String, MDDataValue> archiveValues) {
		// In this case nothing is added to the checksum or the map, so the caller's CRC stays as
		// it was.
		if (archivePartitionType == null || values.isEmpty()) {
			return false;
		}
		for (Map.Entry<String, MDDataValue> entry : values.entrySet()) {
			// Role name and value text are fed in map order, so a changed role name or a changed
			// value text changes the checksum.
			crc32.update(entry.getKey().getBytes(StandardCharsets.UTF_8));
			crc32.update(entry.getValue().valueToString().getBytes(StandardCharsets.UTF_8));
			archiveValues.put(entry.getKey(), entry.getValue());
		}
		return true;
	}

	public String getArchivePartitionType() {
		return archivePartitionType;
	}

	public synchronized Date getTimestampOrig() {
		return timestampOrig;
	}

	public synchronized Date getTimestampOM() {
		return timestampOM;
	}

	@Override
	public String getName() {
		return name;
	}

	public MDUnit getUnit() {
		return unit;
	}

	/** @return the values by role name */
	public synchronized Map<String, MDDataValue> getValues() {
		// The copy is taken under the lock and then wrapped read-only, so callers do not see later
		// writes and cannot change the datapoint through it.
		return Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public DataReadImpl getReadIF() {
		return new DataReadImpl(this, getValues());
	}

	/** @return a copy of the values to change and hand back with setData */
	public DataWriteImpl getWriteIF() {
		return new DataWriteImpl(this, getValues());
	}

	/** writes the values of a write access got from this datapoint */
	public void setData(DataWriteImpl data) throws BadAccessException {
		// An identity check: a write access obtained from another datapoint is refused, even one
		// of the same name.
		if (data.datapoint != this) {
			throw new BadAccessException("Write access of " + data.datapoint.getName() + " written to " + name);
		}
		// Writes every value of the access, including roles left unchanged, and also tells the
		// unit.
		write(data.values, true);
	}

	/** @return an element Datapoint with one child a role, named as the role, holding the value as text */
	@Override
	public synchronized Element getAsXML() {
		Element dp = DocumentHelper.createElement("Datapoint");
		for (Map.Entry<String, MDDataValue> entry : values.entrySet()) {
			// Each value's text comes from valueToString; setAsXML reads it back through
			// DataWriteImpl.parse.
			dp.addElement(entry.getKey()).setText(entry.getValue().valueToString());
		}
		return dp;
	}

	/**
	 * Writes the values of the element's children named as roles; other children are left out.
	 * 
	 * @throws IllegalArgumentException a value does not fit the type of its role
	 */
	@Override
	public void setAsXML(Element xmlValue) {
		// Starts from a copy of all current values, so roles without a matching child keep their
		// values.
		LinkedHashMap<String, MDDataValue> newValues = new LinkedHashMap<>(getValues());
		for (Object child : xmlValue.elements()) {
			Element value = (Element) child;
			// Children that do not name an existing role are ignored; no new roles are added.
			if (newValues.containsKey(value.getName())) {
				try {
					newValues.put(value.getName(), DataWriteImpl.parse(newValues.get(value.getName()), value.getText()));
				} catch (BadTypeException e) {
					// Wrapped as unchecked because the overridden method declares no checked
					// exceptions; nothing is written when any child fails, since write comes only
					// after the loop.
					throw new IllegalArgumentException(e.getMessage(), e);
				}
			}
		}
		write(newValues, true);
	}

	/**
	 * Sets the values and tells the observers of the datapoint and, if tellUnit, those of its unit.
	 * 
	 * @return true if a value changed
	 */
	boolean write(Map<String, MDDataValue> newValues, boolean tellUnit) {
		boolean changed;
		synchronized (this) {
			// Change is judged on text: replacing MDIntValue 5 with MDLongValue 5 counts as
			// unchanged, because both print "5".
			changed = !asText(values).equals(asText(newValues));
			// The map is copied so later changes to the caller's map do not reach this datapoint.
			values = new LinkedHashMap<>(newValues);
			// Both timestamps are set even when nothing changed, so every write refreshes them.
			timestampOM = new Date();
			timestampOrig = timestampOM;
		}
		// Observers are notified after the lock is released, so they do not run while it is held.
		if (changed) {
			String unitName = unit != null ? unit.getName() : null;
			notifyObservers(new MDEvent(unitName));
			// MDUnit.update passes false and reports all of its changes in one event instead.
			if (tellUnit && unit != null) {
				unit.datapointsChanged(Collections.singletonMap(name, MDUnit.ChangeTypeEnum.DpChanged));
			}
		}
		return changed;
	}

	private static Map<String, String> asText(Map<String, MDDataValue> values) {
		Map<String, String> text = new LinkedHashMap<>();
		for (Map.Entry<String, MDDataValue> entry : values.entrySet()) {
			text.put(entry.getKey(), entry.getValue().valueToString());
		}
		return text;
	}

	@Override
	public String toString() {
		// Prints as unit name, a dot and the datapoint name; without a unit the unit part is
		// empty, e.g. ".Values".
		return (unit != null ? unit.getName() : "") + "." + name;
	}
}
