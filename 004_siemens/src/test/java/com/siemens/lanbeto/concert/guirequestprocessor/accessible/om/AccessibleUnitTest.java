/*
 * Checks, through SignTableModel, that an accessible unit class tracks the object model per
 * customer. Two units are set up before initilize: VMS10 belongs to customer A and VMS11 has empty
 * CustomerIds. One listener records every event as text, so the test can assert the events and
 * their order. The test changes Text, moves VMS10 to customer B and then removes it. deinitilize
 * and the unit removals in finally keep the shared UnitFactory clean.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.guirequestprocessor.SignTableModel;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ListenerIF;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The units of an accessible class follow the object model (synchronized units and datapoints): changes, customer
 * changes and removals reach its listeners, and each customer sees only his units and those of everybody.
 */
public class AccessibleUnitTest {

	/**
	 * Builds a Sign/Vms unit whose Text and CustomerIds datapoints each hold one string under the
	 * value key "String".
	 */
	private static MDUnit sign(String name, String text, String customerIds) {
		Map<String, MDDatapoint> dps = new LinkedHashMap<>();
		dps.put("Text", dp(text));
		dps.put("CustomerIds", dp(customerIds));
		return new MDUnit(name, "Sign", "Vms", dps);
	}

	private static MDDatapoint dp(String value) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put("String", new MDStringValue(value));
		return new MDDatapoint(values, null, null, null);
	}

	@Test
	public void unitsFollowTheObjectModelPerCustomer() {
		UnitFactory.getInstance().setUnit(sign("VMS10", "Fog", "A"));
		UnitFactory.getInstance().setUnit(sign("VMS11", "Ice", ""));
		SignTableModel signs = new SignTableModel();
		signs.initilize();
		final List<String> events = new ArrayList<>();
		ListenerIF listener = new ListenerIF() {
			@Override
			public void changed(String className, String name) {
				events.add("changed " + name);
			}

			@Override
			public void created(String className, String name) {
				events.add("created " + name);
			}

			@Override
			public void removed(String className, String name) {
				events.add("removed " + name);
			}
		};
		signs.adviseOnCreate(listener);
		signs.adviseOnRemove(listener);
		// Change events are subscribed for VMS10 only, so changes to VMS11 would not show up in
		// events.
		signs.adviseOnChange("VMS10", listener);
		try {
			assertTrue(signs.getAll("A").contains("VMS10"));
			assertTrue(signs.getAll("A").contains("VMS11"));
			assertFalse(signs.getAll("B").contains("VMS10"));
			// With empty CustomerIds, VMS11 is listed for every customer, while VMS10 with "A" is
			// hidden from customer B.
			assertTrue(signs.getAll("B").contains("VMS11"));

			UnitFactory.getInstance().setUnit(sign("VMS10", "Snow", "A"));
			assertEquals("[changed VMS10]", events.toString());
			// load is expected to select VMS10, so that getRow builds its row from the Text just
			// written.
			assertTrue(signs.load("VMS10"));
			assertEquals("Snow", signs.getRow().getUser1());

			events.clear();
			UnitFactory.getInstance().setUnit(sign("VMS10", "Snow", "B"));
			// A change of CustomerIds is reported as a removal followed by a creation rather than
			// as a change, and the order of the two events is part of the assertion.
			assertEquals("[removed VMS10, created VMS10]", events.toString());
			assertTrue(signs.getAll("B").contains("VMS10"));
			assertFalse(signs.getAll("A").contains("VMS10"));

			events.clear();
			UnitFactory.getInstance().removeUnit("VMS10");
			// Removing the unit from the factory yields exactly one removed event.
			assertEquals("[removed VMS10]", events.toString());
			assertFalse(signs.getAll("B").contains("VMS10"));
		} finally {
			signs.deinitilize();
			// VMS10 is normally gone by now; removing it again covers the case where an assertion
			// failed before the removal above.
			UnitFactory.getInstance().removeUnit("VMS10");
			UnitFactory.getInstance().removeUnit("VMS11");
		}
	}
}
