/*
 * Exercises the object model access layer obtained for source EXT_IF against units placed directly
 * into the UnitFactory. Writes go through a copy from getWriteCollection that changes nothing
 * until setWriteCollection hands it back, and only then do the unit and datapoint listeners fire.
 * The tests cover nested array and map sub-collections, local units built from an existing unit of
 * the same type and added later, type listeners, and the OMAccessException raised for wrong types
 * and missing names. Units stay in the factory after each test, so every test uses its own unit
 * names.
 */
package com.siemens.lanbeto.concert.omaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.concert.md.server.data.MDBitFieldValue;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDIntValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class OMAccessTest {

	/**
	 * Shared by all tests; the same source EXT_IF is passed again when an event's collection is
	 * read back.
	 */
	private static final OMAccessIF OM = OMAccess.getInstance(OMAccessSource.EXT_IF);

	/**
	 * Adds a unit with the single datapoint DescriptionDP, holding ShortName "K" plus the name and
	 * Count 3; the callers ignore the returned string.
	 */
	private static String addUnit(String name, String type) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put("ShortName", new MDStringValue("K" + name));
		values.put("Count", new MDIntValue(3));
		Map<String, MDDatapoint> datapoints = new LinkedHashMap<>();
		datapoints.put("DescriptionDP", new MDDatapoint(values, null, null, null));
		return UnitFactory.getInstance().addUnit(new MDUnit(name, type, "None", datapoints), false, 0);
	}

	@Test
	public void writtenCollectionWithSubCollectionsIsReadBackAndTold() throws Exception {
		addUnit("OmTest1", "Det");
		OMUnitIF unit = OM.getUnit("OmTest1");
		assertEquals("KOmTest1", unit.getShortName(false));
		final List<OMUnitEvent> unitEvents = new ArrayList<>();
		final List<OMDatapointEvent> dpEvents = new ArrayList<>();
		// The lists collect every event passed to the listeners, so both the count and the content
		// can be asserted after the write.
		OM.addUnitListener("OmTest1", unitEvents::add);
		OM.addDatapointChangeListener("OmTest1", "DescriptionDP", dpEvents::add);

		OMCollectionWriteIF write = unit.getWriteCollection("DescriptionDP");
		// setValue takes text and converts it to the stored type; Count is an int, so "7" is
		// accepted, while "many" is rejected in the third test.
		write.setValue("Count", "7");
		OMSubCollectionWriteIF history = write.getWriteSubCollection("History");
		// addItemArray("") appends to the sub-collection itself; the items are named "0" and "1"
		// in order, which is why item "1" reads back as "second".
		history.addItemArray("").setValueString("Comment", "first");
		history.addItemArray("").setValueString("Comment", "second");
		// A map item is addressed by its key, here "max", instead of by position.
		write.getWriteSubCollection("Limits").addItemMap("", "max").setValueShort("Value", (short) 9);
		// Still 3, because the write copy has not been applied yet.
		assertEquals("not written yet", 3, unit.getReadCollection("DescriptionDP").getValueInt("Count"));
		unit.setWriteCollection(write);

		OMCollectionReadIF read = OM.getUnit("OmTest1").getReadCollection("DescriptionDP");
		assertEquals(7, read.getValueInt("Count"));
		assertEquals("OmTest1", read.getUnitName());
		assertEquals(OMAccessType.ARRAY, read.getValueType("History"));
		assertEquals(2, read.getSize("History"));
		assertEquals("second", read.getReadSubCollection("History").getReadSubCollection("1").getValueString("Comment"));
		assertEquals(OMAccessType.MAP, read.getValueType("Limits"));
		assertEquals(9, read.getReadSubCollection("Limits").getReadSubCollection("max").getValueShort("Value"));

		// Several changes applied by one setWriteCollection produce exactly one unit event, whose
		// changed types map DescriptionDP to DP_CHANGED.
		assertEquals(1, unitEvents.size());
		assertEquals(OMEventType.UNIT_CHANGED, unitEvents.get(0).getType());
		assertEquals(Collections.singletonMap("DescriptionDP", OMEventType.DP_CHANGED), unitEvents.get(0).getChangedTypes());
		assertEquals(1, dpEvents.size());
		assertEquals(2, dpEvents.get(0).getCollection(OMAccessSource.EXT_IF).getSize("History"));

		// a new write copy replaces the array: cleared and filled again
		write = unit.getWriteCollection("DescriptionDP");
		write.clear("History");
		write.addItemArray("History").setValueString("Comment", "only");
		unit.setWriteCollection(write);
		read = unit.getReadCollection("DescriptionDP");
		// The former items "0" and "1" are gone, and the new item is numbered from zero again.
		assertEquals(Arrays.asList("0"), new ArrayList<>(read.getChildNames("History")));
		// Each applied write copy sends one datapoint event, so the count goes from 1 to 2.
		assertEquals(2, dpEvents.size());
	}

	@Test
	public void localUnitIsAddedToTheTypeListenersAndRemoved() throws Exception {
		addUnit("OmTemplate", "Knoten");
		final List<OMEvent> events = new ArrayList<>();
		EventIF<OMEvent> listener = events::add;
		OM.addUnitTypeListener("Knoten", "None", listener);

		// The datapoints come from OmTemplate, but Count reads 0 rather than the stored 3.
		OMUnitIF local = OM.createLocalUnit("OmLocal", "Knoten", "None");
		assertEquals("the template's datapoints, initial values", 0,
				local.getReadCollection("DescriptionDP").getValueInt("Count"));
		OMCollectionWriteIF write = local.getWriteCollection("DescriptionDP");
		write.setValueString("ShortName", "L1");
		local.setWriteCollection(write);
		// Creates a collection for CustomerIds, a datapoint the template unit does not have.
		OMCollectionWriteIF customers = local.getEmptyWriteCollection("CustomerIds", null, null, null, false);
		customers.setValueString("Ids", "1,2");
		local.setWriteCollection(customers);
		// Until addUnit is called, getUnit does not see the local unit.
		assertNull("not added yet", OM.getUnit("OmLocal"));
		OM.addUnit(local);

		OMUnitIF added = OM.getUnit("OmLocal");
		assertEquals("L1", added.getShortName(true));
		assertEquals("1,2", added.getReadCollection("CustomerIds").getValueString(null));
		assertTrue(OM.getUnits("Knoten", "None", false).contains("OmLocal"));
		try {
			// Adding a second unit under a name that is already present throws OMAccessException.
			OM.addUnit(OM.createLocalUnit("OmLocal", "Knoten", "None"));
			fail("a unit of that name is there");
		} catch (OMAccessException expected) {
		}

		assertTrue(OM.removeUnit("OmLocal"));
		// The type listener saw only the add and the removal of OmLocal, since OmTemplate was
		// added before the listener subscribed.
		assertEquals(2, events.size());
		assertEquals(OMEventType.UNIT_ADDED, events.get(0).getType());
		assertEquals(OMEventType.UNIT_REMOVED, events.get(1).getType());
		assertEquals("OmLocal", events.get(1).getUnitName());

		OM.removeUnitTypeListener(listener);
		OM.addUnit(OM.createLocalUnit("OmLocal2", "Knoten", "None"));
		// With the listener removed, adding OmLocal2 leaves the count at 2.
		assertEquals(2, events.size());
	}

	@Test
	public void valuesKeepTheirTypeAndMissingValuesAreTold() throws Exception {
		addUnit("OmTest3", "Det");
		OMUnitIF unit = OM.getUnit("OmTest3");
		OMCollectionWriteIF write = unit.getWriteCollection("DescriptionDP");
		try {
			write.setValue("Count", "many");
			fail("Count is an int");
		} catch (OMAccessException expected) {
		}
		// Missing names are tolerated by the string, size and existence queries, which give null,
		// 0 and false, but the numeric getter throws because there is nothing to convert.
		assertNull(write.getValueString("Missing"));
		assertEquals(0, write.getSize("Missing"));
		assertFalse(write.isChildExisting("Missing"));
		try {
			write.getValueShort("Missing");
			fail("no value to read as a number");
		} catch (OMAccessException expected) {
		}
		try {
			unit.getReadCollection("NoSuchDP");
			fail("the unit has no such datapoint");
		} catch (OMAccessException expected) {
		}
		// getWriteSubCollection creates Sub on first use; from then on, setting a plain string
		// under the name Sub throws.
		write.getWriteSubCollection("Sub").setValueDouble("X", 1.5);
		try {
			write.setValueString("Sub", "text");
			fail("Sub is a collection");
		} catch (OMAccessException expected) {
		}
		try {
			// Listeners can only be added for units that exist.
			OM.addUnitListener("NoSuchUnit", e -> {
			});
			fail("no such unit");
		} catch (OMAccessException expected) {
		}
		// bits written to a bit field stay a bit field
		LinkedHashMap<String, MDDataValue> bits = new LinkedHashMap<>();
		bits.put("GeoType", new MDBitFieldValue(5));
		UnitFactory.getInstance().addUnit(new MDUnit("OmTest4", "Det", "None",
				Collections.singletonMap("GeoDP", new MDDatapoint(bits, null, null, null))), false, 0);
		OMUnitIF geoUnit = OM.getUnit("OmTest4");
		OMCollectionWriteIF geo = geoUnit.getWriteCollection("GeoDP");
		// "110" is read as binary digits, so the field becomes 6, replacing the initial 5.
		geo.setValueBitField("GeoType", "110");
		geoUnit.setWriteCollection(geo);
		assertEquals(6, geoUnit.getReadCollection("GeoDP").getValueInt("GeoType"));
	}
}
