/*
 * Converts ConfiguredEventDto events with SemUtils.convertDtoToMessage and checks the operating
 * message field by field. The shared event() builder sets the fields both tests rely on. Each test
 * then adds object description parameters, and the second also replaces the object id. This shows
 * where object, type and subsystem are taken from when both the description and the object id
 * offer them.
 */
package com.siemens.lanbeto.ocitc.sem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.JobIdDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ObjectIdDto;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import odg_und_partner.external.operatingmessages.MessageTypeExt;
import odg_und_partner.external.operatingmessages.OperatingMessage;
import odg_und_partner.external.operatingmessages.ParamType;

import org.junit.Test;

/**
 * A system event of the event manager as the operating message the OCIT-C interface serves:
 * ids, time, job, parameters, and the object taken from the event's object description or its
 * object id.
 */
public class SemUtilsTest {

	private static ConfiguredEventDto event() {
		ConfiguredEventDto event = new ConfiguredEventDto();
		// The leading zeros are expected to go: "0042" comes out as msgDefId "42".
		event.setMessageId("0042");
		// A fixed instant in milliseconds, so the message timestamp can be compared exactly.
		event.setOriginalTimestamp(new Timestamp(123456789000L));
		JobIdDto job = new JobIdDto();
		job.setJobNumber(7L);
		event.setJobId(job);
		event.setMessageText("Lamp failure");
		event.setCategoryId("3");
		event.getMessageTextParameters().put("Lamp", "red 2");
		// A parameter whose value is null, to show that such parameters are dropped from the
		// message.
		event.getMessageDescriptionParameters().put("Empty", null);
		// Object K17 of type Knoten from TMC2. The first test expects the id K17 to win over the
		// Unit description, but not the type or the subsystem.
		event.setObjectId(new ObjectIdDto("K17", "Knoten", "TMC2"));
		return event;
	}

	@Test
	public void eventBecomesAnOperatingMessage() {
		ConfiguredEventDto event = event();
		event.getObjectDescriptionParameters().put("Unit", "K0815");
		event.getObjectDescriptionParameters().put("Type", "Intersection");
		event.getObjectDescriptionParameters().put("UserParam", "op1");
		event.getObjectDescriptionParameters().put("SubSystemParam", "TMC1");
		OperatingMessage message = SemUtils.convertDtoToMessage(event, "host1");

		assertEquals("host1", message.getHostname());
		MessageTypeExt main = message.getMessage()[0];
		assertEquals("42", main.getMsgDefId());
		assertEquals(123456789000L, main.getTimestamp().getTimeInMillis());
		assertEquals("7", main.getSysJobId());
		assertEquals("Lamp failure", main.getCompleteText());
		assertEquals("3", main.getCategory());
		assertNull(main.getDegree());
		assertEquals("K17", main.getObjectId()); // the event's object id wins over the description
		// The type comes from the description's Type, not from the object id's Knoten. The second
		// test, which has no Type, falls back to Knoten.
		assertEquals("Intersection", main.getObjektType());
		// The subsystem comes from SubSystemParam TMC1, not from the object id's TMC2.
		assertEquals("TMC1", main.getSystemTypeId());
		assertEquals("op1", main.getUser());
		Map<String, String> params = new HashMap<String, String>();
		for (ParamType param : main.getParam()) {
			// Keyed by the parameter id's text, so the order of the parameters does not matter.
			params.put(param.getParamId().get_value(), param.getParamValue());
		}
		assertEquals(1, params.size()); // parameters without a value are left out
		assertEquals("red 2", params.get("Lamp"));
	}

	@Test
	public void objectAndSubsystemComeFromTheEventsObjectId() {
		ConfiguredEventDto event = event();
		// An empty object name and a null subsystem force the fallbacks checked below.
		event.setObjectId(new ObjectIdDto("", "Knoten", null));
		event.getObjectDescriptionParameters().put("Unit", "K0815");
		MessageTypeExt main = SemUtils.convertDtoToMessage(event, "host1").getMessage()[0];
		// With an empty name in the object id, the Unit description supplies the object.
		assertEquals("K0815", main.getObjectId());
		assertEquals("Knoten", main.getObjektType());
		// With no subsystem in the object id and no SubSystemParam, the fixed value Concert is
		// used.
		assertEquals("Concert", main.getSystemTypeId());
	}
}
