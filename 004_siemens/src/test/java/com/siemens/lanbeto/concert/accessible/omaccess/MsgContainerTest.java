/*
 * Round trip of traffic messages through RoadworksContainer. An ObjectOutput that queues each
 * reported object is registered as reader of an OCIT-C traffic-message type, then message RW1 of
 * source src1 is put, changed and deleted. After each step the test waits up to five seconds for
 * the report and also checks the unit Roadworks.src1.RW1 in this VM's object model.
 */
package com.siemens.lanbeto.concert.accessible.omaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.ocitc.soap.OcitCTrafficMessagesObjectType;

import java.util.Calendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import odg_und_partner.external.global.CoType;
import odg_und_partner.external.global.Co_descriptionType;
import odg_und_partner.external.global.LocationType;
import odg_und_partner.external.trafficmessages.TMTypeAdmin;
import odg_und_partner.external.trafficmessages.TMTypeEx;
import odg_und_partner.external.trafficmessages.TMTypeExAddInfo;
import odg_und_partner.external.trafficmessages.ValidityType;
import odg_und_partner.external.trafficmessages.ValidityTypeKind;

import org.junit.Test;

/**
 * A road-works message put over the OCIT-C traffic-message type becomes a unit of the object model
 * and comes back to the readers; a change and a delete reach them too.
 */
public class MsgContainerTest {

	/**
	 * Builds a message with fixed values in every field but the description, so the change step
	 * differs in that field only.
	 */
	private static TMTypeEx message(String description) {
		Calendar from = Calendar.getInstance();
		// A fixed instant lets the read-back compare exact milliseconds.
		from.setTimeInMillis(1700000000000L);
		TMTypeExAddInfo addInfo = new TMTypeExAddInfo("lane 2");
		addInfo.setInfoType("text");
		return new TMTypeEx(new TMTypeAdmin("RW1", "src1", "Bridge", "works", "high", "roadworks", null),
				new ValidityType[] {new ValidityType(from, null, ValidityTypeKind.fromValue("planned"))},
				new LocationType[] {new LocationType("Springfield", null, null,
						new Co_descriptionType[] {new Co_descriptionType(new CoType[] {new CoType(11.5, 48.1, null)},
								"geo", "WGS84")}, null, null, null)},
				description, "via ring road", null, null, new TMTypeExAddInfo[] {addInfo});
	}

	@Test
	public void messageIsSavedReadBackChangedAndDeleted() throws Exception {
		// poll with a timeout lets the test wait for reports without knowing when or on which
		// thread they arrive.
		final BlockingQueue<Object[]> read = new LinkedBlockingQueue<Object[]>();
		ObjectOutput<Object> output = new ObjectOutput<Object>() {
			public void writeObject(ObjectIdentifier identifier, Object data, boolean creatingAllowed) {
				read.add(new Object[] {identifier, data});
			}

			public void deleteObject(ObjectIdentifier identifier) {
				// A null data entry marks a delete in the queue.
				read.add(new Object[] {identifier, null});
			}

			public void close() {
			}
		};
		OcitCTrafficMessagesObjectType<TMTypeEx, RoadworksContainer> type =
				new OcitCTrafficMessagesObjectType<TMTypeEx, RoadworksContainer>(TMTypeEx.class, RoadworksContainer.class);
		type.startObjectReading(output);
		ObjectIdentifier id = new ObjectIdentifier("RW1", "src1", "");

		// creatingAllowed is true for the first put and false for the change below.
		type.writeObject(id, message("closed"), true);
		Object[] got = read.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("RW1", ((ObjectIdentifier) got[0]).getName());
		TMTypeEx back = (TMTypeEx) got[1];
		assertEquals("closed", back.getDescription());
		assertEquals("via ring road", back.getDiversion());
		assertEquals("Bridge", back.getAdmin().getName());
		assertEquals(1700000000000L, back.getValidity()[0].getFrom().getTimeInMillis());
		assertEquals("planned", back.getValidity()[0].getKind().getValue());
		assertEquals("text", back.getAddInfo()[0].getInfoType());
		assertEquals("Springfield", back.getLocation()[0].getCity());
		// Delta 0: the coordinate must come back exactly.
		assertEquals(48.1, back.getLocation()[0].getCo_description()[0].getCo()[0].getY(), 0);
		// The unit is checked right after the first report, so it must exist by the time the
		// reader is told.
		OMUnitIF unit = OMAccess.getInstance().getUnit("Roadworks.src1.RW1");
		assertEquals("closed", unit.getReadCollection("MessageDP").getValueString("Description"));

		type.writeObject(id, message("one lane open"), false);
		got = read.poll(5, TimeUnit.SECONDS);
		assertEquals("one lane open", ((TMTypeEx) got[1]).getDescription());
		assertEquals("one lane open", unit.getReadCollection("MessageDP").getValueString("Description"));

		// the saved object and the unit's change it causes may both be reported
		type.deleteObject(id);
		// Skips reports that carry data until the delete marker arrives; a timeout yields null and
		// fails assertNotNull.
		do {
			got = read.poll(5, TimeUnit.SECONDS);
		} while (got != null && got[1] != null);
		assertNotNull(got);
		assertEquals("RW1", ((ObjectIdentifier) got[0]).getName());
		assertNull(got[1]);
		assertNull(OMAccess.getInstance().getUnit("Roadworks.src1.RW1"));
		// Ends reading for this output.
		type.interruptObjectReading(output);
	}
}
