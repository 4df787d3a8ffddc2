/*
 * Checks that a description put over OCIT-C through ContainerObjectAccessRWCD and ISDescrContainer
 * creates unit K4711 of type KNOTEN, whose DescriptionDP holds the name. It also checks that the
 * reader registered on the type receives the description.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.isDescr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.ocitc.md.ContainerObjectAccessRWCD;
import com.siemens.lanbeto.ocitc.soap.OcitCType;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import odg_und_partner.external.global.Description;

import org.junit.Test;

/**
 * An intersection description put over OCIT-C for a new intersection creates its unit, named by the
 * identifier, and the new description reaches the readers.
 */
public class ISDescrContainerTest {

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void newDescriptionCreatesItsUnit() throws Exception {
		final BlockingQueue<Object[]> read = new LinkedBlockingQueue<Object[]>();
		ObjectOutput<Object> output = new ObjectOutput<Object>() {
			public void writeObject(ObjectIdentifier identifier, Object data, boolean creatingAllowed) {
				read.add(new Object[] {identifier, data});
			}

			// Deletes are not part of this test and are dropped.
			public void deleteObject(ObjectIdentifier identifier) {
			}

			public void close() {
			}
		};
		// Constructed with raw types, hence the suppressed warnings.
		OcitCType<Description> type =
				new OcitCType(Description.class, new ContainerObjectAccessRWCD(ISDescrContainer.class));
		type.startObjectReading(output);

		Description description = new Description();
		description.setName("Main Street / Ring");
		description.setDescriptionText("four arms");
		type.writeObject(new ObjectIdentifier("K4711", ""), description, true);

		// The unit is looked up right after writeObject returns, before any wait, so the test
		// expects it to exist by then.
		OMUnitIF unit = OMAccess.getInstance().getUnit("K4711");
		assertNotNull(unit);
		assertEquals("KNOTEN", unit.getType());
		assertEquals("Main Street / Ring", unit.getReadCollection("DescriptionDP").getValueString("Name"));
		// A null poll after five seconds makes got[0] throw and the test fail.
		Object[] got = read.poll(5, TimeUnit.SECONDS);
		assertEquals("K4711", ((ObjectIdentifier) got[0]).getName());
		assertEquals("four arms", ((Description) got[1]).getDescriptionText());
		type.interruptObjectReading(output);
	}
}
