/*
 * Looks up object types in OcitCObjectTypes by their config ids and works them against the object
 * model. The first test starts reading on the detector description type with a queueing output,
 * then writes a new description with creating allowed. It checks both the created Detector unit
 * and the description delivered to the reader. The second test sets up a Stop unit with a value
 * datapoint in the unit factory, then writes a stop value through the stop type. It checks the
 * traffic jam indicator that lands on the unit.
 */
package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDIntValue;
import com.siemens.lanbeto.concert.md.server.data.MDShortValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;
import com.siemens.lanbeto.ocitc.md.concert.PublicTransportStops;
import com.siemens.lanbeto.ws.external.pt_extended.StopType;
import com.siemens.lanbeto.ws.external.pt_extended.StopValuesType;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import odg_und_partner.external.global.Description;
import odg_und_partner.external.global.Timeline;

import org.junit.Test;

/**
 * A detector description put over the OCIT-C object type of detector descriptions creates its Detector unit, and
 * the new description reaches the readers of the type; a stop value put over its object type keeps its traffic jam
 * indicator.
 */
public class OcitCObjectTypesTest {

	/**
	 * Builds a datapoint with one string role; the other three constructor arguments stay null.
	 */
	private static MDDatapoint datapoint(String role, String value) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<String, MDDataValue>();
		values.put(role, new MDStringValue(value));
		return new MDDatapoint(values, null, null, null);
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void detectorDescriptionCreatesItsUnit() throws Exception {
		// A thread-safe queue, since the reader may call writeObject on a thread other than the
		// test's.
		final BlockingQueue<Object[]> read = new LinkedBlockingQueue<Object[]>();
		ObjectOutput<Object> output = new ObjectOutput<Object>() {
			public void writeObject(ObjectIdentifier identifier, Object data, boolean creatingAllowed) {
				read.add(new Object[] {identifier, data});
			}

			public void deleteObject(ObjectIdentifier identifier) {
			}

			public void close() {
			}
		};
		OcitCType type = OcitCObjectTypes.getObjectType(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_DESCRIPTION);
		// Reading starts before the write, so the created description reaches this output.
		type.startObjectReading(output);

		Description description = new Description();
		description.setName("D12 Ring north");
		// creatingAllowed is true because D12 does not exist yet and the type must create it.
		type.writeObject(new ObjectIdentifier("D12", ""), description, true);

		OMUnitIF unit = OMAccess.getInstance().getUnit("D12");
		assertNotNull(unit);
		assertEquals("Detector", unit.getType());
		// The description's name lands in the Name role of DescriptionDP.
		assertEquals("D12 Ring north", unit.getReadCollection("DescriptionDP").getValueString("Name"));
		// Waits up to five seconds, since the reader may deliver after writeObject has returned.
		Object[] got = read.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("D12", ((ObjectIdentifier) got[0]).getName());
		assertEquals("D12 Ring north", ((Description) got[1]).getName());
		type.interruptObjectReading(output);
	}

	/** A stop value put over the OCIT-C object type of stop values keeps its traffic jam indicator. */
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void stopValueKeepsItsTrafficJamIndicator() throws Exception {
		Map<String, MDDatapoint> datapoints = new LinkedHashMap<String, MDDatapoint>();
		// The stop is addressed at the interface by the short name ST7, while the unit is named
		// Stop7.
		datapoints.put("DescriptionDP", datapoint("ShortName", "ST7"));
		datapoints.put("CustomerIds", datapoint("", ""));
		datapoints.put("InterfaceDP", datapoint("WsSource", ""));
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<String, MDDataValue>();
		values.put("Status", new MDShortValue((short) 0));
		values.put("Cycle", new MDIntValue(0));
		values.put("SpeedTram", new MDShortValue((short) 0));
		values.put("SpeedBus", new MDShortValue((short) 0));
		// Starts at -1, so a 3 read afterwards can only come from the write.
		values.put("TrafficJamIndicator", new MDIntValue(-1));
		// The values are typed: short for status and speeds, int for cycle and the indicator.
		datapoints.put("ValueDP", new MDDatapoint(values, null, null, null));
		UnitFactory.getInstance().setUnit(new MDUnit("Stop7", "Stop", "None", datapoints));

		StopType stop = new StopType();
		Timeline timeline = new Timeline();
		// The timeline carries the value's timestamp, set to now.
		timeline.setTimestamp(Calendar.getInstance());
		stop.setTimeline(timeline);
		StopValuesType stopValues = new StopValuesType();
		// Set as a short on the interface value, and read back below as an int from the unit.
		stopValues.setTrafficJamIndicator((short) 3);
		stop.setValues(stopValues);
		OcitCType type = OcitCObjectTypes.getObjectType(PublicTransportStops.OBJECTTYPE);
		// creatingAllowed is false, so the unit set up above must already exist.
		type.writeObject(new ObjectIdentifier("ST7", ""), stop, false);

		assertEquals(3, OMAccess.getInstance().getUnit("Stop7").getReadCollection("ValueDP").getValueInt("TrafficJamIndicator"));
	}
}
