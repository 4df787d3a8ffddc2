/*
 * Exercises the UnitFactory singleton. When setUnit is called with a name already present, the
 * existing MDUnit object is updated in place and one UnitEvent reports each changed datapoint.
 * DataWriteImpl keeps a role's value type and refuses unknown roles and writes aimed at another
 * datapoint. createLocalUnit builds a new unit from the datapoints of an existing unit of that
 * type. Because the factory is shared across tests, each test creates units named "Det…" and
 * removeUnits drops them afterwards.
 */
package com.siemens.lanbeto.concert.md.server.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.concert.md.server.mdtypes.MDTypeException;
import com.siemens.lanbeto.csc.module.ombridge.OMObservable;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The object model of this VM: unit events of the factory and of a unit, datapoint writes, new units of a type.
 */
public class UnitFactoryTest {

	/**
	 * Filled by recorder. The first test clears it between steps, so each assert sees only the
	 * events of its own step.
	 */
	private final List<MDEvent> events = new ArrayList<>();

	private final OMObserver recorder = new OMObserver() {
		@Override
		public void update(OMObservable observable, MDEvent event) {
			events.add(event);
		}
	};

	/**
	 * Removes only units whose names start with "Det", which leaves any other units in the shared
	 * factory untouched.
	 */
	@After
	public void removeUnits() {
		UnitFactory.getInstance().deleteObserver(recorder);
		for (String name : UnitFactory.getInstance().getUnitList()) {
			if (name.startsWith("Det")) {
				UnitFactory.getInstance().removeUnit(name);
			}
		}
	}

	/**
	 * One datapoint with a single role and no partition or dates, so it plays no part in
	 * archiving.
	 */
	private static MDDatapoint dp(String role, MDDataValue value) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put(role, value);
		return new MDDatapoint(values, null, null, null);
	}

	/**
	 * Count holds an int role named "Int" and Old holds a string role named "String"; the tests
	 * rename, rewrite or drop these.
	 */
	private static MDUnit detector(String name, int count) {
		Map<String, MDDatapoint> dps = new LinkedHashMap<>();
		dps.put("Count", dp("Int", new MDIntValue(count)));
		dps.put("Old", dp("String", new MDStringValue("x")));
		return new MDUnit(name, "Detector", "Loop", dps);
	}

	@Test
	public void savedCloneTellsTheUnitsObserversWhichDatapointsChanged() throws Exception {
		UnitFactory.getInstance().addObserver(recorder);
		UnitFactory.getInstance().setUnit(detector("Det1", 1));
		// The first event after adding a new name is a unit-added event.
		assertTrue(((UnitEvent) events.get(0)).isUnitAdded());
		MDUnit unit = UnitFactory.getInstance().getUnit("Det1");
		List<MDEvent> dpEvents = new ArrayList<>();
		// Attached to the datapoint object of the unit as it is now; the in-place update keeps
		// this object, so the observer sees one event.
		unit.getDatapoint("Count").addObserver((observable, event) -> dpEvents.add(event));
		events.clear();
		unit.addObserver(recorder);

		// Taken before the update; its Count still reads "1" afterwards, so the clone does not
		// follow the factory's unit.
		MDUnit clone = unit.getClonedUnit();
		Map<String, MDDatapoint> dps = new LinkedHashMap<>();
		dps.put("Count", dp("Int", new MDIntValue(5)));
		dps.put("New", dp("String", new MDStringValue("y")));
		// The new unit has the same name, so the factory merges it into the existing object.
		// Count's value changes, New is added and Old is removed.
		UnitFactory.getInstance().setUnit(new MDUnit("Det1", "Detector", "Loop", dps));

		// Exactly one event arrives, even though recorder observes both the factory and the unit.
		assertEquals(1, events.size());
		UnitEvent event = (UnitEvent) events.get(0);
		assertTrue(event.isChanged());
		assertEquals(MDUnit.ChangeTypeEnum.DpChanged, event.getChangedDpTypes().get("Count"));
		assertEquals(MDUnit.ChangeTypeEnum.DpAdded, event.getChangedDpTypes().get("New"));
		assertEquals(MDUnit.ChangeTypeEnum.DpRemoved, event.getChangedDpTypes().get("Old"));
		assertEquals(1, dpEvents.size());
		assertEquals("5", unit.getDatapoint("Count").getReadIF().getValueString(null));
		assertNull(unit.getDatapoint("Old"));

		events.clear();
		// Setting identical datapoints again changes nothing, so no event is sent.
		UnitFactory.getInstance().setUnit(new MDUnit("Det1", "Detector", "Loop", dps));
		assertTrue("an unchanged unit tells nobody", events.isEmpty());
		assertEquals("1", clone.getDatapoint("Count").getReadIF().getValueString(null));

		assertTrue(UnitFactory.getInstance().removeUnit("Det1"));
		// The removal is reported last, as a unit-removed event.
		assertTrue(((UnitEvent) events.get(events.size() - 1)).isUnitRemoved());
	}

	@Test
	public void writesKeepTheValueTypeOfTheirRole() throws Exception {
		UnitFactory.getInstance().setUnit(detector("Det2", 1));
		MDDatapoint count = UnitFactory.getInstance().getUnit("Det2").getDatapoint("Count");
		DataWriteImpl write = count.getWriteIF();
		// A null role writes the datapoint's only role, here "Int". The string "42" is parsed into
		// an MDIntValue once setData applies the write.
		write.setValue(null, "42");
		count.setData(write);
		assertTrue(count.getValues().get("Int") instanceof MDIntValue);
		assertEquals("42", count.getReadIF().getValueString("Int"));
		try {
			// "many" cannot become an int, so the write is refused instead of changing the role's
			// type.
			write.setValue("Int", "many");
			fail();
		} catch (BadTypeException e) {
			// the role keeps its int
		}
		try {
			write.setValue("Speed", "1");
			fail();
		} catch (BadRolenameException e) {
			// no such role
		}
		try {
			// A write object taken from Count cannot be applied to Old.
			UnitFactory.getInstance().getUnit("Det2").getDatapoint("Old").setData(write);
			fail();
		} catch (BadAccessException e) {
			// written to another datapoint
		}
	}

	@Test
	public void newUnitsTakeTheDatapointsOfTheirType() throws Exception {
		UnitFactory.getInstance().setUnit(detector("Det3", 7));
		// Takes the datapoints of the existing Detector/Loop unit (Det3), but with empty values:
		// "0" for the int role and "" for the string role.
		MDUnit unit = UnitFactory.getInstance().createLocalUnit(null, "Detector", "Loop");
		assertEquals("0", unit.getDatapoint("Count").getReadIF().getValueString(null));
		assertEquals("", unit.getDatapoint("Old").getReadIF().getValueString(null));
		// With these arguments the factory picks the name itself, starting with the type name,
		// e.g. "Detector_…".
		String name = UnitFactory.getInstance().addUnit(unit, true, -1);
		assertTrue(name.startsWith("Detector_"));
		assertEquals(unit, UnitFactory.getInstance().getUnit(name));
		UnitFactory.getInstance().removeUnit(name);
		try {
			// No unit of type Detector/Radar exists to copy datapoints from, so creation fails
			// with MDTypeException.
			UnitFactory.getInstance().createLocalUnit(null, "Detector", "Radar");
			fail();
		} catch (MDTypeException e) {
			// no unit of that type
		}
	}
}
