package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import odg_und_partner.external.global.Description;

import org.junit.Test;

/**
 * A detector description put over the OCIT-C object type of detector descriptions creates its Detector unit, and
 * the new description reaches the readers of the type.
 */
public class OcitCObjectTypesTest {

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void detectorDescriptionCreatesItsUnit() throws Exception {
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
		type.startObjectReading(output);

		Description description = new Description();
		description.setName("D12 Ring north");
		type.writeObject(new ObjectIdentifier("D12", ""), description, true);

		OMUnitIF unit = OMAccess.getInstance().getUnit("D12");
		assertNotNull(unit);
		assertEquals("Detector", unit.getType());
		assertEquals("D12 Ring north", unit.getReadCollection("DescriptionDP").getValueString("Name"));
		Object[] got = read.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("D12", ((ObjectIdentifier) got[0]).getName());
		assertEquals("D12 Ring north", ((Description) got[1]).getName());
		type.interruptObjectReading(output);
	}
}
