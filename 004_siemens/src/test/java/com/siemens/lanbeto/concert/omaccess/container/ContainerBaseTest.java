/*
 * Tests ContainerBase with a minimal serializable Lane and a Lanes container built without any
 * object model access (null). The first test takes one lane through saveAsNew, a write copy,
 * saveExisting and delete, then reads the recorded events by index. The second test calls the
 * ContainerRegistry singleton for three user ids and compares the identity of the containers it
 * returns.
 */
package com.siemens.lanbeto.concert.omaccess.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Containers: writers change copies that only saveExisting puts in place, listeners get old and new objects, and the
 * registry keeps one container a class until its last user shuts it down.
 */
public class ContainerBaseTest {

	/**
	 * getId is the key under which the container stores a lane, as the lookups by "L1" show.
	 */
	public static class Lane implements ObjectIF, Serializable {
		private static final long serialVersionUID = 1L;
		String id;
		int speed;

		@Override
		public String getId() {
			return id;
		}
	}

	public static class Lanes extends ContainerBase<Lane, Lane, Lane> {
		public Lanes(OMAccessIF om) {
			super(Lane.class, om);
		}
	}

	@Test
	public void writersChangeCopiesAndListenersSeeOldAndNew() {
		Lanes lanes = new Lanes(null);
		List<ContainerEvent<Lane>> events = new ArrayList<>();
		lanes.addChangeListener((EventIF<ContainerEvent<Lane>>) events::add);
		Lane lane = lanes.newInstance();
		lane.id = "L1";
		lane.speed = 50;
		// With a null id, the object's own id "L1" is used; passing "L1" explicitly for another
		// object fails because that id is already taken.
		assertTrue(lanes.saveAsNew(lane, null, null));
		assertFalse("the id is taken", lanes.saveAsNew(new Lane(), "L1", null));

		// getWriteAccess returns a distinct copy, so changing it leaves the stored lane at 50
		// until saveExisting.
		Lane copy = lanes.getWriteAccess("L1");
		assertNotSame(lane, copy);
		copy.speed = 30;
		assertEquals(50, lanes.getReadAccess("L1").speed);
		assertTrue(lanes.saveExisting(copy));
		assertEquals(30, lanes.getReadAccess("L1").speed);
		// A write copy is accepted only once, and an object that did not come from getWriteAccess
		// is refused.
		assertFalse("a copy is saved once", lanes.saveExisting(copy));
		assertFalse("not a write copy", lanes.saveExisting(new Lane()));

		assertTrue(lanes.delete("L1"));
		assertFalse(lanes.delete("L1"));
		// Three events: the add, the change and the removal; the refused calls send none, and
		// event 1 carries the old speed 50 and the new speed 30.
		assertEquals(3, events.size());
		assertEquals(ContainerEvent.Type.CHANGED, events.get(1).getType());
		assertEquals(50, events.get(1).getOldObject().speed);
		assertEquals(30, events.get(1).getNewObject().speed);
		assertEquals(ContainerEvent.Type.REMOVED, events.get(2).getType());
		// For a removal, the removed object is returned by getNewObject.
		assertEquals("L1", events.get(2).getNewObject().getId());
	}

	@Test
	public void registryKeepsAContainerUntilItsLastUserLeaves() {
		ContainerRegistry registry = ContainerRegistry.getInstance();
		Lanes first = registry.genericInitialize(Lanes.class, "Lane", "userA", null, false);
		// A second user of the same class and name gets the same instance, and isInitFromReal is
		// true after this call passed true, although the first call passed false.
		assertSame(first, registry.genericInitialize(Lanes.class, "Lane", "userB", null, true));
		assertTrue(first.isInitFromReal());
		registry.shutdownById("userA");
		assertSame(first, registry.genericInitialize(Lanes.class, "Lane", "userB", null, false));
		registry.shutdownById("userB");
		// Only after the last user, userB, has shut down does the registry create a new container.
		assertNotSame(first, registry.genericInitialize(Lanes.class, "Lane", "userC", null, false));
		registry.shutdownById("userC");
	}
}
