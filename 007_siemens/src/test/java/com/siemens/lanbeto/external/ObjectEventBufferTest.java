/*
 * Tests of ObjectEventBuffer: which writes produce events and which event class each becomes, and
 * how getEventHistoryFrom keeps only the newest event per object after a position. They also cover
 * how deletes and outdated events affect the history and the last values, and how ObjectIdentifier
 * equality works. Each test builds its own buffer. The third constructor argument switches the
 * comparison of equal values on or off, and the first, set to 1 in the outdating test, lets events
 * age out of the history.
 */
package com.siemens.lanbeto.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.junit.Test;

/**
 * The buffer rules the OCIT-C get, inquireAll and wait4Get answers rest on: last values, one history
 * entry per object by position, unchanged values, deletes and re-creation, listeners.
 */
public class ObjectEventBufferTest {

	private static ObjectIdentifier id(String name) {
		// Empty source and no customers, so two calls with the same name give equal identifiers.
		return new ObjectIdentifier(name, "", Collections.<String>emptySet());
	}

	@Test
	public void historyHoldsTheLatestEventOfEachObjectAfterAPosition() throws Exception {
		ObjectEventBuffer<String> buffer = new ObjectEventBuffer<String>(0, 0, true);
		List<ObjectIdentifier> changed = new ArrayList<ObjectIdentifier>();
		// The listener records one identifier per event produced: A's init, B's init and A's
		// change make three, while the repeated "1" adds none.
		buffer.addChangeListener(changed::add);

		buffer.writeObject(id("A"), "1", false);
		buffer.writeObject(id("B"), "1", false);
		buffer.writeObject(id("A"), "1", false); // same value: no event
		buffer.writeObject(id("A"), "2", false);

		SortedMap<ObjectEvent<String>, ObjectIdentifier> all = buffer.getEventHistoryFrom(0);
		// Three events were made, but A's init is replaced by its change, leaving B's init and A's
		// change at position 3, ordered by position.
		assertEquals(2, all.size());
		ObjectEvent<String> first = all.firstKey();
		ObjectEvent<String> last = all.lastKey();
		assertEquals(id("B"), all.get(first));
		assertTrue(first instanceof ObjectInitValueEvent);
		assertEquals(id("A"), all.get(last));
		assertTrue(last instanceof ObjectChangeValueEvent);
		assertEquals("2", ((ObjectValueEvent<String>) last).getData());
		assertEquals(3, last.getPosition());
		// read from the position of B's event: only A's change follows
		assertEquals(Collections.singletonList(id("A")),
				new ArrayList<ObjectIdentifier>(buffer.getEventHistoryFrom(first.getPosition()).values()));
		// Reading from a position excludes the event at that position, so reading from the last
		// event's position returns nothing.
		assertTrue(buffer.getEventHistoryFrom(last.getPosition()).isEmpty());
		// The listener saw all three events, including A's init that the history has dropped.
		assertEquals(3, changed.size());

		// Last values hold each object's current data whatever the history has trimmed.
		Map<ObjectIdentifier, ObjectValueEvent<String>> values = buffer.getLastObjectValueEvents();
		assertEquals("2", values.get(id("A")).getData());
		assertEquals("1", values.get(id("B")).getData());
	}

	@Test
	public void deletedObjectLeavesTheValuesAndComesBackAsCreated() throws Exception {
		ObjectEventBuffer<String> buffer = new ObjectEventBuffer<String>(0, 0, false);
		buffer.writeObject(id("A"), "1", false);
		buffer.writeObject(id("A"), "1", false); // without comparing, the same value is a change
		// After the change, A's single history entry is the change, not its first event.
		assertTrue(buffer.getEventHistoryFrom(0).firstKey() instanceof ObjectChangeValueEvent);

		buffer.deleteObject(id("A"));
		buffer.deleteObject(id("X")); // unknown: no event
		// The delete removes A from the last values, and the history keeps one delete event in
		// place of A's change.
		assertTrue(buffer.getLastObjectValueEvents().isEmpty());
		SortedMap<ObjectEvent<String>, ObjectIdentifier> history = buffer.getEventHistoryFrom(0);
		assertEquals(1, history.size());
		assertTrue(history.firstKey() instanceof ObjectDeleteEvent);

		buffer.writeObject(id("A"), "3", false);
		// Writing a deleted name again yields a create event rather than an init, and it is now
		// A's one entry in the history.
		assertTrue(buffer.getEventHistoryFrom(0).firstKey() instanceof ObjectCreateValueEvent);
	}

	@Test
	public void outdatedEventsLeaveTheHistoryButNotTheLastValues() throws Exception {
		// With 1 as the first argument and a 20 ms sleep, the event ages out of the history while
		// getLastObjectValueEvents still returns A's value.
		ObjectEventBuffer<String> buffer = new ObjectEventBuffer<String>(1, 0, true);
		buffer.writeObject(id("A"), "1", false);
		Thread.sleep(20);
		assertTrue(buffer.getEventHistoryFrom(0).isEmpty());
		assertEquals(1, buffer.getLastObjectValueEvents().size());
	}

	@Test
	public void identifiersDifferBySourceAndCustomers() {
		// Customer ids compare as a set and come back sorted and comma-joined, so "2,1" equals
		// "1,2", while a different source or different customers make identifiers unequal.
		assertEquals(new ObjectIdentifier("A", "S", "2,1"), new ObjectIdentifier("A", "S", "1,2"));
		assertTrue(!new ObjectIdentifier("A", "S", "1").equals(new ObjectIdentifier("A", "T", "1")));
		assertTrue(!new ObjectIdentifier("A", "1").equals(new ObjectIdentifier("A", "2")));
		assertEquals("1,2", new ObjectIdentifier("A", "S", "2,1").getCustomerIds());
	}
}
