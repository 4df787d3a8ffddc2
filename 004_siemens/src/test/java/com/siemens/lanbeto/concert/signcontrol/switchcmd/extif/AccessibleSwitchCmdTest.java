/*
 * Checks end to end that an InfoPoint switch command lands in the command datapoint of the
 * addressed unit. The command is written through InfopointCmdObjectType, with an
 * AccessibleSwitchCmd as its object access. The test registers the unit and builds the command: a
 * start time, content with addTo and one image, and a switch reason. It writes the command under
 * an identifier that names the unit and the source, then reads the datapoint back through
 * OMAccess.
 */
package com.siemens.lanbeto.concert.signcontrol.switchcmd.extif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.ocitc.soap.InfopointCmdObjectType;

import java.util.Calendar;
import java.util.LinkedHashMap;

import odg_und_partner.external.infopoint.ContentDefinitionType;
import odg_und_partner.external.infopoint.SwitchCmdType;

import org.junit.Test;

/**
 * A switch command put at the OCIT-C interface for an info point is written as XML, with its source,
 * to the command datapoint of the info point's unit.
 */
public class AccessibleSwitchCmdTest {

	@Test
	public void commandIsWrittenToTheInfoPointUnit() throws Exception {
		// Registers the unit under the name that both the ObjectIdentifier and the read-back use,
		// with an empty datapoint map.
		UnitFactory.getInstance().addUnit(new MDUnit("SwitchIP1", "UcSign", "None",
				new LinkedHashMap<String, MDDatapoint>()), false, 0);
		ContentDefinitionType content = new ContentDefinitionType();
		content.setAddTo(Boolean.TRUE);
		odg_und_partner.external.infopoint.ImageType image = new odg_und_partner.external.infopoint.ImageType();
		image.setName("jam");
		content.setImage(new odg_und_partner.external.infopoint.ImageType[] { image });
		SwitchCmdType switchCmd = new SwitchCmdType();
		switchCmd.setStart(Calendar.getInstance());
		switchCmd.setContentDefinition(content);
		switchCmd.setSwitchReason("event");
		odg_und_partner.external.infopoint.InfoPoint_Cmd ocit = new odg_und_partner.external.infopoint.InfoPoint_Cmd();
		ocit.setSwitchCmd(switchCmd);

		// The identifier's second value, "center2", is the one the first assertion expects in the
		// Source field.
		new InfopointCmdObjectType((ObjectAccess) new AccessibleSwitchCmd())
				.writeObject(new ObjectIdentifier("SwitchIP1", "center2", ""), ocit, false);

		OMCollectionReadIF command = OMAccess.getInstance().getUnit("SwitchIP1")
				.getReadCollection(AccessibleSwitchCmd.COMMAND_DP);
		assertEquals("center2", command.getValueString("Source"));
		String xml = command.getValueString("XmlCommand");
		// Only the three values set above must appear in the XML, not its exact layout; passing
		// the XML as the message shows it whole on failure.
		assertTrue(xml, xml.contains("event") && xml.contains("addTo") && xml.contains("jam"));
	}
}
