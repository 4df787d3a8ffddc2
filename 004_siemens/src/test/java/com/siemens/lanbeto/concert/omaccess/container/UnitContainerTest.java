/*
 * Tests UnitContainer through a Stop object that maps to units of type UcStop and subtype None and
 * reads and writes only ShortName of DescriptionDP. Units are put into the UnitFactory directly,
 * so both directions are checked. A change made through the object model access must reach the
 * container and its listeners. In the other direction, saveExisting, saveAsNew and delete must
 * write, create and remove units, which are then read back with getUnit, bypassing the container.
 */
package com.siemens.lanbeto.concert.omaccess.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * A unit container follows the units of its type: objects are read from them, read again on their
 * changes, and saving, adding and deleting objects writes, creates and removes units.
 */
public class UnitContainerTest {

	/**
	 * The unit reference is transient, so a serialized Stop does not carry it; it is held only
	 * through setUnitAccess.
	 */
	public static class Stop implements UnitObjectIF, Serializable {
		private static final long serialVersionUID = 1L;
		private transient OMUnitIF unit;
		String name;

		/**
		 * All four datapoint sets are the same single name, so the container reads, writes,
		 * listens to and creates only DescriptionDP.
		 */
		@Override
		public Set<String> getReadDpNames() {
			return Collections.singleton("DescriptionDP");
		}

		@Override
		public Set<String> getWriteDpNames() {
			return getReadDpNames();
		}

		@Override
		public Set<String> getListenDpNames() {
			return getReadDpNames();
		}

		@Override
		public Set<String> getCreateDpNames() {
			return getReadDpNames();
		}

		@Override
		public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
				throws OMAccessException {
			// Takes only ShortName, whatever dpName and initialize are.
			name = collection.getValueString("ShortName");
			return true;
		}

		@Override
		public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {
			collection.setValueString("ShortName", name);
			return true;
		}

		@Override
		public OMUnitIF getUnitAccess() {
			return unit;
		}

		@Override
		public void setUnitAccess(OMUnitIF unit) {
			this.unit = unit;
		}
	}

	public static class Stops extends UnitContainer<Stop, Stop, Stop> {
		public Stops(OMAccessIF om) {
			// Binds the container to type UcStop and subtype None, the same pair that addUnit
			// uses, so units added by the test belong to it.
			super(Stop.class, om, "UcStop", "None");
		}
	}

	private static void addUnit(String name, String shortName) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put("ShortName", new MDStringValue(shortName));
		Map<String, MDDatapoint> datapoints = new LinkedHashMap<>();
		datapoints.put("DescriptionDP", new MDDatapoint(values, null, null, null));
		UnitFactory.getInstance().addUnit(new MDUnit(name, "UcStop", "None", datapoints), false, 0);
	}

	private static String shortName(String unitName) throws OMAccessException {
		// Reads the unit directly from the object model, not through the container, to show that a
		// write has reached the unit.
		return OMAccess.getInstance().getUnit(unitName).getReadCollection("DescriptionDP").getValueString("ShortName");
	}

	@Test
	public void objectsFollowTheUnitsAndWriteThem() throws Exception {
		addUnit("Uc1", "first");
		Stops stops = new Stops(OMAccess.getInstance());
		final List<ContainerEvent<Stop>> events = new ArrayList<>();
		stops.addChangeListener((EventIF<ContainerEvent<Stop>>) events::add);
		// Uc1 was added before the container was built and is readable right away.
		assertEquals("first", stops.getReadAccess("Uc1").name);

		// a change in the object model is read into the container
		OMUnitIF unit = OMAccess.getInstance().getUnit("Uc1");
		OMCollectionWriteIF write = unit.getWriteCollection("DescriptionDP");
		write.setValueString("ShortName", "renamed");
		unit.setWriteCollection(write);
		// The container reads the object again when the unit changes, and the last event in the
		// list is CHANGED.
		assertEquals("renamed", stops.getReadAccess("Uc1").name);
		assertEquals(ContainerEvent.Type.CHANGED, events.get(events.size() - 1).getType());

		// a saved object is written to its unit
		Stop copy = stops.getWriteAccess("Uc1");
		copy.name = "saved";
		// Saving writes ShortName into the unit and also updates the object the container returns
		// for reading.
		assertTrue(stops.saveExisting(copy));
		assertEquals("saved", shortName("Uc1"));
		assertEquals("saved", stops.getReadAccess("Uc1").name);

		// a new object creates its unit, a units added elsewhere is read in
		Stop added = stops.newInstance();
		added.name = "new";
		// The explicit id Uc2 becomes the unit name; the next saveAsNew for the same name fails
		// because the unit exists.
		assertTrue(stops.saveAsNew(added, "Uc2", null));
		assertEquals("new", shortName("Uc2"));
		assertFalse("the unit is there", stops.saveAsNew(stops.newInstance(), "Uc2", null));
		addUnit("Uc3", "elsewhere");
		// A unit added to the factory after the container was built is read in as well.
		assertEquals("elsewhere", stops.getReadAccess("Uc3").name);

		// deleting removes the unit, a removed unit leaves the container
		assertTrue(stops.delete("Uc2"));
		assertNull(OMAccess.getInstance().getUnit("Uc2"));
		assertNull(stops.getReadAccess("Uc2"));
		// Removing a unit outside the container drops its object and ends the event list with
		// REMOVED.
		UnitFactory.getInstance().removeUnit("Uc3");
		assertNull(stops.getReadAccess("Uc3"));
		assertEquals(ContainerEvent.Type.REMOVED, events.get(events.size() - 1).getType());
		// Stops the container once the checks are done.
		stops.shutdown();
	}
}
