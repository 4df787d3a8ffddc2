/*
 * Exercises ContainerObjectAccessRWCD over a registered container of Sign objects, with the
 * container's changes collected in an ObjectEventBuffer. A Sign is saved into the container and
 * reading is started into the buffer. Then a write, a foreign-customer write, a create, a customer
 * change and a delete are each checked both in the container and in the buffer's last values or
 * event history. Sign carries its text in the second WS data and its customers in one id string.
 * The steps must run in this order, since each works on the state the previous one left.
 */
package com.siemens.lanbeto.ocitc.md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.concert.omaccess.container.ContainerRegistry;
import com.siemens.lanbeto.concert.omaccess.container.CustomerIF;
import com.siemens.lanbeto.external.ObjectDeleteEvent;
import com.siemens.lanbeto.external.ObjectEvent;
import com.siemens.lanbeto.external.ObjectEventBuffer;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.om.CreateWSUnitIF;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;

import java.io.Serializable;
import java.util.Map;
import java.util.SortedMap;

import org.junit.Test;

/**
 * An OCIT-C object type over a container of the object model: the container's objects are read
 * into the buffer with their identifiers and customers, writes change or create objects in the
 * container, container changes and deletes reach the buffer.
 */
public class ContainerObjectAccessTest {

	/** an object with a text value at the interface */
	public static class Sign implements WSTwinObjectIF<Object, String>, CreateWSUnitIF, CustomerIF, Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * The external id, which the buffer shows as the identifier's name, for example S1.
		 */
		private String name;
		private String text;
		/**
		 * Customer ids as one string; the buffer's identifier carries it as its customers part,
		 * for example "1" for S1.
		 */
		private String customerIds;

		@Override
		public boolean isExternalVisible() {
			return true;
		}

		@Override
		public String getExternalId() {
			return name;
		}

		@Override
		public void setExternalId(String externalId) {
			name = externalId;
		}

		@Override
		public String getSubtype() {
			return null;
		}

		@Override
		public String getWSSource() {
			return "";
		}

		/**
		 * The first WS data channel accepts no writes, so every write in this test goes through
		 * putSecondWSData.
		 */
		@Override
		public boolean putWSData(String internalName, Object data) {
			return false;
		}

		@Override
		public Object getWSData() {
			return text;
		}

		@Override
		public String getSecondWSData() {
			return text;
		}

		/**
		 * Accepts any source and always succeeds, so a write from the access object always lands
		 * in text.
		 */
		@Override
		public boolean putSecondWSData(String source, String data) {
			text = data;
			return true;
		}

		@Override
		public String getCustomerIds() {
			return customerIds;
		}

		@Override
		public void setCustomerIds(String customerIds) {
			this.customerIds = customerIds;
		}
	}

	public static class SignContainer extends ContainerBase<Sign, Sign, Sign> {
		/**
		 * Sign.class tells the base the class of the objects it holds.
		 */
		public SignContainer(OMAccessIF om) {
			super(Sign.class, om);
		}
	}

	/**
	 * Builds the key the buffer uses: name, empty source and customer ids. The lookups below
	 * depend on equal triples giving equal keys.
	 */
	private static ObjectIdentifier id(String name, String customers) {
		return new ObjectIdentifier(name, "", customers);
	}

	@Test
	public void containerObjectsAreReadWrittenCreatedAndDeleted() throws Exception {
		// The access object below gets only SignContainer.class, so this registration has to come
		// before it.
		SignContainer container = ContainerRegistry.getInstance().genericInitialize(SignContainer.class, "Sign", "test",
				null, false);
		Sign s1 = new Sign();
		s1.setExternalId("S1");
		s1.putSecondWSData("", "Stau");
		s1.setCustomerIds("1");
		// Saved before reading starts, so S1 must be among the objects startObjectReading delivers
		// first.
		container.saveAsNew(s1, "unit1", null);

		ContainerObjectAccessRWCD<Object, String> access = new ContainerObjectAccessRWCD<Object, String>(SignContainer.class);
		ObjectEventBuffer<String> buffer = new ObjectEventBuffer<String>(0, 0, true);
		// Fills the buffer with the container's current objects, keyed by identifier.
		access.startObjectReading(buffer);
		assertEquals("Stau", buffer.getLastObjectValueEvents().get(id("S1", "1")).getData());

		// a write of the known object changes it in the container, and the change comes back
		access.writeObject(id("S1", "1"), "frei", false);
		assertEquals("frei", container.getReadAccess("unit1").getSecondWSData());
		assertEquals("frei", buffer.getLastObjectValueEvents().get(id("S1", "1")).getData());
		try {
			// Same name but customer 2: the access refuses with a SecurityException instead of
			// treating it as another object.
			access.writeObject(id("S1", "2"), "fremd", false);
			fail("customer 2 may not write an object of customer 1");
		} catch (SecurityException expected) {
		}

		// an unknown object is created only where creating is allowed
		try {
			// S2 is unknown and creatingAllowed is false, so the write ends in an IOException and
			// nothing is created.
			access.writeObject(id("S2", ""), "neu", false);
			fail("created without permission");
		} catch (java.io.IOException expected) {
		}
		// With creatingAllowed true, the same write creates S2, and the new object is reported
		// back into the buffer.
		access.writeObject(id("S2", ""), "neu", true);
		assertEquals("neu", buffer.getLastObjectValueEvents().get(id("S2", "")).getData());

		// moving to other customers: deleted under the old identifier, written under the new one
		Sign copy = container.getWriteAccess("unit1");
		copy.setCustomerIds("3");
		container.saveExisting(copy);
		Map<ObjectIdentifier, ?> values = buffer.getLastObjectValueEvents();
		// The old key is gone and the new one is present: the change from customer 1 to 3 shows up
		// as a delete of S1/1 and a write of S1/3.
		assertNull(values.get(id("S1", "1")));
		assertTrue(values.containsKey(id("S1", "3")));

		// The delete must use the new identifier S1/3. Afterwards the container has no unit1, and
		// the newest history entry is a delete event keyed by that identifier.
		access.deleteObject(id("S1", "3"));
		assertNull(container.getReadAccess("unit1"));
		// From position 0 the whole history comes back; lastKey is taken as the newest event.
		SortedMap<ObjectEvent<String>, ObjectIdentifier> history = buffer.getEventHistoryFrom(0);
		assertTrue(history.lastKey() instanceof ObjectDeleteEvent);
		assertEquals(id("S1", "3"), history.get(history.lastKey()));

		// Ends delivery to the buffer before the access object is closed.
		access.interruptObjectReading(buffer);
		access.close();
	}
}
