/*
 * Wraps an MDUnit to serve OMUnitIF: reads turn a datapoint into a detached OMCollection, and
 * setWriteCollection builds a new MDUnit with the written datapoint replaced or appended. That new
 * unit goes to UnitFactory when this object wraps the very unit the factory holds; otherwise it
 * replaces the wrapped unit here.
 */
package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A unit of the object model of this VM (UnitFactory), or a local unit not added yet
 * (OMAccessIF.createLocalUnit): written datapoints go to the unit of the factory, whose observers are
 * told, or, for a local unit, into the unit that addUnit adds.
 */
class OMUnit implements OMUnitIF {

	/**
	 * The datapoint and the role that getShortName reads the short name from.
	 */
	static final String DESCRIPTION_DP = "DescriptionDP";

	static final String SHORT_NAME = "ShortName";

	/**
	 * Replaced only by setWriteCollection under this object's lock, which is why reads go through
	 * the synchronized getMDUnit.
	 */
	private MDUnit unit;

	OMUnit(MDUnit unit) {
		this.unit = unit;
	}

	synchronized MDUnit getMDUnit() {
		return unit;
	}

	@Override
	public String getName() {
		return getMDUnit().getName();
	}

	@Override
	public String getType() {
		return getMDUnit().getType();
	}

	@Override
	public String getSubtype() {
		return getMDUnit().getSubtype();
	}

	@Override
	public Set<String> getDatapointNames() {
		return getMDUnit().getDatapointNames();
	}

	@Override
	public String getShortName(boolean nameIfNone) throws OMAccessException {
		// A missing DescriptionDP, a missing ShortName or an empty one falls back to the unit name
		// only with nameIfNone. With false, an empty short name comes back as "" and a missing one
		// as null.
		String shortName = null;
		if (isDatapointExisting(DESCRIPTION_DP)) {
			shortName = getReadCollection(DESCRIPTION_DP).getValueString(SHORT_NAME);
		}
		if ((shortName == null || shortName.isEmpty()) && nameIfNone) {
			return getName();
		}
		return shortName;
	}

	@Override
	public boolean isDatapointExisting(String dpName) {
		return getMDUnit().getDatapoint(dpName) != null;
	}

	@Override
	public OMCollectionReadIF getReadCollection(String dpName) throws OMAccessException {
		// Each call builds a new copy, so two reads of one datapoint are independent of each
		// other.
		MDDatapoint dp = getMDUnit().getDatapoint(dpName);
		if (dp == null) {
			throw new OMAccessException("Unit " + getName() + " has no datapoint " + dpName);
		}
		return OMCollection.of(getName(), dp);
	}

	@Override
	public OMCollectionWriteIF getWriteCollection(String dpName) throws OMAccessException {
		MDDatapoint dp = getMDUnit().getDatapoint(dpName);
		// A missing datapoint gives an empty collection with no archive type, to be filled and
		// then added by setWriteCollection.
		if (dp == null) {
			return getEmptyWriteCollection(dpName, null, null, null, false);
		}
		return OMCollection.of(getName(), dp);
	}

	@Override
	public OMCollectionWriteIF getEmptyWriteCollection(String dpName, String structName, String persistenceType,
			String archiveType, boolean initValues) throws OMAccessException {
		// The structure, persistence and value-filling arguments have no effect here; an empty
		// archive type is stored as null.
		OMCollection collection = new OMCollection(dpName, "");
		collection.setUnitName(getName());
		collection.setArchivePartitionType(archiveType == null || archiveType.isEmpty() ? null : archiveType);
		return collection;
	}

	@Override
	public void setWriteCollection(OMCollectionWriteIF collection) throws OMAccessException {
		// Only collections of this package can be written, since their values are taken out with
		// toValues.
		if (!(collection instanceof OMCollection)) {
			throw new OMAccessException("No collection of the object model: " + collection);
		}
		OMCollection written = (OMCollection) collection;
		synchronized (this) {
			// The datapoints are copied into a new ordered map. The written one replaces its entry
			// in place or is appended last, and the old unit stays as it was.
			Map<String, MDDatapoint> datapoints = new LinkedHashMap<>();
			for (MDDatapoint dp : unit.getDatapoints()) {
				datapoints.put(dp.getName(), dp);
			}
			MDDatapoint old = datapoints.get(written.getDpName());
			// An existing datapoint keeps its archive partition type; only a new one takes the
			// type of the collection.
			String archiveType = old != null ? old.getArchivePartitionType() : written.getArchivePartitionType();
			// The data time is the collection's origin time, or now if it has none.
			Date timestamp = written.getTimestampData() != null ? written.getTimestampData() : new Date();
			datapoints.put(written.getDpName(), new MDDatapoint(written.toValues(), archiveType, timestamp, new Date()));
			MDUnit changed = new MDUnit(unit.getName(), unit.getType(), unit.getSubtype(), datapoints);
			// Identity, not equality, decides here: only the exact unit the factory holds is
			// replaced there. A local unit, or one the factory has since swapped out, is changed
			// in this object only.
			if (unit.getName() != null && UnitFactory.getInstance().getUnit(unit.getName()) == unit) {
				UnitFactory.getInstance().setUnit(changed);
			} else {
				unit = changed;
			}
		}
	}

	@Override
	public String toString() {
		return "OMUnit[" + getMDUnit() + "]";
	}
}
